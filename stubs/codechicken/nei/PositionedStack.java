// Stand-in for NEI's item slot on a recipe page: the item and where it sits.
package codechicken.nei;

import unnamed.aan;

public class PositionedStack {
	public aan item;
	public int relx;
	public int rely;

	public PositionedStack(Object item, int x, int y) {
		// Only a single stack works here, while NEI also accepts a list of stacks to cycle
		// through.
		this.item = (aan) item;
		relx = x;
		rely = y;
	}
}
