// Stand-in for AndEngine's TextureRegionFactory: sizes a region from its PNG asset's header.
package org.anddev.andengine.opengl.texture.region;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	/** Fails loudly when the asset is missing or does not fit the texture at the given spot. */
	public static TextureRegion createFromAsset(final Texture pTexture, final Context pContext, final String pAssetPath,
			final int pTexturePositionX, final int pTexturePositionY) {
		final int width, height;
		try (DataInputStream in = new DataInputStream(pContext.getAssets().open(pAssetPath))) {
			// A PNG starts with an 8-byte signature and the IHDR chunk's length and type; width and height follow.
			in.readFully(new byte[16]);
			width = in.readInt();
			height = in.readInt();
		} catch (IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + pAssetPath, e);
		}
		if (pTexturePositionX + width > pTexture.getWidth() || pTexturePositionY + height > pTexture.getHeight()) {
			throw new IllegalArgumentException(pAssetPath + " (" + width + "x" + height + ") does not fit its texture");
		}
		return new TextureRegion(width, height, pAssetPath);
	}
}
