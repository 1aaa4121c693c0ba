package app.status.click;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a caller-filled fragment list. Page count and order follow that list exactly.
 */
public class FragmentPageList extends b.n.b.e0 {

    public final List<Fragment> fragments = new ArrayList();

    public FragmentPageList(b.n.b.z manager) {
        super(manager);
    }

    @Override 
    public int getCount() {
        return this.fragments.size();
    }

    @Override 
    public Fragment getItem(int i) {
        return fragments.get(i);
    }
}
