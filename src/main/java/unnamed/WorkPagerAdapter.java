/*
 * Pages one fragment per app group. addFragment appends the fragment and its group together, so
 * both lists stay the same length and one position indexes both. getItem and getCount read the
 * fragments, and getPageTitle reads the group's app name.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorvolia.haiqixin.work.bean.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per app group; the group's name is the page title.
 */
public class WorkPagerAdapter extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<AppInfo> groups = new ArrayList<>();

    public WorkPagerAdapter(FragmentManager fm) {
        // Only the visible page's fragment is moved to resumed; the others stop at started.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, AppInfo group) {
        fragments.add(fragment);
        groups.add(group);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return groups.get(position).getAppName();
    }
}
