/*
 * Receives a recording's steps: ready, start with its file and type, then success with its length,
 * failure, cancellation, or reaching the time limit.
 */
package unnamed;

import com.netease.nimlib.sdk.media.record.RecordType;

import java.io.File;

/**
 * Events of one voice recording made through AudioMessageHelper.
 */
public interface AudioRecordCallback {
    void onRecordReady();

    void onRecordStart(File audioFile, RecordType recordType);

    void onRecordSuccess(File audioFile, long audioLength, RecordType recordType);

    void onRecordFail();

    void onRecordCancel();

    void onRecordReachedMaxTime(int maxTime);
}
