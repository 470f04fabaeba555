// Stand-in for Minecraft's container.
package unnamed;

public class dd {
}
