/*
 * Provides the shared paging screen for image previews. onCreate inflates the layout from
 * getLayoutId, calls loadIntentData to choose the image list and the start page, then builds an
 * ImagePageAdapter on a ViewPagerFixed and shows a page counter. Photo taps are forwarded to the
 * abstract onPreviewTap. A subclass that overrides loadIntentData has it run inside
 * super.onCreate, before the body of its own onCreate.
 */
package com.dorvolia.image.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvolia.image.R;
import com.dorvolia.image.model.GLImage;
import com.dorvolia.image.view.ViewPagerFixed;

import java.util.ArrayList;

import unnamed.ImagePageAdapter;
import unnamed.ImagePickerManager;
import unnamed.PhotoPagerAdapter;

/**
 * 图片浏览基类
 */

public abstract class ImagePreviewBaseActivity extends ImageBaseActivity {
    public ViewPagerFixed viewPager;
    public PhotoPagerAdapter pagerAdapter;
    public TextView countText;

    /**
     * Taken from ImagePickerManager.getInstance in loadIntentData; onRelease needs it to be set.
     */
    public ImagePickerManager selectionManager;
    public ArrayList<GLImage> images;
    /**
     * Zero-based page index read from the intent; it is not range-checked here.
     */
    public int position = 0;

    @Override
    public void onPrepare() {
    }

    @Override
    public void onRelease() {
        selectionManager.getImageLoader().clearMemoryCache();
    }

    /**
     * 加载参数配置
     */
    public void loadIntentData() {
        position = getIntent().getIntExtra("selected_image_position", 0);
        selectionManager = ImagePickerManager.getInstance();
        boolean fromPricker = getIntent().getBooleanExtra("extra_image_preview_from_picker", false);
        // From the picker, the preview shows the manager's current image list; otherwise it shows
        // the caller's serialized list. onCreate needs one of the two to give a non-null list.
        if (fromPricker) {
            images = selectionManager.getCurrentImages();
        } else {
            images = (ArrayList<GLImage>) getIntent().getSerializableExtra("extra_image_items");
        }
    }

    public int getLayoutId() {
        return R.layout.nim_activity_image_preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // Must run before the pager is built, because it sets images and position.
        loadIntentData();

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        countText = (TextView) findViewById(R.id.tv_des);

        viewPager = (ViewPagerFixed) findViewById(R.id.viewpager);
        pagerAdapter = new ImagePageAdapter(this, images);
        pagerAdapter.setOnPhotoTapListener(new PhotoPagerAdapter.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float v, float v1) {
                onPreviewTap();
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // No smooth scroll, so the preview opens directly on the requested image.
        viewPager.setCurrentItem(position, false);

        // The counter is one-based: position 0 of 4 images shows 1 and 4.
        countText.setText(getString(R.string.preview_image_count, position + 1, images.size()));
    }

    /**
     * ViewPager点击事件处理
     */
    public abstract void onPreviewTap();
}
