/*
 * Stores player settings and a ranked list of up to twenty score entries in SharedPreferences, all
 * through static methods. Init must run first with the preferences object. Until it does, each
 * getter returns its fallback and each setter does nothing. The two high-score methods read prefs
 * with no null check, so they also need Init to have run. High-score entries live under the keys
 * HS1 to HS20 as colon-separated id, name, score, level and time, and SetHighcore inserts new
 * entries so that higher scores sit in lower-numbered slots.
 */
package com.zenvelio.games.letsbouncelite;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import java.util.UUID;

public class AppConfig
{
	private static SharedPreferences prefs = null;
	
	public static void Init(SharedPreferences _prefs)
	{
		prefs = _prefs;		
		//new conf
		if(GetUUID() == "")
		{
			Editor editor = prefs.edit();
			editor.putString("UUID", UUID.randomUUID().toString());
			editor.putLong("BestScore", 0);
			editor.putString("Name", "Player");
			editor.putBoolean("Music", true);
			editor.putFloat("Sensitivity", 1.0f);
			editor.commit();
		}
	}
	public static String GetUUID()
	{
		if(prefs == null) return "";
		
		return prefs.getString("UUID", "");
	}
	public static void SetUUID(String uuid)
	{
		if(prefs == null) return;
		
		Editor editor = prefs.edit();
		editor.putString("UUID", uuid);
		editor.commit();
	}
	public static void ClearUUID()
	{
		if(prefs == null) return;
		
		Editor editor = prefs.edit();
		editor.remove("UUID");
		editor.commit();
	}
	public static void SetScore(long points)
	{
		if(prefs == null) return;
		
		Editor editor = prefs.edit();
		editor.putLong("BestScore", points);
		editor.commit();
	}
	public static long GetScore()
	{
		// -1 signals either no prefs or no stored key, which tells it apart from the seeded 0.
		if(prefs == null) return -1;
		
		return prefs.getLong("BestScore", -1);
	}
	public static void SetName(String name)
	{
		if(prefs == null) return;
		
		Editor editor = prefs.edit();
		editor.putString("Name", name);
		editor.commit();
	}
	public static String GetName()
	{
		if(prefs == null) return "";
		
		return prefs.getString("Name", "");
	}
	public static void SetMusic(boolean value)
	{
		if(prefs == null) return;
		
		Editor editor = prefs.edit();
		editor.putBoolean("Music", value);
		editor.commit();
	}
	public static boolean GetMusic()
	{
		if(prefs == null) return true;
		
		return prefs.getBoolean("Music", true);
	}
	public static void SetSensitivity(float value)
	{
		if(prefs == null) return;
		
		Editor editor = prefs.edit();
		editor.putFloat("Sensitivity", value);
		editor.commit();
	}
	public static float GetSensitivity()
	{
		// The two fallbacks differ: -1 before Init, but 1.0 when Init has run and the key is
		// missing.
		if(prefs == null) return -1f;
		
		return prefs.getFloat("Sensitivity", 1.0f);
	}
	public static String GetHighScore()
	{
		String result = "";
		
		// Reads HS1 upward and stops at the first empty slot, joining entries with ';', so two
		// entries come back as "entry1;entry2".
		for(int i = 1; i < 21; i++)
		{
			String temp = prefs.getString("HS" + String.valueOf(i), "");
			if("".equals(temp)) break;
			if(result != "")
			{
				result += ";";
			}
			result += temp;
		}
		
		return result;
	}
	public static void SetHighcore(String name, int score, int level, int time)
	{
		int place = -1;
		// Finds the first slot that is empty or whose third field (the score) the new score
		// strictly beats, so a tie goes below the existing entry; if all twenty slots hold equal
		// or higher scores, place stays -1 and nothing is written.
		for(int i = 1; i < 21; i++)
		{
			String temp = prefs.getString("HS" + String.valueOf(i), "");
			if("".equals(temp))
			{
				place = i;
				break;
			}
			else
			{
				String[] values = temp.split(":");
				int prevScore = Integer.valueOf(values[2]);
				if(score > prevScore)
				{
					place = i;
					break;
				}
			}
		}		
		if(place != -1)
		{
			// ':' and ';' are stripped from the name because they separate fields and entries.
			String toSet = GetUUID() + ":" + name.replaceAll("[:;]", "") + ":" + String.valueOf(score) + ":"
					+ String.valueOf(level) + ":" + String.valueOf(time);
			
			Editor editor = prefs.edit();
			String currentVal = "";
			// Shifts entries down one slot from place: each slot receives the value carried from
			// above, and its old value is carried on, so inserting at 3 moves the old HS3 into
			// HS4, and the old HS20 is dropped. Reads go through prefs and not the pending editor,
			// so they still see the old values.
			for(int i = place; i < 21; i++)
			{
				currentVal = prefs.getString("HS" + String.valueOf(i), "");
				editor.putString("HS" + String.valueOf(i), toSet);
				toSet = currentVal;
			}
			editor.commit();
		}
	}
}
