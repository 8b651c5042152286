/*
 * Hosts three conversation lists (all, selling, buying) in a view pager with a tab strip, and owns
 * the selection mode that those lists follow. Selection mode is turned on only by the delete
 * option of the menu dialog. It is turned off by the cancel button, by a page change, or by a
 * child calling resetSelectionMode. Each change runs updateOptionsVisibility, which broadcasts a
 * bottom-bar open or close, swaps the cancel and options views, and tells every registered
 * listener the new state. Child pages register through addStateListener and read the flag with
 * isSelecting. onViewCreated must build the pages before the pager, because the adapter takes the
 * page list.
 */
package com.obdafen.renrabex.ui.conversation;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.strip_page.PagerSlidingTabStrip;
import com.renrabex.baseutility.strip_page.StripPage;
import com.renrabex.baseutility.utils.CustomViewPager;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.TradeType;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.conversation.adapter.TabPagerAdapter;
import com.obdafen.renrabex.ui.conversation.chats.FragmentConversations;
import com.obdafen.renrabex.ui.conversation.dialogs.MarkReadDeleteDialog;
import com.obdafen.renrabex.ui.conversation.messages.search.FragmentSearchMessages;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import ma.renrabex.R;

public class FragmentConversationsTabHost extends BaseFragment {
    @BindView(R.id.optionsView)
    LinearLayout optionsView;
    @BindView(R.id.menu)
    View menuView;
    @BindView(R.id.cancelButtonView)
    RelativeLayout cancelButtonView;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip slidingTabStrip;
    /**
     * True while the user is picking conversations to delete. It starts false and becomes true
     * only through the dialog's delete option.
     */
    private boolean selecting;
    // only the keys are used; the map serves as a set of listeners
    private HashMap<OnStateChangedListener, String> stateListeners = new HashMap<>();
    /**
     * Stays null until onViewCreated runs, which is why buttonMenuClick checks it before indexing.
     */
    private List<StripPage> pages;

    /**
     * The bundle is empty, so the fragment carries no arguments of its own.
     */
    public static FragmentConversationsTabHost newInstance() {
        Bundle bundle = new Bundle();

        FragmentConversationsTabHost HostFragment = new FragmentConversationsTabHost();
        HostFragment.setArguments(bundle);

        return HostFragment;
    }

    /**
     * The order of adding fixes the tab positions: 0 is all conversations (null filter), 1 is
     * selling, and 2 is buying. buttonMenuClick depends on this when it maps the current pager
     * index back to a page.
     */
    private void setupTabs() {
        pages = new Vector<>();

        StripPage page = new StripPage();
        page.setTitle(getString(R.string.all_messages));
        page.setFragment(FragmentConversations.newInstance(null));
        pages.add(page);

        page = new StripPage();
        page.setTitle(getString(R.string.selling_messages));
        page.setFragment(FragmentConversations.newInstance(TradeType.SELLING));
        pages.add(page);

        page = new StripPage();
        page.setTitle(getString(R.string.buing_messages));
        page.setFragment(FragmentConversations.newInstance(TradeType.BUYING));
        pages.add(page);
    }

    /**
     * The adapter gets the same list object as pages, so the fragments it serves are the instances
     * created in setupTabs.
     */
    private void setupViewPager() {
        TabPagerAdapter mAdapter = new TabPagerAdapter(getContext(), getChildFragmentManager(), pages);

        mViewPager.setPagingEnabled(false);
        mViewPager.setAdapter(mAdapter);
        // ViewPager keeps this many pages on each side of the current one. With three pages, all
        // three fragments stay alive, and so do their broadcast receivers and state listeners.
        mViewPager.setOffscreenPageLimit(3);

        slidingTabStrip.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching tabs always leaves selection mode, so a selection never carries over
                // to another page.
                selecting = false;
                updateOptionsVisibility();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * Both branches notify every listener with the same value as selecting. The HashMap gives the
     * listeners no fixed order.
     */
    private void updateOptionsVisibility() {
        if (selecting) {
            broadcast(AppConstants.CLOSE_BOTTOM_BAR, null, FragmentConversationsTabHost.class.getName());
            cancelButtonView.setVisibility(View.VISIBLE);
            optionsView.setVisibility(View.GONE);

            for (Map.Entry<OnStateChangedListener, String> entry : stateListeners.entrySet()) {
                entry.getKey().onStateChanged(true);
            }

        } else {
            broadcast(AppConstants.OPEN_BOTTOM_BAR, null, FragmentConversationsTabHost.class.getName());
            cancelButtonView.setVisibility(View.GONE);
            optionsView.setVisibility(View.VISIBLE);

            for (Map.Entry<OnStateChangedListener, String> entry : stateListeners.entrySet()) {
                entry.getKey().onStateChanged(false);
            }
        }
    }

    /**
     * Mark-read sends MARK_CONVERSATIONS_READ, which each page's receiver handles by marking all
     * of its conversations read. Delete only enters selection mode; nothing is removed until a
     * later broadcast.
     */
    private void showMenuDialog(View v) {
        new MarkReadDeleteDialog(activity, v, new MarkReadDeleteDialog.MarkReadDeleteListener() {
            @Override
            public void onMarkRead() {
                broadcast(AppConstants.MARK_CONVERSATIONS_READ, null, FragmentConversationsTabHost.class.getName());
            }

            @Override
            public void onDelete() {
                selecting = true;
                updateOptionsVisibility();
            }

        }).show();
    }

    /**
     * The listener is the map key, so a listener that equals one already stored replaces it
     * instead of being added twice.
     */
    public void addStateListener(OnStateChangedListener onStateChangedListener) {
        stateListeners.put(onStateChangedListener, "");
    }

    /**
     * Called by a child page after its selected items are removed, and runs the same path as the
     * cancel button.
     */
    public void resetSelectionMode() {
        selecting = false;
        updateOptionsVisibility();
    }

    public boolean isSelecting() {
        return selecting;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversation_tab_host;
    }

    /**
     * The binding class wires this to the search view.
     */
    @OnClick
    void buttonClick() {
        start(FragmentSearchMessages.newInstance());
    }

    /**
     * The cast holds because setupTabs only stores FragmentConversations pages. The dialog opens
     * only when the visible page has at least one conversation.
     */
    @OnClick
    void buttonMenuClick(View v) {
        if (pages != null && pages.size() > 0) {
            if (((FragmentConversations) pages.get(mViewPager.getCurrentItem()).getFragment()).hasConversations()) {
                showMenuDialog(v);
            }
        }
    }

    @OnClick
    void cancelClick(View v) {
        selecting = false;
        updateOptionsVisibility();
    }

    /**
     * Every page reports its own count here, so the menu shows whatever the last page to report
     * had. For example, a count of 0 hides the menu and 5 shows it.
     */
    public void updateMenuVisibility(int count) {
        menuView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        super.onViewCreated(savedInstanceState);

        // This must run before setupViewPager, or the adapter would receive a null list.
        setupTabs();
        setupViewPager();

    }

    /**
     * Implemented by child pages, which get true when selection starts and false when it ends.
     */
    public interface OnStateChangedListener {
        void onStateChanged(boolean selecting);
    }
}
