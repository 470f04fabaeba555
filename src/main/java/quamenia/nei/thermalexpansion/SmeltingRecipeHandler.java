/*
 * Shows induction smelter recipes from TE_RecipeAPI.smelterManager. Unlike the sawmill and
 * pulverizer handlers, a key here can hold two inputs. Each map entry plus its secondary chance
 * becomes a CachedSmeltingRecipe. Because a given ingredient may be either input, usage lookup
 * scans every entry. Product lookup also scans, building each cached recipe and then asking it
 * whether it can make the requested stack.
 */
package quamenia.nei.thermalexpansion;

import codechicken.nei.GuiManager;
import codechicken.nei.GuiRecipe;
import codechicken.nei.PositionedStack;
import codechicken.nei.TemplateRecipeHandler;

import cofh.thermalexpansion.api.recipes.TE_RecipeAPI;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lwjgl.opengl.GL11;

import unnamed.aan;
import unnamed.dd;
import unnamed.gb;

public class SmeltingRecipeHandler extends TemplateRecipeHandler {

	/**
	 * Holds one or two input stacks, a primary, an optional secondary and a chance that stays 0
	 * without a secondary.
	 */
	public class CachedSmeltingRecipe extends CachedRecipe {
		ArrayList resources = new ArrayList();
		PositionedStack primary;
		PositionedStack secondary;
		int chance;
		
		public CachedSmeltingRecipe(List key, List products, Integer chance) {
			// The first input goes at (27,18), left of the single-input slot the other handlers
			// use, which leaves (51,18) free for a second input.
			resources.add(new PositionedStack(new aan((Integer) key.get(0), 1, (Integer) key.get(1)), 27, 18));
			// A four-element key carries a second input
			if (key.size() == 4) {
				resources.add(new PositionedStack(new aan((Integer) key.get(2), 1, (Integer) key.get(3)), 51, 18));
			}
			primary = new PositionedStack(products.get(0), 111, 18);
			secondary = null;
			this.chance = 0;
			if (products.get(1) != null) {
				secondary = new PositionedStack(products.get(1), 111, 45);
				this.chance = chance;
			}
		}

		@Override
		public ArrayList getIngredients() {
			// Advances the cycle index once every 20 ticks.
			return getCycledIngredients(cycleticks / 20, resources);
		}
		@Override
		public PositionedStack getResult() {
			return primary;
		}

		public PositionedStack getOtherStack() {
			return secondary;
		}

		/**
		 * Builds a list of the product stacks and tests the item against it with the inherited
		 * contains, so a match on the secondary counts too.
		 */
		public boolean canCraft(aan item) {
			ArrayList products = new ArrayList();
			products.add(primary);
			if (secondary != null) {
				products.add(secondary);
			}
			
			return contains(products, item);
		}
	}
	
	public String getRecipeName() {
		return "Ind. Smelter";
	}
	
	public void loadTransferRects() {
		transferRects
				.add(new RecipeTransferRect(this, new Rectangle(74, 26, 24, 16), "thermalexpansion.smelting", new Object[0]));
	}
	@Override
	public void drawExtras(GuiManager gui, int recipe) {
		// Animates the texture region at (176,16), 24x16, over the arrow area in 48-tick cycles.
		drawProgressBar(gui, 74, 26, 176, 16, 24, 16, 48, 0);
	}
	
	@Override
	public void loadCraftingRecipes(String outputId, Object... results) {
		// A subclass fails the exact-class test and is sent to super.
		if (outputId.equals("thermalexpansion.smelting") && getClass() == SmeltingRecipeHandler.class) {
			Map smeltingList = TE_RecipeAPI.smelterManager.getRecipes();
			Map smeltingChance = TE_RecipeAPI.smelterManager.getRecipeSecondaryChances();
			for (Map.Entry recipe : (Set<Map.Entry>) smeltingList.entrySet()) {
				arecipes.add(new CachedSmeltingRecipe((List) recipe.getKey(), (List) recipe.getValue(), (Integer) smeltingChance.get(recipe.getKey())));
			}
		} else {
			super.loadCraftingRecipes(outputId, results);
		}
	}

	@Override
	public void loadCraftingRecipes(aan result) {
		Map smeltingList = TE_RecipeAPI.smelterManager.getRecipes();
		Map smeltingChance = TE_RecipeAPI.smelterManager.getRecipeSecondaryChances();
		for (Map.Entry recipe : (Set<Map.Entry>) smeltingList.entrySet()) {
			// A cached recipe is built for every entry before filtering, because canCraft needs
			// the positioned product stacks.
			CachedSmeltingRecipe crecipe = new CachedSmeltingRecipe((List) recipe.getKey(), (List) recipe.getValue(), (Integer) smeltingChance.get(recipe.getKey()));
			if (crecipe.canCraft(result)) {
				arecipes.add(crecipe);
			}
		}
	}

	@Override
	public void loadUsageRecipes(aan ingredient) {
		Map smeltingList = TE_RecipeAPI.smelterManager.getRecipes();
		Map smeltingChance = TE_RecipeAPI.smelterManager.getRecipeSecondaryChances();
		for (Map.Entry recipe : (Set<Map.Entry>) smeltingList.entrySet()) {
			CachedSmeltingRecipe crecipe = new CachedSmeltingRecipe((List) recipe.getKey(), (List) recipe.getValue(), (Integer) smeltingChance.get(recipe.getKey()));
			// Scans instead of looking up by key, because the ingredient can be either half of a
			// two-input key; contains checks each input stack.
			if (crecipe.contains(crecipe.resources, ingredient)) {
				arecipes.add(crecipe);
			}
		}
	}
	
	@Override
	public List handleTooltip(GuiRecipe guiRecipe, List currenttip, int recipe) {
		currenttip = super.handleTooltip(guiRecipe, currenttip, recipe);
		CachedSmeltingRecipe crecipe = (CachedSmeltingRecipe) arecipes.get(recipe);
		if (crecipe.secondary != null && guiRecipe.isMouseOver(crecipe.secondary, recipe)) {
			// Secondary chance text: under 1 shows never, 1 to 98 shows the percent (10 gives
			// Chance: 10%), and 99 or more adds no line.
			if (crecipe.chance < 1) {
				currenttip.add("Chance: never");
			} else if (crecipe.chance < 99) {
				currenttip.add("Chance: " + Integer.toString(crecipe.chance) + "%");
			}
		}
		return currenttip;
	}
	
	@Override
	public boolean hasOverlay(gb gui, dd container, int recipe) {
		return false;
	}

	@Override
	public void drawBackground(GuiManager gui, int recipe) {
		// Resets the colour to opaque white before drawing the 166x65 region from (5,8) of the
		// smelter texture at the page origin.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		gui.bindTextureByName(getGuiTexture());
		gui.drawTexturedModalRect(0, 0, 5, 8, 166, 65);
	}
	public String getGuiTexture() {
		return "/cofh/thermalexpansion/gfx/default/gui/factory/smelter.png";
	}
}
