// Stand-in for AndEngine's Music: no sound device; it keeps whether it plays.
package org.anddev.andengine.audio.music;

public class Music {
	private boolean mPlaying;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public void stop() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	/** Only a sound device would loop; the stand-in just keeps playing. */
	public void setLooping(final boolean pLooping) {
	}
}
