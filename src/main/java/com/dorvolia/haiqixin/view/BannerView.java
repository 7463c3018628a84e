/*
 * Shows a list of BannerInfo items in a ViewPager that pages forward on its own every three
 * seconds, with a MagicIndicator line that follows the page. initData copies the items, builds the
 * adapter and indicator, wires them together through bind and then calls startBanner. The Timer
 * thread only posts a message, and MyHandler wraps currentPoint around the adapter count and sets
 * the pager item. A touch on the pager clears isContinue so ticks are skipped until the finger
 * lifts, and stopBanner cancels the timer, drops queued ticks and resets currentPoint to 0.
 */
package com.dorvolia.haiqixin.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.work.bean.BannerInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import unnamed.BannerPagerAdapter;
import unnamed.BannerViewBinding;
import unnamed.Logger;
import unnamed.AppUtils2;

/**
 * Auto-advancing pager with a line indicator. Each BannerView's timer ticks move its own pager.
 */
public class BannerView extends FrameLayout {
    /**
     * Read by this view's MyHandler on each tick.
     */
    private BannerViewBinding binding;
    /**
     * Index of the page the pager is on. onPageSelected sets it, MyHandler advances it and
     * stopBanner resets it to 0.
     */
    private int currentPoint;
    private static final int MSG_WHAT = 1;
    private List<BannerInfo> bannerInfoList = new ArrayList<>();
    /**
     * startBanner replaces it and stopBanner nulls it, because a cancelled Timer cannot be
     * scheduled again and so each start needs a new one.
     */
    private Timer timer = new Timer();
    /**
     * Cleared while a finger is down or moving on the pager; a tick that finds it false sends
     * nothing, so the pager does not jump under the finger.
     */
    private boolean isContinue = true;
    private MyHandler mHandler;
    private Context mContext;
    /**
     * Kept so that bind can remove the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The no-argument Handler constructor ties its messages to the looper of the thread that
        // built the view, not to the Timer thread.
        mHandler = new MyHandler(mContext);
        binding = BannerViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(final MagicIndicator magicIndicator, ViewPager viewPager, final List<BannerInfo> bannerInfoList) {
        // Without this removal, each initData call would stack another listener on the same pager,
        // and the indicator would get every event several times.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
                magicIndicator.onPageScrollStateChanged(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int i2) {
                // Pager positions are reduced modulo the item count before they reach the
                // indicator; with 3 items, position 4 maps to indicator index 1.
                magicIndicator.onPageScrolled(position % bannerInfoList.size(), positionOffset, i2);
            }

            @Override
            public void onPageSelected(int position) {
                // Stored unreduced, so after a manual swipe the next timer tick advances from the
                // swiped-to page.
                currentPoint = position;
                magicIndicator.onPageSelected(position % bannerInfoList.size());
            }
        };
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    public void initData(List<BannerInfo> bannerInfoList) {
        // Null or empty input hides the whole inflated root and returns before any timer or
        // adapter work.
        if (bannerInfoList == null || bannerInfoList.size() == 0) {
            binding.getRoot().setVisibility(GONE);
            return;
        }
        // Stops ticks from the previous data set before the list and adapter are swapped.
        stopBanner();
        this.bannerInfoList.clear();
        this.bannerInfoList.addAll(bannerInfoList);
        binding.bannerLayout.setVisibility(View.VISIBLE);
        if (bannerInfoList.size() > 1) {
            binding.magicIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.magicIndicator.setVisibility(View.GONE);
        }
        // 初始化 viewPager
        BannerPagerAdapter bannerPagerAdapter = new BannerPagerAdapter(bannerInfoList);
        binding.viewPager.setAdapter(bannerPagerAdapter);
        // Keeps every page attached; with one item the limit is 0, which ViewPager raises to its
        // default of 1.
        binding.viewPager.setOffscreenPageLimit(bannerInfoList.size() - 1);
        binding.viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                        // Down and move pause auto-paging; up, cancel and any other action resume
                        // it.
                        isContinue = false;
                        break;
                    default:
                        isContinue = true;
                        break;
                }
                // Returning false leaves the event to the ViewPager, so swiping still works.
                return false;
            }
        });

        CommonNavigator mCommonNavigator = new CommonNavigator(mContext);
        mCommonNavigator.setAdjustMode(true);
        mCommonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return bannerInfoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // fixed line width mode
                indicator.setMode(2);
                indicator.setLineHeight(AppUtils2.dpToPx(context, 3.0f));
                // The integer division happens before the dp conversion: 3 items give 66 / 3 = 22
                // dp, and 4 items give 66 / 4 = 16 dp with the remainder dropped.
                indicator.setLineWidth(AppUtils2.dpToPx(context, 66 / bannerInfoList.size()));
                indicator.setRoundRadius(AppUtils2.dpToPx(context, 3.0f));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(3.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.appcolor));
                return indicator;
            }
        });
        binding.magicIndicator.setNavigator(mCommonNavigator);
        bind(binding.magicIndicator, binding.viewPager, bannerInfoList);
        startBanner();
    }

    public void startBanner() {
        Logger.log("banner", "startBanner");
        // Stopping first means only one Timer posts ticks, even when startBanner is called again;
        // it also resets currentPoint to 0.
        stopBanner();
        if (bannerInfoList == null || bannerInfoList.size() == 0) {
            return;
        }
        timer = new Timer();
        // The first tick comes after 3000 ms and then one every 3000 ms. run executes on the Timer
        // thread, so it only posts MSG_WHAT to the handler.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isContinue) {
                    mHandler.sendEmptyMessage(MSG_WHAT);
                }
            }
        }, 3000, 3000);
    }

    public void stopBanner() {
        Logger.log("banner", "stopBanner");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mHandler != null) {
            // Drops a tick the timer has already queued, so it cannot move the pager after the
            // stop.
            mHandler.removeMessages(MSG_WHAT);
        }
        currentPoint = 0;
    }

    /**
     * As an inner, non-static class it reads and writes the enclosing view's currentPoint and
     * binding directly.
     */
    public class MyHandler extends Handler {
        /**
         * Only the context is weakly held; ticks are ignored once the context has been collected.
         */
        private WeakReference<Context> weakReference;

        public MyHandler(Context mContext) {
            weakReference = new WeakReference<Context>(mContext);
        }

        @Override
        public void handleMessage(Message msg) {
            Logger.log("banner", "handleMessage");
            if (weakReference.get() != null) {
                // Pre-increment, then wrap: with 3 pages and currentPoint 2, ++ gives 3 and 3 % 3
                // gives 0, so the pager returns to the first page.
                currentPoint = ++currentPoint % binding.viewPager.getAdapter().getCount();
                binding.viewPager.setCurrentItem(currentPoint);
            }
            super.handleMessage(msg);
        }
    }
}
