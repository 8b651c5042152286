/*
 * Supplies a ViewPager's pages and the tab strip's tab views from one list of StripPage entries,
 * each giving both the fragment for a page and the title on its tab. FragmentStatePagerAdapter
 * asks getItem for fragments, and PagerSlidingTabStrip calls getTabView to build tabs and the
 * select and unselect callbacks to restyle them.
 */
package com.obdafen.renrabex.ui.notification.adapter;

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

public class NotificationPagerAdapter extends FragmentStatePagerAdapter implements PagerSlidingTabStrip.TabViewProvider {
    private Context context;
    private List<StripPage> tabs;

    public NotificationPagerAdapter(Context context, FragmentManager fragmentManager, List<StripPage> tabs) {
        super(fragmentManager);

        this.tabs = tabs;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return tabs.get(position).getFragment();
    }

    @Override
    public View getTabView(ViewGroup parent, int position) {
        // Inflated with a null root, so the layout_ attributes on the tab layout's root have no
        // parent to apply to here.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_notifications, null);
        TextView textView = (TextView) view.findViewById(R.id.title);
        textView.setText(tabs.get(position).getTitle());

        return view;
    }

    @Override
    public void onTabSelected(View view) {
        // Selected state and title colour change together; onTabUnselected reverses both, so the
        // two methods must stay in step.
        view.setSelected(true);
        TextView t = (TextView) view.findViewById(R.id.title);
        t.setTextColor(Color.parseColor("#31d75f"));
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    @Override
    public void onTabUnselected(View view) {
        // Restores the unselected look: clears the selected state and sets the title back to its
        // plain colour.
        view.setSelected(false);
        TextView t = (TextView) view.findViewById(R.id.title);
        t.setTextColor(Color.parseColor("#000000"));
    }
}
