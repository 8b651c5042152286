/*
 * Streams audio from a URL with one MediaPlayer and reports preparation, progress every 50 ms and
 * completion to a single PlaybackListener. The first startPlayback builds the player and prepares
 * it asynchronously, and onPrepared starts it. Later calls only resume a prepared, paused player.
 * togglePlayback pauses while playing and otherwise releases. release clears the player so the
 * next startPlayback begins from scratch.
 */
package com.obdafen.renrabex.utils.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import java.io.IOException;

public class AudioPlayer {

    private MediaPlayer player;

    private boolean prepared;

    /**
     * new Handler() binds to the constructing thread's Looper, so progress callbacks run on that
     * thread.
     */
    private Handler handler = new Handler();

    private PlaybackListener listener;

    /**
     * Reposts itself every 50 ms until removeCallbacks in togglePlayback or release stops it.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override public void run() {
            if (listener != null) {
                listener.onProgress(player.getCurrentPosition(), player.getDuration());
            }
            handler.postDelayed(this, 50);
        }
    };

    public void togglePlayback() {

        try {
            // A paused or not-yet-playing player is released here, not resumed; resuming goes
            // through startPlayback.
            if (player.isPlaying()) {
                player.pause();
                handler.removeCallbacks(progressUpdater);
            } else {
                release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void startPlayback(String url) {
        if (this.player == null) {
            this.player = new MediaPlayer();
            this.player.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                this.player.setDataSource(url);
                this.player.prepareAsync();
                this.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (listener != null) {
                            listener.onPlaybackPrepared();
                        }
                        // The prepared flag is what later startPlayback calls check before
                        // resuming, so a call made while preparation is pending does nothing.
                        prepared = true;
                        player.start();
                        // A zero delay sends the first progress update right after playback
                        // starts.
                        handler.postDelayed(progressUpdater, 0);
                    }
                });
            } catch (IOException e) {
                // Any setup failure releases the half-built player, so the next startPlayback
                // builds a new one.
                e.printStackTrace();
                release();
                return;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                release();
                return;
            } catch (SecurityException e) {
                e.printStackTrace();
                release();
                return;
            } catch (IllegalStateException e) {
                e.printStackTrace();
                release();
                return;
            }
            this.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onPlaybackCompleted();
                    }
                }
            });
        } else if (prepared && !this.player.isPlaying()) {
            this.player.start();
            handler.postDelayed(progressUpdater, 0);
        }
    }

    /**
     * All errors are ignored, including a null player. The field is cleared only if release
     * succeeds.
     */
    public void release() {
        try {
            handler.removeCallbacks(progressUpdater);
            // prepared is cleared first, so even a failed release keeps startPlayback from
            // resuming this player.
            prepared = false;
            try {
                // stop gets its own try so an IllegalStateException from a player that cannot be
                // stopped in its state does not skip release.
                player.stop();
            } catch (IllegalStateException notStarted) {
            }
            player.release();
            player = null;
        } catch (Exception ignored) {
        }
    }

    public interface PlaybackListener {
        /**
         * Both values come from MediaPlayer in milliseconds.
         */
        void onProgress(int progress, int duration);

        void onPlaybackPrepared();

        void onPlaybackCompleted();
    }
}
