// Stand-in for AndEngine's TextureOptions: filtering options that only a renderer would read.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
