/*
 * Plays a ToneAudioPlayer tone for a fixed time: a worker thread writes the sample buffer for as
 * long as playing is true, and a Timer task clears playing and stops the player when the duration
 * expires. Each play call first clears playing so the previous worker's loop ends.
 */
package app.tone;

import java.util.Timer;
import java.util.TimerTask;

public class TimedTonePlayer {
	public ToneAudioPlayer player=new ToneAudioPlayer();
	public Thread playbackThread;
	public volatile boolean playing;
	public Timer timer;
	public TimerTask timerTask;

	/**
	 * @param frequency
	 *            beep freq
	 * @param duration
	 *            beep duration
	 */
	public void play(int frequency, long duration) {
		playing = false;
		// A duration of 0 only stops the current tone.
		if (duration == 0) {
			player.stop();
			return;
		}

		player.start(frequency);

		playbackThread = new Thread(new Runnable() {

			@Override
			public void run() {
				while (playing) {
					player.writeBuffer();
				}
			}
		});

		if (timer != null) {
			timer.cancel();
			timer = null;
		}

		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}

		timer = new Timer();
		timerTask = new TimerTask() {

			@Override
			public void run() {
				playing = false;
				player.stop();
			}
		};
		// playing is set before the thread starts so its loop does not exit at once; duration is a
		// delay in milliseconds for Timer.schedule.
		playing = true;
		playbackThread.start();
		timer.schedule(timerTask, duration);
	}

	public void beep(long duration) {
		// Fixed 720 Hz tone.
		play(720, duration);
	}

	/**
	 * Cancelling the timer also drops the scheduled stop, so the tone keeps playing until play is
	 * called again.
	 */
	public void cancelTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

}
