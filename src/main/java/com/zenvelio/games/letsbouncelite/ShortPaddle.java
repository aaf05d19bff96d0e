/*
 * Creates a Paddle with texture 30 and marks its size Small after the base constructor has run.
 */
package com.zenvelio.games.letsbouncelite;

public class ShortPaddle extends Paddle {
	 ShortPaddle(float startX, float startY,float rotation) 
	 { 
		super(startX,startY,rotation,GameActivity.instance.texLib.get(30));
		currentSize = PaddleSize.Small;
	}	
}
