/*
 * Keeps the player name, best score and a list of score strings in static fields, and saves them
 * as one line in letsbounce/save.data on external storage. Save writes the line as
 * name|bestScore|score;score; and Load splits it back apart. Both first check that storage is
 * mounted; if not, a Toast is shown on GameActivity.instance and nothing is read or written. Any
 * exception is logged and swallowed, so a failed Load keeps the values already held.
 */
package com.zenvelio.games.letsbouncelite;

import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;

public class Storage {
	private static ArrayList<String> scores = new ArrayList<String>();
	private static String name = "Player";
	private static String bestScore = "0";
	
	public static void Load() {
		if (IsSDAvailable())
		{
			try
			{	 					
				File sdCard = Environment.getExternalStorageDirectory();
				File file = new File(sdCard, "/letsbounce/save.data");
				if (file.exists())
				{
					// The file is the one line Save writes: name|bestScore|scores.
					BufferedReader r = new BufferedReader(new FileReader(file));
					// The -1 limit keeps trailing empty parts, so "Player|12|" still yields three
					// parts, with an empty third one for an empty score list.
					String[] parts = r.readLine().split("\\|", -1);
					r.close();
					
					name = parts[0];
					bestScore = parts[1];
					scores.clear();
					// Save ends every score with ";", so "a;b;" gives a and b. An empty third part
					// splits to a single "", which the check skips.
					for (String s : parts[2].split(";")) {
						if (!"".equals(s))
							scores.add(s);
					}
				}
			}
			
			catch (Exception e) {
				Log.w("Let's Bounce", "Reading file exception: " + e.getMessage());
			}
		}	
	}
	
	public static void Save() {
		if (IsSDAvailable())
		{
			try
			{						
				File sdCard = Environment.getExternalStorageDirectory();
				File file = new File(sdCard, "/letsbounce/save.data");
				// Creates the letsbounce folder, because FileWriter cannot open the file if the
				// folder does not exist.
				file.getParentFile().mkdirs();
				
				FileWriter w = new FileWriter(file);
				w.append(name);
				w.append("|");
				w.append(bestScore);
				w.append("|");				
				
				for (String s : scores) {
					w.append(s);	
					w.append(";");
				}					
					
				w.flush();
				w.close();			
			}
			
			catch (Exception e) {
				Log.w("Let's Bounce", "Writing file exception: " + e.getMessage());
			}
		}
	}
	
	private static boolean IsSDAvailable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
		   return true;
		} 
		else {
		   Toast.makeText(GameActivity.instance, "SD Card not available.", Toast.LENGTH_LONG).show();
		   return false;
		}
	}		
}
