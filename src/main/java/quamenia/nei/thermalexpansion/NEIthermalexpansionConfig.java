/*
 * Registers the pulverizer, sawmill and smelter handlers with NEI, giving recipe lookup and usage
 * lookup a separate new instance of each.
 */
package quamenia.nei.thermalexpansion;

import codechicken.nei.API;
import codechicken.nei.IConfigureNEI;

import net.minecraft.src.Packager;

/**
 * getClasses names the package that holds the handlers registered below.
 */
@Packager(getName = "NEIthermalexpansionConfig", 
		getVersion = "1.0.1.2", 
		getClasses = "quamenia.nei.thermalexpansion", 
		getBaseDirectories = "NEI.Plugins")
public class NEIthermalexpansionConfig implements IConfigureNEI {

	@Override
	public void loadConfig() {
		API.registerRecipeHandler(new SmashingRecipeHandler());
		API.registerUsageHandler(new SmashingRecipeHandler());
		API.registerRecipeHandler(new CuttingRecipeHandler());
		API.registerUsageHandler(new CuttingRecipeHandler());
		API.registerRecipeHandler(new SmeltingRecipeHandler());
		API.registerUsageHandler(new SmeltingRecipeHandler());
	}

}
