package com.obdafen.renrabex.ui.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.wallet.adapter.item.CoinPlansItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The wallet's row of coin plans: one card per plan the stand-in sells, the second one marked
 * popular when it carries a bonus, and a tap hands that plan on to be bought.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletAdapterTest {

    private Coin picked;

    @Test
    public void eachCoinPlanIsACardThatBuysIt() {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend.signUp("leila");
        List<Coin> coins = ok(ApiManager.getInstance().getPaymentService().getPlans(PurchaseType.COIN));
        CoinPlansItem plans = new CoinPlansItem();
        plans.setCoins(coins);
        WalletAdapter adapter = new WalletAdapter(app, Collections.<Item>singletonList(plans));
        adapter.setWalletListener(new WalletListener() {
            @Override
            public void onCoinClick(Coin coin) {
                picked = coin;
            }

            @Override
            public void onTopHeaderAction(String tag) {
            }
        });

        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);

        LinearLayout cards = row.itemView.findViewById(R.id.root);
        assertEquals(coins.size(), cards.getChildCount());
        View second = cards.getChildAt(1);
        assertEquals(String.valueOf(coins.get(1).getTotalCoins()), ((TextView) second.findViewById(R.id.coins)).getText().toString());
        assertEquals(app.getString(R.string.popular), ((TextView) second.findViewById(R.id.titleBest)).getText().toString());
        assertEquals(View.VISIBLE, second.findViewById(R.id.bestDealView).getVisibility());
        assertNull(picked);

        second.findViewById(R.id.shadowLayout).performClick();
        assertEquals(coins.get(1).getId(), picked.getId());
    }
}
