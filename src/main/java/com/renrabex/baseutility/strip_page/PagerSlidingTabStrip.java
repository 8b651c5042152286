/*
 * setViewPager builds one tab per adapter page, each with weight 1 so the tabs share the width,
 * and adds a listener to the pager. Scroll callbacks update currentPosition and currentOffset and
 * redraw. Selection marks tabs through the TabViewProvider callbacks or through View.setSelected.
 * onDraw reads the two fields to place the indicator, sliding it from a tab toward its right
 * neighbour. The pager needs its adapter before setViewPager is called, and tabs are built only
 * during that call.
 */
package com.renrabex.baseutility.strip_page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of equal-width tabs over a ViewPager, one per page, with a line under the selected tab
 * that follows the pager while it scrolls. A tap on a tab opens its page. The pager's adapter
 * gives the tab views when it is a TabViewProvider; otherwise each tab shows the page title.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface TabViewProvider {
        View getTabView(ViewGroup parent, int position);

        void onTabSelected(View tab);

        void onTabUnselected(View tab);
    }

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    private int currentPosition;
    private float currentOffset;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the container to the strip's width, so the zero-width
        // weighted tabs divide that width between them.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw unless this is cleared, and the indicator is drawn there.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Three dp in pixels: at density 2.0 the line is 6 px tall, and the int cast drops
        // fractions, so density 1.5 gives 4 rather than 4.5.
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(0xFF31D75F);
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    public void setViewPager(final ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The position is the left page of the pair being crossed, and the offset is the
                // fraction moved toward the next page, from 0 up to just under 1.
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Clearing first lets a later call rebuild the tabs from the adapter's current pages.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            if (adapter instanceof TabViewProvider) {
                tab = ((TabViewProvider) adapter).getTabView(tabsContainer, i);
            } else {
                TextView title = new TextView(getContext());
                title.setText(adapter.getPageTitle(i));
                title.setGravity(Gravity.CENTER);
                tab = title;
            }
            // A final copy made on each pass, so every click lambda keeps its own page index.
            final int position = i;
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Width 0 with weight 1: four tabs on a 1080 px strip get 270 px each.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Marks the tab of the page already shown, since onPageSelected only reports later
        // changes.
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View tab = tabsContainer.getChildAt(i);
            if (adapter instanceof TabViewProvider) {
                // With a provider the strip leaves styling to it and never sets the tab views'
                // selected state.
                if (i == position) {
                    ((TabViewProvider) adapter).onTabSelected(tab);
                } else {
                    ((TabViewProvider) adapter).onTabUnselected(tab);
                }
            } else {
                tab.setSelected(i == position);
            }
        }
        // Resetting the offset snaps the indicator under the chosen tab until the next scroll
        // callback moves it.
        currentPosition = position;
        currentOffset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Guards against an empty strip, or a position beyond the tabs built, before any child is
        // read.
        if (currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Sliding needs a right neighbour, so on the last tab the line stays under that tab.
        if (currentOffset > 0 && currentPosition + 1 < tabsContainer.getChildCount()) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Example: tab 0 spans 0 to 270 and tab 1 spans 270 to 540. At offset 0.5 the line
            // runs from 135 to 405.
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // A band indicatorHeight pixels tall along the strip's bottom edge.
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
