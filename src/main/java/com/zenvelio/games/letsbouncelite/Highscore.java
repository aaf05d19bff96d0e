/*
 * Shows the high-score table as an Android list. onCreate binds a HighScoreAdapter to an empty
 * list and starts a background thread that calls GetHighScore. That method fetches the table
 * through AppConfig, parses it into HighScorePlace rows and posts returnRes to the UI thread,
 * which adds the rows to the adapter. A dim-screen wake lock is built in onCreate, held while the
 * activity is resumed and released on pause.
 */
package com.zenvelio.games.letsbouncelite;

import android.app.ListActivity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class Highscore extends ListActivity {

	/**
	 * GetHighScore replaces this field with a new list on the worker thread. The adapter keeps the
	 * list passed in onCreate, so rows reach the screen only through returnRes.
	 */
	private ArrayList<HighScorePlace> places = null;
	private HighScoreAdapter adapter;
	private Runnable viewPlaces;
	private PowerManager.WakeLock mWakeLock =null; 

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.highscore);
        
        places = new ArrayList<HighScorePlace>();
        this.adapter = new HighScoreAdapter(this, R.layout.highscoreitem, places);
        setListAdapter(this.adapter);
        
        viewPlaces = new Runnable(){
            @Override
            public void run() {
            	GetHighScore(0);
            }
        };
        
        // Running the fetch on its own thread keeps it off the UI thread. The thread ends once
        // GetHighScore has posted returnRes.
        Thread thread =  new Thread(null, viewPlaces, "MagentoBackground");
        thread.start();
        
        final PowerManager pm =(PowerManager) getSystemService(POWER_SERVICE);
		// The lock is created here but acquired only in onResume, which the lifecycle runs after
		// onCreate. onPause releases it, so acquire and release stay paired.
		mWakeLock =pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK , "LetsBounceHighscore"); 
    }
    
    private class HighScoreAdapter extends ArrayAdapter<HighScorePlace> {

        private ArrayList<HighScorePlace> items;

        public HighScoreAdapter(Context context, int textViewResourceId, ArrayList<HighScorePlace> items) {
                super(context, textViewResourceId, items);
                this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
                View v = convertView;
                if (v == null) {
                    LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = vi.inflate(R.layout.highscoreitem, null);
                }
                HighScorePlace p = items.get(position);
                if (p != null) {
                	((TextView)v.findViewById(R.id.HSplace)).setText(p.Place);
                	((TextView)v.findViewById(R.id.HSname)).setText(p.Name);
                	((TextView)v.findViewById(R.id.HSscore)).setText(p.Score);
                	((TextView)v.findViewById(R.id.HSlevel)).setText(p.Level);
                	((TextView)v.findViewById(R.id.HStime)).setText(p.GameTime);
                	
                	// The player's own entries are drawn green. The else branch sets every field
                	// back to white because a recycled convertView may still be green from an
                	// earlier row.
                	if (p.UUID.equals(AppConfig.GetUUID())) {
                		((TextView)v.findViewById(R.id.HSplace)).setTextColor(Color.GREEN);
                		((TextView)v.findViewById(R.id.HSname)).setTextColor(Color.GREEN);
                		((TextView)v.findViewById(R.id.HSscore)).setTextColor(Color.GREEN);
                		((TextView)v.findViewById(R.id.HSlevel)).setTextColor(Color.GREEN);
                		((TextView)v.findViewById(R.id.HStime)).setTextColor(Color.GREEN);
                	}
                	else {
                		((TextView)v.findViewById(R.id.HSplace)).setTextColor(Color.WHITE);
                		((TextView)v.findViewById(R.id.HSname)).setTextColor(Color.WHITE);
                		((TextView)v.findViewById(R.id.HSscore)).setTextColor(Color.WHITE);
                		((TextView)v.findViewById(R.id.HSlevel)).setTextColor(Color.WHITE);
                		((TextView)v.findViewById(R.id.HStime)).setTextColor(Color.WHITE);
                	}
                }
                
                return v;
        }
    }
    
    private Runnable returnRes = new Runnable() {

        @Override
        public void run() {
                // This runs on the UI thread, where adapter changes must happen. Each entry of the
                // latest places list is appended to the adapter's own list.
                if(places != null && places.size() > 0){
                    adapter.notifyDataSetChanged();
                    for(int i=0;i< places.size();i++)
                    adapter.add(places.get(i));
                }
                adapter.notifyDataSetChanged();
        }
    };
    
    private void GetHighScore(int plrID) {
    	try {
			String response = AppConfig.GetHighScore();
			// When this check returns, returnRes is never posted and the list keeps its current
			// rows.
			if (response == "")
				return;
			
			places = new ArrayList<HighScorePlace>(); 
				
	    	// Records are separated by ';' and each needs at least five ':'-separated fields. The
	    	// fifth field is a game time in seconds.
	    	String[] arr = response.split(";");
	    	
	    	int place = 1;
	    	for (String s : arr) {
	    		String[] arr2 = s.split(":");
	    		
				int gameTimeSec = Integer.valueOf(arr2[4]);
				
				// Place numbers follow record order starting at 1, and seconds become m:ss; for
				// example, 125 gives 2:05 and 59 gives 0:59.
				places.add(new HighScorePlace(String.valueOf(place),arr2[0],arr2[1],arr2[2],arr2[3],String.format("%d:%02d", gameTimeSec / 60, gameTimeSec % 60)));
			
				place ++;
	    	}
		} catch (Exception e) {
			// A malformed record ends parsing here. Rows parsed before it are still shown, because
			// runOnUiThread runs after the catch.
			Log.e("Let's Bounce", "GetHiscore: " + e.getMessage());
		}
		    	
        runOnUiThread(returnRes);
    }
    
    @Override
    public void onPause() {
            super.onPause();
            mWakeLock.release();
    }

    @Override
    public void onResume() { 
            super.onResume(); 
            mWakeLock.acquire(); 
    }
}
