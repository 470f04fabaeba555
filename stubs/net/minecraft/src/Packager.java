// Stand-in for the annotation that the Minecraft source tree's packaging reads off a plug-in.
package net.minecraft.src;

public @interface Packager {
	String getName();
	String getVersion();
	String getClasses();
	String getBaseDirectories();
}
