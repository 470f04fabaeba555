/*
 * Turns the sawmill recipes from TE_RecipeAPI.sawmillManager into recipe-viewer pages. Each recipe
 * map entry pairs a key list ([id, damage]) with a product list (primary, optional secondary).
 * That pair, plus the chance stored under the same key in a second map, becomes one
 * CachedCuttingRecipe in arecipes. The three load methods fill arecipes with different filters:
 * every recipe for the transfer id, recipes by product, or recipes by input. handleTooltip later
 * reads entries back by index.
 */
package quamenia.nei.thermalexpansion;

import codechicken.nei.GuiManager;
import codechicken.nei.GuiRecipe;
import codechicken.nei.NEIUtils;
import codechicken.nei.PositionedStack;
import codechicken.nei.TemplateRecipeHandler;

import cofh.thermalexpansion.api.recipes.TE_RecipeAPI;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.lwjgl.opengl.GL11;

import unnamed.aan;
import unnamed.dd;
import unnamed.gb;

public class CuttingRecipeHandler extends TemplateRecipeHandler {

	/**
	 * Snapshot of one recipe with fixed slot positions; chance stays 0 unless a secondary product
	 * exists.
	 */
	public class CachedCuttingRecipe extends CachedRecipe {
		ArrayList resources = new ArrayList();
		PositionedStack primary;
		PositionedStack secondary;
		int chance;
		
		public CachedCuttingRecipe(List key, List products, Integer chance) {
			// Elements 0 and 1 of the key build a one-item input stack at (51,18); the secondary
			// goes at (111,45), directly below the primary at (111,18).
			resources.add(new PositionedStack(new aan((Integer) key.get(0), 1, (Integer) key.get(1)), 51, 18));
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
			// The cycle index passed in advances once every 20 ticks of cycleticks.
			return getCycledIngredients(cycleticks / 20, resources);
		}
		@Override
		public PositionedStack getResult() {
			return primary;
		}

		public PositionedStack getOtherStack() {
			return secondary;
		}
	}
	
	public String getRecipeName() {
		return "Sawmill";
	}
	
	public void loadTransferRects() {
		// Clicking this 24x16 arrow area sends the id that loadCraftingRecipes(String, ...) checks
		// for, which lists every sawmill recipe.
		transferRects
				.add(new RecipeTransferRect(this, new Rectangle(74, 26, 24, 16), "thermalexpansion.cutting", new Object[0]));
	}
	@Override
	public void drawExtras(GuiManager gui, int recipe) {
		// Animates the texture region at (176,16) over the same 24x16 area as the transfer rect,
		// taking 48 ticks per cycle.
		drawProgressBar(gui, 74, 26, 176, 16, 24, 16, 48, 0);
	}
	
	@Override
	public void loadCraftingRecipes(String outputId, Object... results) {
		// Because of the exact-class check, a subclass falls through to super instead of listing
		// sawmill recipes.
		if (outputId.equals("thermalexpansion.cutting") && getClass() == CuttingRecipeHandler.class) {
			Map cuttingList = TE_RecipeAPI.sawmillManager.getRecipes();
			Map cuttingChance = TE_RecipeAPI.sawmillManager.getRecipeSecondaryChances();
			for (Map.Entry recipe : (Set<Map.Entry>) cuttingList.entrySet()) {
				arecipes.add(new CachedCuttingRecipe((List) recipe.getKey(), (List) recipe.getValue(), (Integer) cuttingChance.get(recipe.getKey())));
			}
		} else {
			super.loadCraftingRecipes(outputId, results);
		}
	}

	@Override
	public void loadCraftingRecipes(aan result) {
		Map cuttingList = TE_RecipeAPI.sawmillManager.getRecipes();
		Map cuttingChance = TE_RecipeAPI.sawmillManager.getRecipeSecondaryChances();
		for (Map.Entry recipe : (Set<Map.Entry>) cuttingList.entrySet()) {
			// A recipe matches if either product matches the requested stack, so an item made only
			// as a secondary still finds its recipe.
			if (NEIUtils.areStacksSameTypeCrafting((aan)((List)recipe.getValue()).get(0), result) || // Primary
					NEIUtils.areStacksSameTypeCrafting((aan)((List)recipe.getValue()).get(1), result)) {// Secondary
				arecipes.add(new CachedCuttingRecipe((List) recipe.getKey(), (List) recipe.getValue(), (Integer) cuttingChance.get(recipe.getKey())));
			}
		}
	}

	@Override
	public void loadUsageRecipes(aan ingredient) {
		Map cuttingList = TE_RecipeAPI.sawmillManager.getRecipes();
		Map cuttingChance = TE_RecipeAPI.sawmillManager.getRecipeSecondaryChances();
		// Recipes are keyed by [item id, damage]
		List key = Arrays.asList(ingredient.c, ingredient.i());
		// A direct lookup works because Java lists compare by their elements, so this new list
		// equals a stored key with the same values; at most one recipe is added.
		List resultList = (List) cuttingList.get(key);
		if (resultList != null) {
			arecipes.add(new CachedCuttingRecipe(key, resultList, (Integer) cuttingChance.get(key)));
		}
	}
	
	@Override
	public List handleTooltip(GuiRecipe guiRecipe, List currenttip, int recipe) {
		currenttip = super.handleTooltip(guiRecipe, currenttip, recipe);
		CachedCuttingRecipe crecipe = (CachedCuttingRecipe) arecipes.get(recipe);
		if (crecipe.secondary != null && guiRecipe.isMouseOver(crecipe.secondary, recipe)) {
			// Only the secondary slot gets a chance line: below 1 shows never, 1 to 98 shows the
			// percent (25 gives Chance: 25%), and 99 or more adds nothing.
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
		// Resets the GL colour to opaque white so an earlier tint does not carry over, then draws
		// the 166x65 texture region starting at (5,8) at the page origin.
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		gui.bindTextureByName(getGuiTexture());
		gui.drawTexturedModalRect(0, 0, 5, 8, 166, 65);
	}
	public String getGuiTexture() {
		return "/cofh/thermalexpansion/gfx/default/gui/factory/sawmill.png";
	}
}
