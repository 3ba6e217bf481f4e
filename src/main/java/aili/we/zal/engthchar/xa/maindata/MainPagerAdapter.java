package aili.we.zal.engthchar.xa.maindata;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.j_2;

import java.util.List;

/**
 * Serves fragments from the caller's list, held by reference. v returns the entry at position and
 * e returns the list size.
 */
public class MainPagerAdapter extends j_2 {
    private List<Fragment> fragments;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, 1);
        this.fragments = fragments;
    }

    @Override
    public Fragment v(int position) {
        return fragments.get(position);
    }

    @Override
    public int e() {
        return fragments.size();
    }

}
