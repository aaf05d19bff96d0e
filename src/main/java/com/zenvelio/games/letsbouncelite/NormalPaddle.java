/*
 * Normal-sized paddle that passes its position and rotation to Paddle with a fixed texture from
 * the activity's library.
 */
package com.zenvelio.games.letsbouncelite;

public class NormalPaddle extends Paddle
{

	NormalPaddle(float startX, float startY, float rotation)
	{
		super(startX, startY, rotation, GameActivity.instance.texLib.get(31));
		currentSize = PaddleSize.Normal;
	}

}
