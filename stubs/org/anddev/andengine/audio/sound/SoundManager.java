// Stand-in for AndEngine's SoundManager: with no sound device there is nothing to manage.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
