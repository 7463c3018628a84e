/*
 * Builds a fresh center-cropped ImageView for each banner page and loads that entry's URL into it;
 * the view itself is the page key, so isViewFromObject compares by identity and destroyItem
 * removes that same object.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.dorvolia.haiqixin.work.bean.BannerInfo;

import java.util.List;

/**
 * Pages of the work tab's banner (BannerView): one picture per BannerInfo.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final List<BannerInfo> bannerInfoList;

    public BannerPagerAdapter(List<BannerInfo> bannerInfoList) {
        // Keeps the caller's list, not a copy; the page count follows its size.
        this.bannerInfoList = bannerInfoList;
    }

    @Override
    public int getCount() {
        return bannerInfoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.loadImage(imageView, bannerInfoList.get(position).getBannerUrl());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not reused: a page scrolled back in is rebuilt and its picture loaded again.
        container.removeView((View) object);
    }
}
