// Stand-in for AndEngine's TiledTextureRegion: the project only declares a field of this type.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion {
}
