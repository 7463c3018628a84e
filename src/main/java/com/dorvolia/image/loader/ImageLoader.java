/*
 * Loads local image files into views through Glide, scaled to the given size and center-cropped.
 * It can also clear Glide's memory cache afterwards.
 */
package com.dorvolia.image.loader;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 相册缩略图与预览图的加载（Glide）
 */
public class ImageLoader {

    public Context context;

    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // Keeps the application context rather than the activity, so clearMemoryCache can run
        // later without holding the activity. Until the first display call it is null, and
        // clearing then does nothing.
        context = activity.getApplicationContext();
        Glide.with(activity).load(new File(path)).override(width, height).centerCrop().into(imageView);
    }

    public void clearMemoryCache() {
        if (context != null) {
            Glide.get(context).clearMemory();
        }
    }
}
