// Stand-in for Minecraft's screen as NEI draws on it: a hidden window with a current OpenGL
// context, the texture last bound and the textured rectangles drawn.
package codechicken.nei;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL;

public class GuiManager {
	public String boundTexture;
	public List drawnRects = new ArrayList();

	public GuiManager() {
		GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
		GLFW.glfwInit();
		GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
		GLFW.glfwMakeContextCurrent(GLFW.glfwCreateWindow(176, 166, "NEI", 0, 0));
		GL.createCapabilities();
	}

	public void bindTextureByName(String name) {
		boundTexture = name;
	}

	/**
	 * Each rectangle is kept as [x, y, u, v, width, height].
	 */
	public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
		// This only records the rectangle and draws nothing, unlike NEI, which renders it.
		drawnRects.add(new int[] { x, y, u, v, width, height });
	}
}
