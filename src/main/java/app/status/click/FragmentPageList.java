/*
 * Pager adapter whose pages are the fragments that callers put into the public fragments list;
 * count and lookup read that list directly, in insertion order.
 */
package app.status.click;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPageList extends FragmentPagerAdapter {

    public final List<Fragment> fragments = new ArrayList();

    public FragmentPageList(FragmentManager manager) {
        super(manager);
    }

    @Override 
    public int getCount() {
        return this.fragments.size();
    }

    @Override 
    public Fragment getItem(int i) {
        // An index outside the list throws IndexOutOfBoundsException.
        return fragments.get(i);
    }
}
