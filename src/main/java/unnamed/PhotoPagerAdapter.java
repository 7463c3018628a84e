package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager of photos that reports a tap on a photo.
 */
public abstract class PhotoPagerAdapter extends PagerAdapter {

    public OnPhotoTapListener photoTapListener;

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);
    }
}
