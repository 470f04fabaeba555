// Stand-in for NEI's base of a recipe page: the recipes the last lookup found, the clickable
// areas that list a machine's recipes, and the default answers a page overrides.
package codechicken.nei;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.aan;
import unnamed.dd;
import unnamed.gb;

public abstract class TemplateRecipeHandler {

	public abstract class CachedRecipe {
		public abstract PositionedStack getResult();

		public ArrayList getIngredients() {
			return new ArrayList();
		}

		public PositionedStack getOtherStack() {
			return null;
		}

		/**
		 * Each slot holds one item, so every cycle shows the same stacks.
		 */
		public ArrayList getCycledIngredients(int cycle, List stacks) {
			return new ArrayList(stacks);
		}

		public boolean contains(Collection stacks, aan item) {
			for (Object stack : stacks) {
				if (NEIUtils.areStacksSameTypeCrafting(((PositionedStack) stack).item, item)) {
					return true;
				}
			}
			return false;
		}
	}

	public static class RecipeTransferRect {
		public Rectangle rect;
		public String outputId;
		public Object[] results;

		public RecipeTransferRect(TemplateRecipeHandler handler, Rectangle rect, String outputId, Object[] results) {
			this.rect = rect;
			this.outputId = outputId;
			this.results = results;
		}
	}

	public ArrayList arecipes = new ArrayList();
	public ArrayList transferRects = new ArrayList();
	public int cycleticks;

	public TemplateRecipeHandler() {
		loadTransferRects();
	}

	public abstract String getRecipeName();

	public abstract String getGuiTexture();

	public void loadTransferRects() {
	}

	/**
	 * An "item" lookup asks for the recipes of results[0]; other ids belong to other pages.
	 */
	public void loadCraftingRecipes(String outputId, Object... results) {
		if (outputId.equals("item")) {
			loadCraftingRecipes((aan) results[0]);
		}
	}

	public void loadCraftingRecipes(aan result) {
	}

	public void loadUsageRecipes(aan ingredient) {
	}

	public List handleTooltip(GuiRecipe gui, List currenttip, int recipe) {
		return currenttip;
	}

	public boolean hasOverlay(gb gui, dd container, int recipe) {
		return false;
	}

	/**
	 * This draws nothing, unlike NEI's default, which binds getGuiTexture and draws the page
	 * background.
	 */
	public void drawBackground(GuiManager gui, int recipe) {
	}

	public void drawExtras(GuiManager gui, int recipe) {
	}

	/**
	 * Draws the part of the bar that is done after cycleticks, one bar every ticks.
	 */
	public void drawProgressBar(GuiManager gui, int x, int y, int u, int v, int w, int h, int ticks, int direction) {
		// The direction argument is ignored and the bar always grows rightward from x, unlike NEI,
		// which fills it in the given direction.
		gui.drawTexturedModalRect(x, y, u, v, w * (cycleticks % ticks) / ticks, h);
	}
}
