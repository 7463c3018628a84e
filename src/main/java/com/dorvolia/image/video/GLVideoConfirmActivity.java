/*
 * Plays a just-recorded video full screen and lets a tap confirm it. start opens it for a result
 * with request code 1008, passing the video as the intent data and its length in milliseconds as
 * "duration".
 */
package com.dorvolia.image.video;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 录制完成后的确认页：播放视频，点按画面确认（RESULT_OK），返回则放弃
 */
public class GLVideoConfirmActivity extends AppCompatActivity {

    public static void start(Activity activity, Uri uri, int durationMs) {
        Intent intent = new Intent(activity, GLVideoConfirmActivity.class);
        intent.setData(uri);
        intent.putExtra("duration", durationMs);
        activity.startActivityForResult(intent, 1008);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setVideoURI(getIntent().getData());
        videoView.start();
        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap sets RESULT_OK with no data; leaving by back keeps the default
                // RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
