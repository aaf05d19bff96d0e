// Stand-in for AndEngine's TextureRegion: the size of one asset image placed on a texture.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private final int mWidth, mHeight;
	private final String mAssetPath;

	public TextureRegion(final int pWidth, final int pHeight, final String pAssetPath) {
		mWidth = pWidth;
		mHeight = pHeight;
		mAssetPath = pAssetPath;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public String getAssetPath() {
		return mAssetPath;
	}
}
