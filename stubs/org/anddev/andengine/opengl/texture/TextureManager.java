// Stand-in for AndEngine's TextureManager: with no renderer there is no texture memory to load into.
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTextures(final Texture... pTextures) {
	}
}
