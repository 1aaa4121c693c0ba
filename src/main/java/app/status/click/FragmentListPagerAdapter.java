/*
 * Pager adapter backed by a caller-supplied list of fragments. The page count is the list size and
 * page n is the fragment at index n, so page order follows the list.
 */
package app.status.click;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;

    public int getCount() {
        return this.fragments.size();
    }

    public FragmentListPagerAdapter(FragmentManager manager, List<Fragment> list) {
        super(manager);
        this.fragments = list;
    }

    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
