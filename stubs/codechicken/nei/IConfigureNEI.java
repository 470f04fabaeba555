// Stand-in for NEI's plug-in entry point, which NEI calls when it loads.
package codechicken.nei;

public interface IConfigureNEI {
	public void loadConfig();
}
