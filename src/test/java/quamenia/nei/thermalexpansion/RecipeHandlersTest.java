/*
 * Checks the plug-in's three pages through the stubbed NEI registry and Thermal Expansion's static
 * recipe managers. The plug-in is loaded once for the class. Before every test the managers are
 * cleared and given the same five recipes, because tooltip rewrites chances. Each lookup runs on a
 * fresh instance of a registered page found by name, and recipes and usages return how many
 * recipes it found. The all method passes one page's first transfer rect to another page, as a
 * click on that page's arrow would.
 */
package quamenia.nei.thermalexpansion;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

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
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.opengl.GL11;

import unnamed.aan;

public class RecipeHandlersTest {

	/**
	 * The order must equal the registration order, and the same index picks a machine in
	 * managers() and a texture in the drawing test.
	 */
	static final String[] NAMES = { "Pulverizer", "Sawmill", "Ind. Smelter" };

	@BeforeClass
	public static void loadPlugin() {
		// Loaded only once, because API's lists are static and only grow, and the name check
		// expects each page exactly once.
		new NEIthermalexpansionConfig().loadConfig();
	}

	/**
	 * Pulverizer: 15 -> 5000 + 5001; 4 -> 13 alone. Sawmill: 17 -> 5 + 5002. Ind. Smelter:
	 * 5000 and 12 -> 265 + 5003; 15 -> 265 alone.
	 */
	@Before
	public void addRecipes() {
		for (RecipeManager manager : managers()) {
			// Both maps are cleared because they are static and shared by every test, and tooltip
			// overwrites the chances.
			manager.getRecipes().clear();
			manager.getRecipeSecondaryChances().clear();
		}
		addRecipe(TE_RecipeAPI.pulverizerManager, Arrays.asList(15, 0), 5000, 5001, 25);
		addRecipe(TE_RecipeAPI.pulverizerManager, Arrays.asList(4, 0), 13, null, 0);
		addRecipe(TE_RecipeAPI.sawmillManager, Arrays.asList(17, 0), 5, 5002, 25);
		addRecipe(TE_RecipeAPI.smelterManager, Arrays.asList(5000, 0, 12, 0), 265, 5003, 25);
		addRecipe(TE_RecipeAPI.smelterManager, Arrays.asList(15, 0), 265, null, 0);
	}

	static RecipeManager[] managers() {
		return new RecipeManager[] { TE_RecipeAPI.pulverizerManager, TE_RecipeAPI.sawmillManager, TE_RecipeAPI.smelterManager };
	}

	static void addRecipe(RecipeManager manager, List key, int primary, Integer secondary, int chance) {
		// Every stack has size 1 and damage 0, and a null secondary stays null in the output list.
		manager.getRecipes().put(key, Arrays.asList(new aan(primary, 1, 0), secondary == null ? null : new aan(secondary, 1, 0)));
		manager.getRecipeSecondaryChances().put(key, chance);
	}

	/**
	 * A fresh instance of the registered handler of that page, as NEI makes for each lookup.
	 */
	static TemplateRecipeHandler handler(List handlers, String name) throws Exception {
		for (Object handler : handlers) {
			if (((TemplateRecipeHandler) handler).getRecipeName().equals(name)) {
				// The first page with that name wins; the returned object is new, so it holds no
				// arecipes from an earlier lookup.
				return (TemplateRecipeHandler) handler.getClass().newInstance();
			}
		}
		throw new AssertionError("no " + name + " handler");
	}

	static int recipes(String name, int id) throws Exception {
		TemplateRecipeHandler handler = handler(API.recipeHandlers, name);
		handler.loadCraftingRecipes("item", new aan(id, 1, 0));
		return handler.arecipes.size();
	}

	static int usages(String name, int id) throws Exception {
		TemplateRecipeHandler handler = handler(API.usageHandlers, name);
		handler.loadUsageRecipes(new aan(id, 1, 0));
		return handler.arecipes.size();
	}

	/**
	 * The handler of that name after the arrow of the given page is clicked.
	 */
	static TemplateRecipeHandler all(String page, String name) throws Exception {
		// The constructor fills transferRects through loadTransferRects, so index 0 is the page's
		// arrow; its outputId and results go to the other page unchanged.
		TemplateRecipeHandler.RecipeTransferRect arrow = (TemplateRecipeHandler.RecipeTransferRect) handler(API.recipeHandlers, page).transferRects.get(0);
		TemplateRecipeHandler handler = handler(API.recipeHandlers, name);
		handler.loadCraftingRecipes(arrow.outputId, arrow.results);
		return handler;
	}

	@Test
	public void loadingRegistersEachPageForRecipesAndUsages() {
		for (List handlers : new List[] { API.recipeHandlers, API.usageHandlers }) {
			List names = new ArrayList();
			for (Object handler : handlers) {
				names.add(((TemplateRecipeHandler) handler).getRecipeName());
			}
			assertEquals(Arrays.asList(NAMES), names);
		}
	}

	@Test
	public void recipesOfAnItemAreFoundByEitherOutput() throws Exception {
		assertEquals(1, recipes("Pulverizer", 5000));
		assertEquals(1, recipes("Pulverizer", 5001));
		assertEquals(1, recipes("Sawmill", 5));
		assertEquals(1, recipes("Sawmill", 5002));
		// 265 is the primary output of both smelter recipes, so both are found.
		assertEquals(2, recipes("Ind. Smelter", 265));
		assertEquals(1, recipes("Ind. Smelter", 5003));
	}

	@Test
	public void usagesOfAnItemAreFoundByItsInput() throws Exception {
		assertEquals(1, usages("Pulverizer", 15));
		// 13 is only ever an output, so it has no usages.
		assertEquals(0, usages("Pulverizer", 13));
		assertEquals(1, usages("Sawmill", 17));
		assertEquals(0, usages("Sawmill", 15));
		assertEquals(1, usages("Ind. Smelter", 5000));
		assertEquals(1, usages("Ind. Smelter", 12));
	}

	@Test
	public void aPagesArrowListsAllOfItsMachinesRecipesOnly() throws Exception {
		RecipeManager[] managers = managers();
		for (int page = 0; page < NAMES.length; page++) {
			for (int other = 0; other < NAMES.length; other++) {
				// A page's own arrow lists its whole map, 2, 1 and 2 recipes in turn; another
				// page's arrow lists none.
				assertEquals(NAMES[page] + " arrow on " + NAMES[other], page == other ? managers[page].getRecipes().size() : 0, all(NAMES[page], NAMES[other]).arecipes.size());
			}
		}
	}

	/**
	 * The tooltip of the page's first recipe, which has a secondary output, with every chance of
	 * that machine set to the given one.
	 */
	static List tooltip(String name, int chance, boolean onSecondary) throws Exception {
		// The chance of every key of the machine at the name's index in NAMES is rewritten; the
		// change lasts until the next addRecipes.
		for (Object entry : managers()[Arrays.asList(NAMES).indexOf(name)].getRecipeSecondaryChances().entrySet()) {
			((Map.Entry) entry).setValue(chance);
		}
		TemplateRecipeHandler handler = all(name, name);
		// Recipe 0 must have a secondary stack, or secondary is null and the lines below throw;
		// each machine's first added recipe has one.
		PositionedStack secondary = ((TemplateRecipeHandler.CachedRecipe) handler.arecipes.get(0)).getOtherStack();
		GuiRecipe gui = new GuiRecipe();
		if (onSecondary) {
			// Otherwise the mouse stays at 0, 0, where the test expects no tooltip.
			gui.mouse.setLocation(secondary.relx + 8, secondary.rely + 8);
		}
		return handler.handleTooltip(gui, new ArrayList(), 0);
	}

	@Test
	public void theSecondarySlotsTooltipShowsItsChance() throws Exception {
		for (String name : NAMES) {
			assertEquals(name, Arrays.asList("Chance: 25%"), tooltip(name, 25, true));
			assertEquals(name, Arrays.asList("Chance: never"), tooltip(name, 0, true));
			assertEquals(name, Arrays.asList(), tooltip(name, 99, true));
			assertEquals(name, Arrays.asList(), tooltip(name, 25, false));
		}
	}

	@Test
	public void drawingAPageResetsTheTintAndDrawsTheArrowDone() throws Exception {
		GuiManager gui = new GuiManager();
		String[] textures = { "pulverizer", "sawmill", "smelter" };
		for (int page = 0; page < NAMES.length; page++) {
			String name = NAMES[page];
			TemplateRecipeHandler handler = handler(API.recipeHandlers, name);
			// A tint is set first, so the check below proves that drawBackground resets the colour
			// to white.
			GL11.glColor4f(0.5F, 0.25F, 0.0F, 0.5F);
			handler.drawBackground(gui, 0);
			float[] colour = new float[16];
			// The array is larger than the four floats that GL_CURRENT_COLOR returns, and only
			// those four are compared.
			GL11.glGetFloatv(GL11.GL_CURRENT_COLOR, colour);
			assertArrayEquals(name, new float[] { 1.0F, 1.0F, 1.0F, 1.0F }, Arrays.copyOf(colour, 4), 0.0F);
			assertEquals("/cofh/thermalexpansion/gfx/default/gui/factory/" + textures[page] + ".png", gui.boundTexture);
			handler.cycleticks = 60;
			handler.drawExtras(gui, 0);
			// 60 ticks is a quarter into the second 48-tick bar: 6 of the 24 pixels
			assertArrayEquals(name, new int[] { 74, 26, 176, 16, 6, 16 }, (int[]) gui.drawnRects.get(gui.drawnRects.size() - 1));
		}
	}
}
