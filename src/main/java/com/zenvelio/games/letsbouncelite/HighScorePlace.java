package com.zenvelio.games.letsbouncelite;

/**
 * One row of the high-score list, every field as the text it shows.
 */
public class HighScorePlace
{
	public String Place, UUID, Name, Score, Level, GameTime;
	
	public HighScorePlace(String place, String uuid, String name, String score, String level, String gameTime)
	{
		Place = place; UUID = uuid; Name = name; Score = score; Level = level; GameTime = gameTime;
	}
}
