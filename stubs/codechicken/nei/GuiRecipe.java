// Stand-in for NEI's recipe screen: where the mouse is, relative to the shown recipe.
package codechicken.nei;

import java.awt.Point;
import java.awt.Rectangle;

public class GuiRecipe {
	public Point mouse = new Point();

	public boolean isMouseOver(PositionedStack stack, int recipe) {
		// The recipe index is ignored here, unlike NEI, which uses that recipe's place on the
		// page.
		return new Rectangle(stack.relx, stack.rely, 16, 16).contains(mouse);
	}
}
