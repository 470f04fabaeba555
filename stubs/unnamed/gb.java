// Stand-in for Minecraft's container screen.
package unnamed;

public class gb {
}
