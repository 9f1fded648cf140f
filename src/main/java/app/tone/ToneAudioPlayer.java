/*
 * Streams an 8-bit stereo PCM tone through an AudioTrack at 44100 Hz. start rebuilds the track and
 * fills the shared buffer with a sine wave, writeBuffer pushes that buffer each time it is called,
 * and stop releases the track. setMode and setVolume map a 0–100 volume onto the left, right or
 * both channels.
 */
package app.tone;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class ToneAudioPlayer {
	public AudioTrack track;
	public static final int SAMPLE_RATE = 44100;
	public byte buffer[] = new byte[SAMPLE_RATE];
	public int frequency, bufferSize, period;
	public static final float MAX_VOLUME=100;
	public static final int MODE_LEFT=1;
	public static final int MODE_RIGHT=2;
	public static final int MODE_BOTH=3;
	public int mode;
	
	public float volume=0;

	/**
	 * 写入PCM
	 */
	public void writeBuffer() {
		// The field is read once into a local, so a concurrent stop that nulls track after the
		// check cannot cause a NullPointerException here.
		AudioTrack track = this.track;
		if (track != null){
			track.write(buffer, 0, bufferSize);
		}
	}

	/**设置播放声道
	 * @param mode ToneAudioPlayer.MODE_LEFT
	 */
	public void setMode(int mode) {
		this.mode = mode;
		setVolume(volume);
	}

	public void setVolume(float volume) {
		this.volume=volume;
		if (track != null){
			// Mode 0, the default, matches no case, so the volume is stored but the track's
			// channel levels are left as they are.
			switch (mode){
				case MODE_LEFT:
					track.setStereoVolume(volume / MAX_VOLUME, 0);
					break;
				case MODE_RIGHT:
					track.setStereoVolume(0, volume / MAX_VOLUME);
					break;
				case MODE_BOTH:
					track.setStereoVolume(volume / MAX_VOLUME, volume / MAX_VOLUME);
					break;
			}
		}
	}

	/**
	 * create and start an audio track.
	 * 
	 * @param frequency
	 */
	public void start(int frequency) {
		// Any earlier track is released first, and a non-positive frequency leaves the player
		// stopped.
		stop();
		if (frequency <= 0)
			return;
		this.frequency = frequency;
		// period is samples per cycle, truncated: 720 Hz gives 44100/720 = 61, and bufferSize =
		// 720 × 61 = 43920; frequency × floor(44100/frequency) never exceeds 44100, so fillSine
		// stays inside buffer.
		period = SAMPLE_RATE / frequency;
		bufferSize = frequency * period;
		track = new AudioTrack(
				AudioManager.STREAM_MUSIC,
				SAMPLE_RATE,
				AudioFormat.CHANNEL_CONFIGURATION_STEREO,
				AudioFormat.ENCODING_PCM_8BIT,
				bufferSize,
				AudioTrack.MODE_STREAM);
				buffer=SineWaveGenerator.fillSine(buffer, period, bufferSize);
		// Volume and channel mode are applied again because this is a new track.
		setVolume(volume);
		if (track != null)
			track.play();
	}

	public void stop() {
		if (track != null) {
			track.stop();
			track.release();
			track = null;
		}
	}

}
