/*
 * Creates a Wall with texture 29 at the given position and rotation.
 */
package com.zenvelio.games.letsbouncelite;

public class ShortWall extends Wall {
	 ShortWall(float startX, float startY,float rotation) 
	 { 
		super(startX,startY,rotation,GameActivity.instance.texLib.get(29));
	}	
}
