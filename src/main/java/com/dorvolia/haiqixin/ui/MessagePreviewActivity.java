/*
 * Shows one image full screen and is opened through the ARouter path "/hknative/message/preview".
 * It reads the "isOrigin" and "path" extras. A value of "0" loads the path with
 * ImageLoader2.loadImage, and any other value uses loadOriginImage. Tapping the zoom view closes
 * the screen, and tapping imageView saves the displayed bitmap to a file and the gallery. finish
 * clears ImageCache.current.
 */
package com.dorvolia.haiqixin.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dorvolia.haiqixin.R;

import unnamed.ImageCache;
import unnamed.ZoomImageBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.BitmapUtils;
import unnamed.ShareUtils;
import unnamed.ImageLoader2;
import unnamed.PermissionUtils;

@Route(path = "/hknative/message/preview")
public class MessagePreviewActivity extends BaseActivity {
    public ZoomImageBinding binding;
    public String origin;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionUtils.setTransparent(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_preview);
        origin = getIntent().getStringExtra("isOrigin");
        showImage();
    }

    @Override
    public void finish() {
        super.finish();
        // ImageCache.current is cleared after every finish, including the one triggered by tapping
        // the zoom view.
        ImageCache.current = null;
    }

    public final void showImage(){
        if(origin.equals("0")){
            String path = getIntent().getStringExtra("path");
            ImageLoader2.loadImage(binding.zoomView, path);
            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a BitmapDrawable can be saved; if no image has loaded yet or the
                    // drawable is of another type, the tap does nothing.
                    Drawable drawable = binding.zoomView.getDrawable();
                    if(drawable instanceof BitmapDrawable){
                        byte[] bytes = BitmapUtils.toByteArray(((BitmapDrawable)drawable).getBitmap());
                        saveToGallery(bytes);
                    }

                }
            });
        }else{
            String path = getIntent().getStringExtra("path");
            ImageLoader2.loadOriginImage(binding.zoomView, path);
            binding.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Drawable drawable = binding.zoomView.getDrawable();
                    if(drawable instanceof BitmapDrawable){
                        byte[] bytes = BitmapUtils.toByteArray(((BitmapDrawable)drawable).getBitmap());
                        saveToGallery(bytes);
                    }

                }
            });
        }

        binding.zoomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The bytes are first written to a file by BitmapUtils, and the returned path is then inserted
     * into the gallery before the success toast.
     */
    public final void saveToGallery(byte[] bytes){
        String path = BitmapUtils.saveToFile(bytes);
        ShareUtils.insertToGallery(this, path);
        ToastUtils.showShort(R.string.image_save_success);
    }
}
