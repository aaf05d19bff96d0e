/*
 * A paddle drawn with texture slot 32 and marked Large.
 */
package com.zenvelio.games.letsbouncelite;

public class LongPaddle extends Paddle {

	LongPaddle(float x, float y, float rotation) {
		super(x,y, rotation, GameActivity.instance.texLib.get(32));
		
		currentSize = PaddleSize.Large;
	}
}
