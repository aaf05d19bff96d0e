// Stand-in for AndEngine's Sound: no sound device, so playing it makes no sound.
package org.anddev.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
