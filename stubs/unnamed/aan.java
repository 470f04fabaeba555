// Stand-in for Minecraft's item stack: item id, stack size and damage.
package unnamed;

public class aan {
	public int c;
	public int a;
	private int damage;

	public aan(int id, int size, int damage) {
		c = id;
		a = size;
		this.damage = damage;
	}

	public int i() {
		return damage;
	}
}
