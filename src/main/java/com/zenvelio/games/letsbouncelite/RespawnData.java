/*
 * Holds a spawn point's coordinates and rotation as plain float fields.
 */
package com.zenvelio.games.letsbouncelite;

import com.badlogic.gdx.math.Vector2;

public class RespawnData {
	public float X,Y,Rotation;
	public RespawnData(Vector2 loc, float rot)
	{
		X = loc.x;Y = loc.y;Rotation = rot;
	}
}
