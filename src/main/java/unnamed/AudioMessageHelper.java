/*
 * Drives a MediaRecorder for one voice clip at a time. startRecord sets up the file and recorder,
 * and completeRecord or handleEndRecord must follow to stop it and report success or cancel. The
 * recorder field doubles as the is-recording flag, and each public method checks it, so repeated
 * or out-of-order calls do nothing. A main-thread Handler reports when maxSeconds pass but does
 * not stop the recording; the callback side must end it.
 */
package unnamed;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

/**
 * Records one voice clip at a time from the microphone into the cache folder "audio", AMR, up to
 * maxSeconds; reports through AudioRecordCallback.
 */
public class AudioMessageHelper {
    private static final String TAG = "AudioMessageHelper";
    private final Context context;
    private final RecordType recordType;
    private final int maxSeconds;
    private final AudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private File audioFile;
    private long startTime;

    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            // No limit report once the recorder has been released.
            if (recorder != null) {
                callback.onRecordReachedMaxTime(maxSeconds);
            }
        }
    };

    public AudioMessageHelper(Context context, RecordType recordType, int maxSeconds, AudioRecordCallback callback) {
        this.context = context.getApplicationContext();
        this.recordType = recordType;
        this.maxSeconds = maxSeconds;
        this.callback = callback;
    }

    public void startRecord() {
        // A second start while recording is ignored and the first clip carries on.
        if (recorder != null) {
            return;
        }
        callback.onRecordReady();
        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead.
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "audio");
        dir.mkdirs();
        audioFile = new File(dir, System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Logger.log(TAG, "record failed: " + e);
            // release nulls the recorder, so the helper accepts a new startRecord after a failure.
            release();
            audioFile.delete();
            callback.onRecordFail();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        // E.g. maxSeconds 60 posts the limit callback 60000 ms after the start; the long multiply
        // avoids int overflow.
        handler.postDelayed(maxTimeReached, maxSeconds * 1000L);
        callback.onRecordStart(audioFile, recordType);
    }

    /**
     * Stops the recording; cancel throws the clip away, otherwise it is handed on as a success.
     */
    public void completeRecord(boolean cancel) {
        if (recorder == null) {
            return;
        }
        // Milliseconds from elapsedRealtime, which is not shifted when the wall clock changes.
        long length = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = release();
        // MediaRecorder.stop throws when no valid audio was captured, e.g. after a very short
        // press; release then reports not stopped and the clip is dropped like a cancel.
        if (cancel || !stopped) {
            audioFile.delete();
            callback.onRecordCancel();
        } else {
            callback.onRecordSuccess(audioFile, length, recordType);
        }
    }

    /**
     * Ends a recording that reached its limit: sends it (isSend) with the given length in seconds.
     */
    public void handleEndRecord(boolean isSend, int seconds) {
        if (recorder == null) {
            return;
        }
        boolean stopped = release();
        if (isSend && stopped) {
            // The length comes from the caller's seconds, not the measured time: 60 becomes 60000
            // ms.
            callback.onRecordSuccess(audioFile, seconds * 1000L, recordType);
        } else {
            audioFile.delete();
            callback.onRecordCancel();
        }
    }

    private boolean release() {
        // Removing the pending limit callback first keeps it from firing for a clip that has
        // ended.
        handler.removeCallbacks(maxTimeReached);
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
        }
        // Runs even when stop failed, so the native recorder is freed either way.
        recorder.release();
        recorder = null;
        return stopped;
    }
}
