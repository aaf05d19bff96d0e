/*
 * Difficulty option for balls speeding up over time, built the same way as BallSpeed. Inactive
 * holds Off (0), and the twelve Ranges entries hold values that fall from 30 to 4. MinLevel rises
 * from 0 to 18 along the list, while Modifier climbs unevenly from 0.1 to 3.0. Later entries
 * therefore pair smaller values with higher MinLevel and Modifier.
 */
package com.zenvelio.games.letsbouncelite;

public class BallSpeedup extends Difficultie
{
	/**
	 * Off appears only in Inactive, and each of the other values is used exactly once in Ranges,
	 * from largest to smallest.
	 */
	public static float Off = 0f;
	public static float Thirty = 30f;
	public static float TwentySix = 26f;
	public static float TwentyTwo = 22f;
	public static float Twenty = 20f;
	public static float Eighteen = 18f;
	public static float Sixteen = 16f;
	public static float Fourteen = 14f;
	public static float Twelve = 12f;
	public static float Ten = 10f;
	public static float Eight = 8f;
	public static float Six = 6f;
	public static float Four = 4f;
	
	public BallSpeedup()
	{
		Inactive = new DifficultieLevel();
		Inactive.Type = Off;
		Inactive.MinLevel = 0f;
		Inactive.Modifier = 0.0f;
		
		DifficultieLevel type0 = new DifficultieLevel();
		type0.Type = Thirty;
		type0.MinLevel = 0f;
		type0.Modifier = 0.1f;
		Ranges.add(type0);
		
		DifficultieLevel type01 = new DifficultieLevel();
		type01.Type = TwentySix;
		type01.MinLevel = 0f;
		type01.Modifier = 0.2f;
		Ranges.add(type01);
		
		// From this entry on, Modifier grows in uneven steps (0.4, 0.5, 0.7, 0.9, 1.1, 1.4, 1.7,
		// 2.0, 2.5, 3.0), faster than the 0.1 steps of BallSpeed.
		DifficultieLevel type02 = new DifficultieLevel();
		type02.Type = TwentyTwo;
		type02.MinLevel = 1f;
		type02.Modifier = 0.4f;
		Ranges.add(type02);
		
		DifficultieLevel type1 = new DifficultieLevel();
		type1.Type = Twenty;
		type1.MinLevel = 2f;
		type1.Modifier = 0.5f;
		Ranges.add(type1);
		
		DifficultieLevel type2 = new DifficultieLevel();
		type2.Type = Eighteen;
		type2.MinLevel = 3f;
		type2.Modifier = 0.7f;
		Ranges.add(type2);
		
		DifficultieLevel type3 = new DifficultieLevel();
		type3.Type = Sixteen;
		type3.MinLevel = 4f;
		type3.Modifier = 0.9f;
		Ranges.add(type3);
		
		DifficultieLevel type4 = new DifficultieLevel();
		type4.Type = Fourteen;
		type4.MinLevel = 5f;
		type4.Modifier = 1.1f;
		Ranges.add(type4);
		
		DifficultieLevel type5 = new DifficultieLevel();
		type5.Type = Twelve;
		type5.MinLevel = 6f;
		type5.Modifier = 1.4f;
		Ranges.add(type5);
		
		// The ten and eight entries share MinLevel 10; after them MinLevel jumps to 16 and then
		// 18.
		DifficultieLevel type6 = new DifficultieLevel();
		type6.Type = Ten;
		type6.MinLevel = 10f;
		type6.Modifier = 1.7f;
		Ranges.add(type6);
		
		DifficultieLevel type7 = new DifficultieLevel();
		type7.Type = Eight;
		type7.MinLevel = 10f;
		type7.Modifier = 2.0f;
		Ranges.add(type7);
		
		DifficultieLevel type9 = new DifficultieLevel();
		type9.Type = Six;
		type9.MinLevel = 16f;
		type9.Modifier = 2.5f;
		Ranges.add(type9);
		
		DifficultieLevel type10 = new DifficultieLevel();
		type10.Type = Four;
		type10.MinLevel = 18f;
		type10.Modifier = 3.0f;
		Ranges.add(type10);
	}
	@Override
	public float GetMinimumDifficultyLevel()
	{
		return 0;
	}
	@Override
	public String GetDescription()
	{
		// Uses the same one-based numbering as BallSpeed, with an empty string when nothing is
		// selected.
		if(SelectedIndex == -1)
		{
			return "";
		}
		else
		{
			return String.format("Balls increasing speed over time (%d)", SelectedIndex+1);
		}
	}
}
