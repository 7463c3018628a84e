/*
 * Builds pager pages from the image list. Each position gets a fresh view, filled by an
 * asynchronous Glide load of that image's file path, then added to the container and returned as
 * its own page key. destroyItem removes that same view, and isViewFromObject matches it by
 * identity, so no other per-page state is kept.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorvolia.base.view.ZoomView;
import com.dorvolia.image.model.GLImage;

import java.io.File;
import java.util.ArrayList;

/**
 * One zoomable page per picked image.
 */
public class ImagePageAdapter extends PhotoPagerAdapter {

    public Activity activity;
    public ArrayList<GLImage> images;

    public ImagePageAdapter(Activity activity, ArrayList<GLImage> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ZoomView zoomView = new ZoomView(activity);
        // position must be below getCount, or the list lookup throws.
        Glide.with(activity).load(new File(images.get(position).getPath())).into(zoomView);
        zoomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap listener comes from the superclass and may be unset. A click reports the
                // view's centre, so a 1080 by 1920 page gives 540, 960.
                if (photoTapListener != null) {
                    photoTapListener.onPhotoTap(v, v.getWidth() / 2f, v.getHeight() / 2f);
                }
            }
        });
        container.addView(zoomView);
        return zoomView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages rather than failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
