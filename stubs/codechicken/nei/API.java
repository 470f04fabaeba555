// Stand-in for NEI's registry of recipe pages: the handlers it asks for an item's recipes and usages.
package codechicken.nei;

import java.util.ArrayList;
import java.util.List;

public class API {
	public static List recipeHandlers = new ArrayList();
	public static List usageHandlers = new ArrayList();

	public static void registerRecipeHandler(TemplateRecipeHandler handler) {
		recipeHandlers.add(handler);
	}

	public static void registerUsageHandler(TemplateRecipeHandler handler) {
		usageHandlers.add(handler);
	}
}
