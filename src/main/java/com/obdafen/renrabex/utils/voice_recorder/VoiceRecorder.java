/*
 * Records microphone audio to an .m4a file on external storage once microphone and storage
 * permissions are held. start() sets up a MediaRecorder and begins a Handler loop. Every 100 ms
 * that loop reports the elapsed time to the TickListener and stores the recorder's peak amplitude
 * in a 100-slot ring buffer. stop() ends the recording, cancels the loop and deletes the file when
 * asked or when the recording was under two seconds. setTickListener has to be called before
 * start.
 */
package com.obdafen.renrabex.utils.voice_recorder;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;

import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.PermissionSettingsDialog;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

public class VoiceRecorder {
    private MediaRecorder recorder;
    private long startTime = 0;
    private int elapsedSeconds;
    /**
     * One peak amplitude per 100 ms tick, so 100 slots hold about the last ten seconds.
     */
    private int[] amplitudes = new int[100];
    private int amplitudeIndex = 0;
    /**
     * Handler() binds to the Looper of the thread that constructs this object, so the ticks run on
     * that thread.
     */
    private Handler handler = new Handler();
    private TickListener tickListener;
    private File outputFile;

    private static void handleDenied(FragmentActivity context, List<String> permissions) {
        DebugLog.log("permissions", "denied");
        // The settings dialog appears only when a permission was denied permanently; an ordinary
        // denial is just logged.
        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
            new PermissionSettingsDialog(context).showPermissionDeniedDialog(permissions);
        }
    }

    private static void logPermissions(List<String> permissions) {
        DebugLog.log("permissions", permissions);
    }

    private File createOutputFile() {
        // The name uses the current epoch milliseconds, e.g. RECORDING_1500000000000.m4a, so
        // separate starts normally write separate files.
        return new File(
                Environment.getExternalStorageDirectory().getAbsolutePath() + "/Voice Recorder/RECORDING_" + new Date()
                        .getTime() + ".m4a");
    }

    private Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            sampleAmplitude();
            // Posts itself again, so ticks repeat every 100 ms until stop() removes the callback.
            handler.postDelayed(tickRunnable, 100);
        }
    };

    private void sampleAmplitude() {
        long elapsed = 0l;
        if (startTime >= 0) {
            // elapsed is in milliseconds; e.g. 2350 gives elapsedSeconds 2.
            elapsed = SystemClock.elapsedRealtime() - startTime;
        }
        // Total whole seconds since start, used by stop() to discard recordings shorter than two seconds.
        elapsedSeconds = (int)(elapsed / 1000);
        int deciSeconds = (int)(elapsed / 100) % 10;

        DebugLog.log("tick tick", elapsed);
        // Called with no null check, and it receives milliseconds, not seconds.
        tickListener.onTick(elapsed);

        if (recorder != null) {
            amplitudes[amplitudeIndex] = recorder.getMaxAmplitude();
            // Wraps after the last slot: index 99 goes back to 0 and overwrites the oldest sample.
            amplitudeIndex = amplitudeIndex >= amplitudes.length - 1 ? 0 : amplitudeIndex + 1;
        }
    }

    public File getOutputFile() {
        return outputFile;
    }

    public void start(FragmentActivity activity) {
        elapsedSeconds = 0;
        // Records only when both permissions are already held. Otherwise this call records nothing
        // and only runs the AndPermission request.
        if (AndPermission.hasPermissions(activity, Permission.Group.MICROPHONE, Permission.Group.STORAGE)) {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: audio source, then output format, then encoder and
            // its settings, then output file, all before prepare().
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.HE_AAC);
            recorder.setAudioEncodingBitRate(48000);
            recorder.setAudioSamplingRate(16000);

            outputFile = createOutputFile();
            outputFile.getParentFile().mkdirs();
            recorder.setOutputFile(outputFile.getAbsolutePath());

            try {
                recorder.prepare();
                recorder.start();
                // startTime and the tick loop are set only after start() succeeds. On IOException
                // no ticks run, and recorder is released and cleared.
                startTime = SystemClock.elapsedRealtime();
                handler.postDelayed(tickRunnable, 100);
                DebugLog.log("Voice Recorder", "started recording to " + outputFile.getAbsolutePath());
            } catch (IOException e) {
                DebugLog.log("Voice Recorder", "prepare() failed " + e.getMessage());
                recorder.release();
                recorder = null;
            }
        } else {
            // Granting only logs the list; recording starts on a later call to start().
            AndPermission.with(activity).runtime()
                    .permission(Permission.Group.MICROPHONE, Permission.Group.STORAGE)
                    .onGranted(permissions -> logPermissions(permissions))
                    .onDenied(permissions -> handleDenied(activity, permissions))
                    .start();
        }
    }

    public void setTickListener(TickListener tickListener) {
        this.tickListener = tickListener;
    }

    /**
     * If recorder.stop() throws, the recorder is still released and the field cleared, but the
     * file handling is skipped. The tick removal still runs.
     */
    public void stop(boolean keepFile) {
        try {
            if (recorder != null) {
                recorder.stop();
                recorder.release();
                recorder = null;
                startTime = 0;

                // Recordings shorter than two seconds are always discarded
                if (elapsedSeconds < 2) {
                    keepFile = false;
                }

                // With keepFile false and a length of two seconds or more, the file is deleted but
                // outputFile keeps its path.
                if (!keepFile && outputFile != null) {
                    outputFile.delete();
                }

                if (elapsedSeconds < 2) {
                    outputFile = null;
                }
            }
        } catch (Exception ex) {
            // fail silently
            if (recorder != null) {
                recorder.release();
                recorder = null;
                startTime = 0;
            }
        }
        // Outside the try, so stop() always ends the tick loop, also when no recording was active.
        handler.removeCallbacks(tickRunnable);
    }

    public interface TickListener {
        void onTick(long duration);
    }
}
