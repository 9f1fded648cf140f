/*
 * Plays sound resources through one lazily created SoundPool held in the static instance, and
 * records each resource's sample id in loadedSounds so it is loaded only once. On the first play2
 * of a resource, the resource is loaded and played either from a load-complete listener, when
 * AgentApi.isAtLeastLollipop() is true, or after a SETTLE_DELAY_MS pause. Later calls play the
 * cached id at once. release() unloads every sample, frees the pool and drops the singleton, so
 * the next play2 builds a fresh one.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

public final class SoundPlayer {
    public SoundPool pool;

    /**
     * 资源id -> 已加载的声音id，0表示尚未加载
     */
    public SparseIntArray loadedSounds;

    public static final String TAG = "k";
    public static final boolean DEBUG = false;

    public static final int MAX_STREAMS = 5;
    public static SoundPlayer instance;
    public static long lastPlayTimeMillis  = 0L;
    public static final long SETTLE_DELAY_MS = 100;

    public SoundPlayer() {
        this.pool = new SoundPool(MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
        this.loadedSounds = new SparseIntArray();
        lastPlayTimeMillis = 0L;
    }

    @SuppressLint("NewApi")
    public static void play2(final Context context, int resId) {

        if (instance == null) {
            instance = new SoundPlayer();
        }
        final int soundId;
        int tempSoundID = instance.loadedSounds.get(resId);

        if (tempSoundID == 0) {
            soundId = instance.pool.load(context, resId, 1);
            instance.loadedSounds.put(resId, soundId);
            if (AgentApi.isAtLeastLollipop()) {
                // The pool holds one listener, so each new load replaces the previous one, and the
                // id check stops this listener from playing other samples. It reads the singleton
                // again on completion; if release() has cleared it, the exception is caught and
                // printed.
                instance.pool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        if (status == 0 && soundId == sampleId) {
                            try {
                                lastPlayTimeMillis = System.currentTimeMillis();
                                SoundPlayer.getPool(SoundPlayer.getInstance()).play(soundId, 1.0f, 1.0f, MAX_STREAMS, 0, 1.0f);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                });
            } else {
                try {
                    // A thread joining itself cannot finish, so this just waits SETTLE_DELAY_MS
                    // before playing unless it is interrupted.
                    Thread.currentThread().join(SETTLE_DELAY_MS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                lastPlayTimeMillis = System.currentTimeMillis();
                instance.pool.play(soundId, 1.0f, 1.0f, MAX_STREAMS, 0, 1.0f);
            }

        } else {
            soundId = tempSoundID;

            try {
                instance.pool.play(soundId, 1.0f, 1.0f, MAX_STREAMS, 0, 1.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void release() {

        if (instance != null) {
            int size = instance.loadedSounds.size();
            for (int i = 0; i < size; i++) {
                instance.pool.unload(instance.loadedSounds.valueAt(i));
            }
            instance.pool.release();
            instance.pool = null;
            instance.loadedSounds.clear();
            instance.loadedSounds = null;
            instance = null;
        }

        lastPlayTimeMillis = 0L;

    }

    public static SoundPlayer getInstance() {
        return instance;
    }

    public static SoundPool getPool(SoundPlayer soundPlayer) {
        return soundPlayer.pool;
    }
}
