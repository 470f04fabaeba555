// Example run of the plug-in: does Thermal Expansion's part (a few recipes) and NEI's part
// (loading the plug-in and answering one lookup), and prints each recipe found.
import codechicken.nei.API;
import codechicken.nei.GuiManager;
import codechicken.nei.GuiRecipe;
import codechicken.nei.PositionedStack;
import codechicken.nei.TemplateRecipeHandler;

import cofh.thermalexpansion.api.recipes.RecipeManager;
import cofh.thermalexpansion.api.recipes.TE_RecipeAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import quamenia.nei.thermalexpansion.NEIthermalexpansionConfig;

import unnamed.aan;

public class NEIExample {

	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.out.println("Arguments: recipes ID:DAMAGE | usages ID:DAMAGE | all NAME");
			return;
		}
		// Thermal Expansion's part
		addRecipe(TE_RecipeAPI.pulverizerManager, Arrays.asList(15, 0), new aan(5000, 2, 0), new aan(5001, 1, 0), 10);
		// A null secondary stands for a recipe with a primary output only; its chance is still
		// stored under the same key.
		addRecipe(TE_RecipeAPI.pulverizerManager, Arrays.asList(4, 0), new aan(13, 1, 0), null, 0);
		addRecipe(TE_RecipeAPI.sawmillManager, Arrays.asList(17, 0), new aan(5, 6, 0), new aan(5002, 1, 0), 0);
		addRecipe(TE_RecipeAPI.sawmillManager, Arrays.asList(5, 0), new aan(280, 2, 0), null, 0);
		// Two inputs make a four-number key, the id and damage of each; 5000 is also the first
		// pulverizer recipe's primary output.
		addRecipe(TE_RecipeAPI.smelterManager, Arrays.asList(5000, 0, 12, 0), new aan(265, 2, 0), new aan(5003, 1, 0), 25);
		addRecipe(TE_RecipeAPI.smelterManager, Arrays.asList(15, 0), new aan(265, 1, 0), null, 0);

		// NEI's part
		new NEIthermalexpansionConfig().loadConfig();
		// One screen serves every handler: its constructor opens the hidden OpenGL window once,
		// and its drawnRects keeps growing across all printed recipes.
		GuiManager gui = new GuiManager();
		// The usages mode walks the usage handlers, and every other mode walks the recipe
		// handlers; an unknown mode loads nothing, so nothing is printed.
		for (Object registered : args[0].equals("usages") ? API.usageHandlers : API.recipeHandlers) {
			// A new instance of each registered page gives the lookup an empty arecipes and leaves
			// the registered one untouched; this needs a public no-argument constructor.
			TemplateRecipeHandler handler = (TemplateRecipeHandler) registered.getClass().newInstance();
			if (args[0].equals("recipes")) {
				handler.loadCraftingRecipes("item", stack(args[1]));
			} else if (args[0].equals("usages")) {
				handler.loadUsageRecipes(stack(args[1]));
			} else if (args[0].equals("all")) {
				// The arrow of the named page is clicked
				for (Object page : API.recipeHandlers) {
					// Every handler gets the named page's first transfer rect; a name that matches
					// no page loads nothing.
					if (((TemplateRecipeHandler) page).getRecipeName().equals(args[1])) {
						TemplateRecipeHandler.RecipeTransferRect arrow = (TemplateRecipeHandler.RecipeTransferRect) ((TemplateRecipeHandler) page).transferRects.get(0);
						handler.loadCraftingRecipes(arrow.outputId, arrow.results);
					}
				}
			}
			for (int i = 0; i < handler.arecipes.size(); i++) {
				printRecipe(handler, i, gui);
			}
		}
	}

	static void addRecipe(RecipeManager manager, List key, aan primary, aan secondary, int chance) {
		manager.getRecipes().put(key, Arrays.asList(primary, secondary));
		manager.getRecipeSecondaryChances().put(key, chance);
	}

	static void printRecipe(TemplateRecipeHandler handler, int i, GuiManager gui) {
		TemplateRecipeHandler.CachedRecipe recipe = (TemplateRecipeHandler.CachedRecipe) handler.arecipes.get(i);
		StringBuilder line = new StringBuilder(handler.getRecipeName() + ":");
		for (Object ingredient : recipe.getIngredients()) {
			line.append(" " + stack((PositionedStack) ingredient));
		}
		line.append(" -> " + stack(recipe.getResult()));
		PositionedStack other = recipe.getOtherStack();
		if (other != null) {
			// The mouse rests on the secondary output's slot
			GuiRecipe guiRecipe = new GuiRecipe();
			// Adding 8 puts the mouse in the middle of the 16 by 16 slot that GuiRecipe tests.
			guiRecipe.mouse.setLocation(other.relx + 8, other.rely + 8);
			line.append(" + " + stack(other) + " " + handler.handleTooltip(guiRecipe, new ArrayList(), i));
		}
		handler.cycleticks = 12;
		handler.drawBackground(gui, i);
		handler.drawExtras(gui, i);
		// The latest rectangle is read as the arrow, and index 4 is its drawn width.
		int[] arrow = (int[]) gui.drawnRects.get(gui.drawnRects.size() - 1);
		System.out.println(line + " | texture " + gui.boundTexture + ", arrow " + arrow[4] + " of 24 drawn");
	}

	static aan stack(String idDamage) {
		String[] item = idDamage.split(":");
		// The size is always 1, and an id without a colon gets damage 0; a part that is not a
		// number throws NumberFormatException.
		return new aan(Integer.parseInt(item[0]), 1, item.length > 1 ? Integer.parseInt(item[1]) : 0);
	}

	static String stack(PositionedStack stack) {
		// Printed as size x id : damage, so two of item 5000 with damage 0 read 2x5000:0.
		return stack.item.a + "x" + stack.item.c + ":" + stack.item.i();
	}
}
