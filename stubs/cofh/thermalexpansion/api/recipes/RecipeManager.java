// Stand-in for a Thermal Expansion machine's recipes: from the input key [item id, damage] (or
// [id, damage, id, damage] for two inputs) to [primary output, secondary output or null], and
// from the same keys to the secondary's chance in percent.
package cofh.thermalexpansion.api.recipes;

import java.util.LinkedHashMap;
import java.util.Map;

public class RecipeManager {
	private Map recipes = new LinkedHashMap();
	private Map secondaryChances = new LinkedHashMap();

	public Map getRecipes() {
		return recipes;
	}

	public Map getRecipeSecondaryChances() {
		return secondaryChances;
	}
}
