// Stand-in for androidx.fragment's FragmentPagerAdapter under its obfuscated name a.o.a.n, over the real class.
package a.o.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class n extends FragmentPagerAdapter {

    public n(FragmentManager fm) {
        super(fm);
    }

    /** getItem. */
    public abstract Fragment a(int position);

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }
}
