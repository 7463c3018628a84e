/*
 * Exercises the work tab of MainActivity for the signed-in user: the banner, the common app grid,
 * one page per app group held in child WorkAppFragments, and the WebViewActivity an app opens. A
 * second test checks that a BannerView keeps advancing its own pager after another BannerView is
 * created. WorkFragment's binding is read as a static field, so checks wait until it is set.
 */
package com.dorvolia.haiqixin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.ui.MainActivity;
import com.dorvolia.haiqixin.ui.WebViewActivity;
import com.dorvolia.haiqixin.view.BannerView;
import com.dorvolia.haiqixin.work.bean.BannerInfo;
import com.dorvolia.haiqixin.work.ui.WorkAppFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest extends SignedIn {

    @Test
    public void workTabShowsTheSeededBannerAndAppsAndOpensAnApp() {
        MainActivity main = launch(MainActivity.class, null);
        main.selectTab(2);
        // Two tabs means both app groups have arrived; until then the binding may be null or the
        // tabs incomplete.
        waitFor(() -> WorkFragment.binding != null && WorkFragment.binding.tabLayout.getTabCount() == 2);
        WorkFragment work = (WorkFragment) main.getSupportFragmentManager().findFragmentByTag("work_id");

        assertEquals("Alice Chen", WorkFragment.binding.tvUserName.getText().toString());
        ViewPager banner = WorkFragment.binding.banner.findViewById(R.id.banner_view_pager);
        assertEquals(1, banner.getAdapter().getCount());
        // The single page's image arrives later, so the wait covers both the page view and its
        // drawable.
        waitFor(() -> banner.getChildCount() == 1 && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        assertEquals(View.VISIBLE, WorkFragment.binding.commonAppLayout.getVisibility());
        assertEquals("Common", WorkFragment.binding.commonAppTitle.getText().toString());
        // Two common apps, while the groups hold two and one apps.
        assertEquals(2, work.appAdapter.getItemCount());
        assertEquals("Operations", WorkFragment.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Office", WorkFragment.binding.tabLayout.getTabAt(1).getText().toString());

        // Each group's page shows its apps inside the work pager, not the banner's.
        assertEquals(Arrays.asList("Voyage Report", "Crew List"), names(page(work, "Operations")));
        // Selecting the tab brings the Office page on screen; page() returns only a grid that is
        // shown and laid out.
        WorkFragment.binding.tabLayout.getTabAt(1).select();
        assertEquals(Arrays.asList("Notices"), names(page(work, "Office")));
        WorkFragment.binding.tabLayout.getTabAt(0).select();
        // The second child of the Operations grid is "Crew List", whose started intent carries a
        // URL ending in "/crew-list".
        page(work, "Operations").getChildAt(1).performClick();
        assertTrue(nextStarted().getStringExtra("extra_key").endsWith("/crew-list"));

        // The first common app opens WebViewActivity with its URL under "extra_key"; launching
        // that intent must load exactly that URL.
        WorkFragment.binding.appRecyclerView.getChildAt(0).performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("extra_key").endsWith("/weather"));
        WebViewActivity web = launch(WebViewActivity.class, page);
        assertEquals(page.getStringExtra("extra_key"), shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void aSecondBannerLeavesTheFirstOnesTicksOnItsOwnPager() {
        // Two empty BannerInfo entries are enough for the pager to advance from item 0 to item 1.
        BannerView first = new BannerView(RuntimeEnvironment.getApplication());
        List<BannerInfo> banners = Arrays.asList(new BannerInfo(), new BannerInfo());
        first.initData(banners);
        // Only constructed; the first banner must still reach item 1 on its own pager afterwards.
        new BannerView(RuntimeEnvironment.getApplication());
        ViewPager pager = first.findViewById(R.id.banner_view_pager);
        waitFor(() -> pager.getCurrentItem() == 1);
        // Stops the first banner's automatic advance so it does not keep running after the test.
        first.stopBanner();
    }

    /** The app grid of a group's page, once it is laid out on screen. */
    private static RecyclerView page(WorkFragment work, String group) {
        RecyclerView[] grid = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment fragment : work.getChildFragmentManager().getFragments()) {
                if (fragment instanceof WorkAppFragment && ((WorkAppFragment) fragment).binding != null
                        && group.equals(((WorkAppFragment) fragment).appInfo.getAppName())) {
                    grid[0] = ((WorkAppFragment) fragment).binding.recyclerView;
                }
            }
            return grid[0] != null && grid[0].isShown() && grid[0].getChildCount() > 0;
        });
        return grid[0];
    }

    /**
     * Reads the android.R.id.text1 label of each laid-out child in order; items not yet laid out
     * are left out.
     */
    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(android.R.id.text1)).getText().toString());
        }
        return names;
    }
}
