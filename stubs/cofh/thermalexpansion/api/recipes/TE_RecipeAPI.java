// Stand-in for Thermal Expansion's recipe API: one recipe manager a machine, filled when it loads.
package cofh.thermalexpansion.api.recipes;

public class TE_RecipeAPI {
	public static RecipeManager pulverizerManager = new RecipeManager();
	public static RecipeManager sawmillManager = new RecipeManager();
	public static RecipeManager smelterManager = new RecipeManager();
}
