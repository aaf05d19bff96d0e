/*
 * Static helpers for rotating a vector, turning a vector into a heading in degrees, and picking
 * random numbers.
 */
package com.zenvelio.games.letsbouncelite;

import com.badlogic.gdx.math.Vector2;

public class Utils {
	/**
	 * Equals -π/2, the atan2 of the up vector (0,-1).
	 */
	public static final double UpVectorATan2 = Math.atan2(-1, 0);	
	
	/**
	 * The angle is in radians and is passed straight to Math.cos and Math.sin.
	 */
	public static Vector2 RotateVector(Vector2 vector, float angle)
	{
		Vector2 ret = new Vector2(0,0);
		ret.x = (float) (vector.x * Math.cos(angle) - vector.y * Math.sin(angle));
		ret.y = (float) (vector.x * Math.sin(angle) + vector.y * Math.cos(angle));
		return ret;		
	}
	
	public static float GetVectorAngle(Vector2 vector)
	{
		// Measures from up. (0,-1) gives 0 and (1,0) gives 90. Results below zero are shifted up
		// by 360, so (-1,0) gives -90+360=270, and every result falls in [0,360).
		float angle = (float) Math.toDegrees(Math.atan2(vector.y, vector.x) - UpVectorATan2);
    	if (angle < 0)
    	{
    		angle += 360;
    	}
    	return angle;		
	}
	
	public static float GetRandomValue(float min, float max)
	{
		return (float) Math.random() * (max - min) + min;
	}
	
	public static int GetRandomValue(int min, int max)
	{
		// Includes both ends. For (1,3) it scales random values by 3, then truncates and adds 1,
		// giving 1, 2 or 3.
		return (int) (Math.random() * ((max - min) + 1)) + min;
	}		
}
