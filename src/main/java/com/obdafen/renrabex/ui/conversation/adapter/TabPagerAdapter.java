/*
 * Feeds a list of StripPage entries to a fragment pager and builds the matching tab views for the
 * tab strip. Each page supplies both its fragment and its title, so tab position i always matches
 * page i. The strip calls onTabSelected and onTabUnselected to swap the title colour.
 */
package com.obdafen.renrabex.ui.conversation.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrabex.baseutility.strip_page.PagerSlidingTabStrip;
import com.renrabex.baseutility.strip_page.StripPage;

import java.util.List;

import ma.renrabex.R;

public class TabPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.TabViewProvider {

    /**
     * The same list object the caller passed in, so later changes to it are seen by getCount and
     * getItem.
     */
    private List<StripPage> mItems;
    private Context context;

    public TabPagerAdapter(Context context, FragmentManager fm, List<StripPage> items) {
        super(fm);
        this.mItems = items;
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the stored instance rather than a new fragment. If the state adapter destroys a
        // page and asks again, it gets the same object back.
        return mItems.get(i).getFragment();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mItems.get(position).getTitle();
    }

    @Override
    public View getTabView(ViewGroup parent, int position) {
        // Inflating with a null parent means the layout params on the tab layout's root are not
        // applied. The strip sizes the cell when it adds it.
        View cell = LayoutInflater.from(context).inflate(R.layout.tab_message, null);
        ((TextView) cell.findViewById(R.id.title)).setText(mItems.get(position).getTitle());
        return cell;
    }

    @Override
    public void onTabSelected(View tabView) {
        // The selected state is set on the cell so that state-based drawables in its layout can
        // react, and the title gets the accent colour.
        tabView.setSelected(true);
        ((TextView) tabView.findViewById(R.id.title)).setTextColor(Color.parseColor("#31d75f"));
    }

    @Override
    public void onTabUnselected(View tabView) {
        // Undoes onTabSelected, returning the title to black.
        tabView.setSelected(false);
        ((TextView) tabView.findViewById(R.id.title)).setTextColor(Color.parseColor("#000000"));
    }
}
