/*
 * Difficulty option that sets the ball's launch speed, which Ball reads through
 * Difficulties.ballSpeed.GetSelectedValue. The constructor fills the inherited Inactive entry and
 * Ranges list with DifficultieLevel records. Each record pairs a speed (Type) with a MinLevel and
 * a Modifier, and the selection logic that uses these lives in Difficultie. Inactive uses speed 5,
 * and Ranges holds 25 entries from 5.35 to 13.75 in ascending order.
 */
package com.zenvelio.games.letsbouncelite;

public class BallSpeed extends Difficultie
{
	/**
	 * Speeds rise by 0.35 per step from 5 to 13.75, which keeps every value inside Ball's 3..14
	 * clamp.
	 */
	public static float OneFive = 5f;
	public static float OneSix = 5.35f;
	public static float OneSeven = 5.7f;
	public static float OneEight = 6.05f;
	public static float OneNine = 6.4f;
	public static float Two = 6.75f;
	public static float TwoOne = 7.1f;
	public static float TwoTwo = 7.45f;
	public static float TwoThree = 7.8f;
	public static float TwoFour = 8.15f;
	public static float TwoFive = 8.5f;
	public static float TwoSix = 8.85f;
	public static float TwoSeven = 9.2f;
	public static float TwoEight = 9.55f;
	public static float TwoNine = 9.9f;
	public static float Three = 10.25f;
	public static float ThreeOne = 10.6f;
	public static float ThreeTwo = 10.95f;
	public static float ThreeThree = 11.3f;
	public static float ThreeFour = 11.65f;
	public static float ThreeFive = 12.0f;
	public static float ThreeSix = 12.35f;
	public static float ThreeSeven = 12.7f;
	public static float ThreeEight = 13.05f;
	public static float ThreeNine = 13.4f;
	public static float Four = 13.75f;
	
	public BallSpeed()
	{
		// Inactive is the baseline entry with Modifier 0, and its speed of 5 matches Ball's
		// default speed field.
		Inactive = new DifficultieLevel();
		Inactive.Type = OneFive;
		Inactive.MinLevel = 0f;
		Inactive.Modifier = 0.0f;
				
		// Entries are added in ascending speed; MinLevel never decreases along the list, and
		// Modifier grows by 0.1 per entry, from 0.1 up to 2.5.
		DifficultieLevel type1 = new DifficultieLevel();
		type1.Type = OneSix;
		type1.MinLevel = 0f;
		type1.Modifier = 0.1f;
		Ranges.add(type1);
		
		DifficultieLevel type2 = new DifficultieLevel();
		type2.Type = OneSeven;
		type2.MinLevel = 0f;
		type2.Modifier = 0.2f;
		Ranges.add(type2);
		
		DifficultieLevel type3 = new DifficultieLevel();
		type3.Type = OneEight;
		type3.MinLevel = 0f;
		type3.Modifier = 0.3f;
		Ranges.add(type3);
		
		DifficultieLevel type4 = new DifficultieLevel();
		type4.Type = OneNine;
		type4.MinLevel = 0f;
		type4.Modifier = 0.4f;
		Ranges.add(type4);
		
		DifficultieLevel type5 = new DifficultieLevel();
		type5.Type = Two;
		type5.MinLevel = 1f;
		type5.Modifier = 0.5f;
		Ranges.add(type5);
		
		DifficultieLevel type22 = new DifficultieLevel();
		type22.Type = TwoOne;
		type22.MinLevel = 2f;
		type22.Modifier = 0.6f;
		Ranges.add(type22);
		
		DifficultieLevel type23 = new DifficultieLevel();
		type23.Type = TwoTwo;
		type23.MinLevel = 2f;
		type23.Modifier = 0.7f;
		Ranges.add(type23);
		
		DifficultieLevel type24 = new DifficultieLevel();
		type24.Type = TwoThree;
		type24.MinLevel = 3f;
		type24.Modifier = 0.8f;
		Ranges.add(type24);
		
		DifficultieLevel type25 = new DifficultieLevel();
		type25.Type = TwoFour;
		type25.MinLevel = 3f;
		type25.Modifier = 0.9f;
		Ranges.add(type25);
		
		DifficultieLevel type26 = new DifficultieLevel();
		type26.Type = TwoFive;
		type26.MinLevel = 3f;
		type26.Modifier = 1.0f;
		Ranges.add(type26);
		
		// MinLevel jumps here from 3 to 6, so speeds above 8.5 need MinLevel 6 or more.
		DifficultieLevel type6 = new DifficultieLevel();
		type6.Type = TwoSix;
		type6.MinLevel = 6f;
		type6.Modifier = 1.1f;
		Ranges.add(type6);
		
		DifficultieLevel type7 = new DifficultieLevel();
		type7.Type = TwoSeven;
		type7.MinLevel = 7f;
		type7.Modifier = 1.2f;
		Ranges.add(type7);
		
		DifficultieLevel type8 = new DifficultieLevel();
		type8.Type = TwoEight;
		type8.MinLevel = 8f;
		type8.Modifier = 1.3f;
		Ranges.add(type8);
		
		DifficultieLevel type9 = new DifficultieLevel();
		type9.Type = TwoNine;
		type9.MinLevel = 9f;
		type9.Modifier = 1.4f;
		Ranges.add(type9);
		
		DifficultieLevel type10 = new DifficultieLevel();
		type10.Type = Three;
		type10.MinLevel = 10f;
		type10.Modifier = 1.5f;
		Ranges.add(type10);
		
		DifficultieLevel type8Ex1 = new DifficultieLevel();
		type8Ex1.Type = ThreeOne;
		type8Ex1.MinLevel = 10f;
		type8Ex1.Modifier = 1.6f;
		Ranges.add(type8Ex1);
		
		DifficultieLevel type8Ex2 = new DifficultieLevel();
		type8Ex2.Type = ThreeTwo;
		// MinLevel jumps here from 10 to 15.
		type8Ex2.MinLevel = 15f;
		type8Ex2.Modifier = 1.7f;
		Ranges.add(type8Ex2);
		
		DifficultieLevel type8Ex3 = new DifficultieLevel();
		type8Ex3.Type = ThreeThree;
		type8Ex3.MinLevel = 16f;
		type8Ex3.Modifier = 1.8f;
		Ranges.add(type8Ex3);
		
		DifficultieLevel type8Ex4 = new DifficultieLevel();
		type8Ex4.Type = ThreeFour;
		type8Ex4.MinLevel = 17f;
		type8Ex4.Modifier = 1.9f;
		Ranges.add(type8Ex4);
		
		// The last six entries, speeds 12.0 to 13.75, all share MinLevel 18 and differ only in
		// Modifier.
		DifficultieLevel type8Ex5 = new DifficultieLevel();
		type8Ex5.Type = ThreeFive;
		type8Ex5.MinLevel = 18f;
		type8Ex5.Modifier = 2.0f;
		Ranges.add(type8Ex5);
		
		DifficultieLevel type8Ex6 = new DifficultieLevel();
		type8Ex6.Type = ThreeSix;
		type8Ex6.MinLevel = 18f;
		type8Ex6.Modifier = 2.1f;
		Ranges.add(type8Ex6);
		
		DifficultieLevel type8Ex7 = new DifficultieLevel();
		type8Ex7.Type = ThreeSeven;
		type8Ex7.MinLevel = 18f;
		type8Ex7.Modifier = 2.2f;
		Ranges.add(type8Ex7);
		
		DifficultieLevel type8Ex8 = new DifficultieLevel();
		type8Ex8.Type = ThreeEight;
		type8Ex8.MinLevel = 18f;
		type8Ex8.Modifier = 2.3f;
		Ranges.add(type8Ex8);
		
		DifficultieLevel type8Ex9 = new DifficultieLevel();
		type8Ex9.Type = ThreeNine;
		type8Ex9.MinLevel = 18f;
		type8Ex9.Modifier = 2.4f;
		Ranges.add(type8Ex9);
		
		DifficultieLevel type11 = new DifficultieLevel();
		type11.Type = Four;
		type11.MinLevel = 18f;
		type11.Modifier = 2.5f;
		Ranges.add(type11);
	}
	@Override
	public float GetMinimumDifficultyLevel()
	{
		return 0;
	}
	@Override
	public String GetDescription()
	{		
		// SelectedIndex -1 gives an empty description; any other index is shown one-based, so
		// index 0 prints (1).
		if(SelectedIndex == -1)
		{
			return "";
		}
		else
		{
			return String.format("Increased balls launch speed (%d)", SelectedIndex+1);
		}
	}
}
