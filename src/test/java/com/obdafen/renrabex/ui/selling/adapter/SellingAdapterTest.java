/*
 * Binds one row of every selling kind through SellingAdapter and checks which view holder each one
 * gets. The items are active, sold and refused product rows plus a placeholder, first in list
 * mode, then in grid mode, followed by a banner and a limit-ads row: ten rows in all. For each
 * position a holder is created for that position's view type and bound, and its class's simple
 * name is recorded. Product rows must also show their title, and the joined names must match the
 * expected order exactly.
 */
package com.obdafen.renrabex.ui.selling.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.selling.adapter.item.ActiveSellingItem;
import com.obdafen.renrabex.ui.selling.adapter.item.LimitAdsItem;
import com.obdafen.renrabex.ui.selling.adapter.item.PlaceholderItem;
import com.obdafen.renrabex.ui.selling.adapter.item.ProductItem;
import com.obdafen.renrabex.ui.selling.adapter.item.RefusedSellingItem;
import com.obdafen.renrabex.ui.selling.adapter.item.SellingBannerItem;
import com.obdafen.renrabex.ui.selling.adapter.item.SoldSellingItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SellingAdapterTest {

    @Test
    public void eachRowKindBindsOnItsLayoutInListAndGridMode() {
        TestBackend.signUp("kenza");
        SessionManager.getInstance().getUser().setLocation(TestBackend.location());
        List<Item> items = new ArrayList<>();
        for (boolean grid : new boolean[]{false, true}) {
            for (ProductItem row : new ProductItem[]{new ActiveSellingItem(), new SoldSellingItem(), new RefusedSellingItem()}) {
                // Each product row gets its own newly posted product, all with one title, so a
                // single title check covers every kind.
                row.setProduct(TestBackend.postProduct("Lot de livres"));
                row.setGridMode(grid);
                items.add(row);
            }
            // The placeholder follows the three product rows. It is expected as
            // ViewHolderSellingDefault in list mode and ViewHolderPlaceHolder in grid mode.
            PlaceholderItem placeholder = new PlaceholderItem();
            placeholder.setGridMode(grid);
            items.add(placeholder);
        }
        items.add(new SellingBannerItem());
        items.add(new LimitAdsItem());
        SellingAdapter adapter = new SellingAdapter(RuntimeEnvironment.getApplication(), items);
        adapter.setListener(new SellingListenerAdapter());
        // Serves only as the inflation parent for each holder.
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        List<String> holders = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // A holder is made per position instead of being recycled, so every view type gets
            // inflated and bound.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            holders.add(holder.getClass().getSimpleName());
            // Only product rows carry a titleProd view.
            if (items.get(i) instanceof ProductItem) {
                assertEquals("Lot de livres", ((TextView) holder.itemView.findViewById(R.id.titleProd)).getText().toString());
            }
        }
        // One name per row, in item order: four list rows, four grid rows, then the banner and the
        // limit-ads row.
        assertEquals("[ViewHolderActiveSelling, ViewHolderSellingSold, ViewHolderSellingRefused, ViewHolderSellingDefault, "
                + "ViewHolderActiveSellingGrid, ViewHolderSellingSoldGrid, ViewHolderSellingRefusedGrid, ViewHolderPlaceHolder, "
                + "ViewHolderSellingBanner, ViewHolderHasLimitAds]", holders.toString());
    }
}
