package com.dorvolia.haiqixin.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dorvolia.haiqixin.R;
import com.dorvolia.haiqixin.SignedIn;
import com.dorvolia.haiqixin.ui.MainActivity;
import com.dorvolia.haiqixin.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkFragmentTest extends SignedIn {

    @Test
    public void workTabShowsTheSeededBannerAndAppsAndOpensAnApp() {
        MainActivity main = launch(MainActivity.class, null);
        main.selectTab(2);
        waitFor(() -> WorkFragment.binding != null && WorkFragment.binding.tabLayout.getTabCount() == 2);
        WorkFragment work = (WorkFragment) main.getSupportFragmentManager().findFragmentByTag("work_id");

        assertEquals("Alice Chen", WorkFragment.binding.tvUserName.getText().toString());
        ViewPager banner = WorkFragment.binding.banner.findViewById(R.id.view_pager);
        assertEquals(1, banner.getAdapter().getCount());
        assertEquals(View.VISIBLE, WorkFragment.binding.commonAppLayout.getVisibility());
        assertEquals("Common", WorkFragment.binding.commonAppTitle.getText().toString());
        assertEquals(2, work.appAdapter.getItemCount());
        assertEquals("Operations", WorkFragment.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Office", WorkFragment.binding.tabLayout.getTabAt(1).getText().toString());

        WorkFragment.binding.appRecyclerView.getChildAt(0).performClick();
        Intent page = nextStarted();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("extra_key").endsWith("/weather"));
        WebViewActivity web = launch(WebViewActivity.class, page);
        assertEquals(page.getStringExtra("extra_key"), shadowOf(web.binding.webView).getLastLoadedUrl());
    }
}
