// Stand-in for NEI's item helpers.
package codechicken.nei;

import unnamed.aan;

public class NEIUtils {
	/**
	 * Same item id and damage; a missing stack matches nothing.
	 */
	public static boolean areStacksSameTypeCrafting(aan stack1, aan stack2) {
		// Damage must match exactly here, unlike NEI, where a wildcard damage matches any.
		return stack1 != null && stack2 != null && stack1.c == stack2.c && stack1.i() == stack2.i();
	}
}
