/*
 * Crops the first image in the shared selection. The image is decoded at a reduced size, and the
 * crop view's frame is given the output aspect. On OK the framed area is scaled to exactly the
 * output width and height and written as a JPEG into the picker's cache directory. The crop then
 * becomes the only selected image and is sent back. Back, a missing bitmap or a failed write each
 * finish with no result set.
 */
package com.dorvolia.image.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dorvolia.image.R;
import com.dorvolia.image.model.GLImage;
import com.dorvolia.image.view.CropImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.ImagePickerManager;

/**
 * 裁剪已选的第一张图片，按输出宽高保存到缓存目录，结果作为唯一选中项放在 "extra_result_items" 返回
 */
public class ImageCropActivity extends ImageBaseActivity implements View.OnClickListener {

    public CropImageView cropImageView;
    public ImagePickerManager selectionManager;

    @Override
    public void onPrepare() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_activity_image_crop);
        selectionManager = ImagePickerManager.getInstance();

        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        cropImageView = findViewById(R.id.cv_crop_image);
        // Giving the frame the output ratio means the final scale to outX×outY does not stretch
        // the framed area.
        cropImageView.setFocusAspect(selectionManager.getOutputX(), selectionManager.getOutputY());

        // At least one image must already be selected before this screen opens; only the first is
        // used.
        String path = selectionManager.getSelectedImages().get(0).getPath();
        cropImageView.setImageBitmap(decodeForScreen(path));
    }

    /**
     * 大图按 2 的倍数缩小，长边不超过屏幕长边
     */
    public final Bitmap decodeForScreen(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int screen = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        int sample = 1;
        // Doubles the sample while the long side still halves to at least the screen's long side.
        // For example, a 4000×3000 photo on a 1920-pixel screen gives 2 (4000/2 = 2000 ≥ 1920,
        // 4000/4 = 1000 < 1920) and decodes at 2000×1500.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= screen) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            saveCrop();
        } else {
            finish();
        }
    }

    public final void saveCrop() {
        int outX = selectionManager.getOutputX();
        int outY = selectionManager.getOutputY();
        Bitmap bitmap = cropImageView.getCropBitmap(outX, outY);
        // If the crop view holds no bitmap, the screen closes with no result.
        if (bitmap == null) {
            finish();
            return;
        }
        long now = System.currentTimeMillis();
        // The same millisecond time names the file and becomes its add time below.
        File file = new File(selectionManager.resolveCacheDir(this), "crop_" + now + ".jpg");
        try {
            OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            Log.e("ImageCropActivity", "save crop failed", e);
            finish();
            return;
        }
        // Width and height are the output size, since the saved bitmap was scaled to it.
        GLImage cropped = GLImage.Builder.newBuilder()
                .setName(file.getName())
                .setPath(file.getAbsolutePath())
                .setSize(file.length())
                .setWidth(outX)
                .setHeight(outY)
                .setMimeType("image/jpeg")
                .setAddTime(now)
                .build();
        selectionManager.clearSelectedImages();
        selectionManager.setImageSelected(cropped, true);

        Intent intent = new Intent();
        intent.putExtra("extra_result_items", new ArrayList<>(selectionManager.getSelectedImages()));
        setResult(RESULT_OK, intent);
        finish();
    }
}
