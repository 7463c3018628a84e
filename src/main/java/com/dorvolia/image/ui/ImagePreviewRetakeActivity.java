/*
 * Shows freshly taken images in a pager with a confirm button and a retake button. Callers start
 * it through startWithImage or startWithList, which pack the images into an ArrayList extra and
 * launch for result with request code 1009. Confirm returns RESULT_OK with the same list under
 * RESULT_EXTRA_CONFIRM_IMAGES. Retake only finishes, leaving the activity's default cancelled
 * result.
 */
package com.dorvolia.image.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dorvolia.image.R;
import com.dorvolia.image.model.GLImage;
import com.dorvolia.image.view.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

import unnamed.ImagePageAdapter;
import unnamed.PhotoPagerAdapter;

public class ImagePreviewRetakeActivity extends ImageBaseActivity implements View.OnClickListener {

    public ImageView confirmButton;
    public ImageView retakeButton;

    public ViewPagerFixed viewPager;
    public PhotoPagerAdapter pagerAdapter;

    public ArrayList<GLImage> images;

    public static void startWithImage(Activity act, GLImage image) {
        // Wraps one image in a one-element list so both entry points share startWithList.
        List<GLImage> images = new ArrayList<>(1);
        images.add(image);
        startWithList(act, images);
    }

    public static void startWithList(Activity act, List<GLImage> images) {
        // Copying into an ArrayList gives the intent a Serializable list, which onCreate reads
        // back with getSerializableExtra.
        ArrayList list = new ArrayList(images.size());
        list.addAll(images);
        Intent intent = new Intent(act, ImagePreviewRetakeActivity.class);
        intent.putExtra("selected_image_position", 0);
        intent.putExtra("extra_image_items", list);
        act.startActivityForResult(intent, 1009);
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_activity_image_preview_retake);

        confirmButton = findViewById(R.id.btn_ok);
        confirmButton.setOnClickListener(this);
        retakeButton = findViewById(R.id.retake);
        retakeButton.setOnClickListener(this);

        // Cast back to the list type that startWithList wrote.
        images = (ArrayList<GLImage>) getIntent().getSerializableExtra("extra_image_items");

        viewPager = findViewById(R.id.viewpager);
        pagerAdapter = new ImagePageAdapter(this, images);
        viewPager.setAdapter(pagerAdapter);
        // Always opens on the first image.
        viewPager.setCurrentItem(0, false);
    }



    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.btn_ok) {
            Intent i = new Intent();
            // Returns the list exactly as received, in the same order.
            i.putExtra("RESULT_EXTRA_CONFIRM_IMAGES", images);
            setResult(RESULT_OK, i);
            finish();
        } else if (id == R.id.retake) {
            //finish掉重来
            finish();
        }
    }
}
