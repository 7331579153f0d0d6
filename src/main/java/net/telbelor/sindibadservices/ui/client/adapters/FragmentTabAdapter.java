/*
 * Supplies a FragmentPagerAdapter from two parallel lists, fragments and tab titles, where index i
 * in each describes the same tab. Pages must be added through addFragment before the pager reads
 * the count. reverseTabs flips the tab order while keeping every title paired with its fragment.
 */
package net.telbelor.sindibadservices.ui.client.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();


    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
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
        return titles.get(position);
    }

    /**
     * Appends to both lists at once, which keeps them the same length.
     */
    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Both lists are reversed together so the pairing holds; no notifyDataSetChanged is called
     * here.
     */
    public void reverseTabs() {
        Collections.reverse(fragments);
        Collections.reverse(titles);
    }
}
