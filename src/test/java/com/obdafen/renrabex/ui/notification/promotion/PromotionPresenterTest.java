package com.obdafen.renrabex.ui.notification.promotion;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.notification.adapter.NotificationAdapter;
import com.obdafen.renrabex.ui.notification.adapter.items.DateItem;
import com.obdafen.renrabex.ui.notification.adapter.view_holders.promotion.ViewHolderAcountNotVerified;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PromotionPresenterTest {

    @Test
    public void promotionsLeaveActivityOutAndShowTheirOwnRow() {
        Context context = RuntimeEnvironment.getApplication();
        TestBackend.signUp("yasmine");
        int[] count = {-1};
        List<Item>[] shown = new List[1];
        new PromotionPresenter(new PromotionPresenter.PromotionView() {
            @Override
            public Context getViewContext() {
                return context;
            }

            @Override
            public void showItems(List<Item> items, int totalCount, boolean reset, boolean showProgress) {
                count[0] = totalCount;
                shown[0] = items;
            }

            @Override
            public void onItemsAdded() {
            }

            @Override
            public void onItemsLoaded() {
            }
        }).loadPage(0, 20, true, true);
        List<Item> items = TestBackend.await(() -> shown[0]);

        // A new user has a welcome (activity) and a reminder to verify the account (promotion).
        assertEquals(1, count[0]);
        assertEquals(2, items.size());
        assertTrue(items.get(0) instanceof DateItem);
        NotificationAdapter adapter = new NotificationAdapter(context, items);
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        assertEquals(ViewHolderAcountNotVerified.class, row.getClass());
    }
}
