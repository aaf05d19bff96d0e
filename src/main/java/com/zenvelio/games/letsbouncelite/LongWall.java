/*
 * A wall drawn with the texture in slot 28.
 */
package com.zenvelio.games.letsbouncelite;

public class LongWall extends Wall {

	LongWall(float x, float y, float rotation) {
		super(x,y,rotation, GameActivity.instance.texLib.get(28));
	}

}
