/*
 * Draws a row of coin plans by rebuilding its container on every bind. It adds one inflated plan
 * view per coin with equal weight, or one invisible placeholder when the list is empty. bindPlan
 * fills each view from its Coin and styles it by position: first plain, second as the green
 * popular offer, third and later as the red best offer. The badge and border show only when the
 * coin has a bonus. Tapping a plan's shadow layout passes its Coin to onCoinClick.
 */
package com.obdafen.renrabex.ui.wallet.adapter.view_holders;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renrabex.baseutility.utils.ShadowLayout;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.wallet.adapter.WalletListener;
import com.obdafen.renrabex.ui.wallet.adapter.item.CoinPlansItem;

import ma.renrabex.R;

public class ViewHolderWalletPlans extends GenericViewHolder {

    @BindView(R.id.root)
    LinearLayout linearLayout;

    private WalletListener listener;

    public ViewHolderWalletPlans(View itemView) {
        super(itemView);
    }

    @Override
    public void setDataOnView(Context context, Object o) {
        super.setDataOnView(context, o);
        listener = (WalletListener) getListener();
        CoinPlansItem coinsPlans = (CoinPlansItem) o;
        // Old plan views are removed first; a recycled holder would otherwise keep the previous
        // item's plans and add to them.
        linearLayout.removeAllViews();

        // For an empty list an INVISIBLE plan is added, so the row keeps a plan's space instead of
        // collapsing.
        if(coinsPlans.getCoins().size()>0) {
            for (int i = 0; i < coinsPlans.getCoins().size(); i++) {
                // Inflated with attachToRoot false and added once by addView below.
                View view = LayoutInflater.from(context).inflate(R.layout.item_coin_plan, linearLayout, false);


                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                // Weight 1 on every plan shares the container's spare space evenly among them
                // along its orientation.
                params.weight = 1f;
                view.setLayoutParams(params);
                bindPlan(view, i, coinsPlans.getCoins().get(i));
                linearLayout.addView(view);
            }
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_coin_plan, linearLayout, false);
            view.setVisibility(View.INVISIBLE);
            linearLayout.addView(view);
        }
    }

    private void bindPlan(View view, int position, Coin coin) {

        TextView coins = view.findViewById(R.id.coins);
        TextView coinsOld = view.findViewById(R.id.coinsOld);
        TextView dhCoins = view.findViewById(R.id.dhCoins);
        TextView titleBestDeal = view.findViewById(R.id.titleBest);
        RelativeLayout border = view.findViewById(R.id.border);
        View bestDeal = view.findViewById(R.id.bestDealView);
        View liens = view.findViewById(R.id.lins);
        ImageView imageCenter = view.findViewById(R.id.imageCenter);
        ImageView unselect = view.findViewById(R.id.roundImageLayout);
        ShadowLayout shadowLayout = view.findViewById(R.id.shadowLayout);
        // Clicks are caught on the shadow layout, not the whole plan view; the lambda captures
        // this plan's coin.
        shadowLayout.setOnClickListener((v)->onPlanClick(coin, v));

        // OR adds the strike-through flag to the existing paint flags instead of replacing them.
        coinsOld.setPaintFlags(coinsOld.getPaintFlags()   | Paint.STRIKE_THRU_TEXT_FLAG);
        coins.setText(String.valueOf(coin.getTotalCoins()));
        // For example, price 50 with currency "EUR" shows "50 EUR".
        dhCoins.setText(String.format("%s %s", String.valueOf(coin.getTotalPrice()), coin.getCurrency()));
        // The crossed-out count is the total without the bonus: 120 coins with a bonus of 20 shows
        // 100.
        coinsOld.setText(String.valueOf(coin.getTotalCoins() - coin.getBonus()));
        // Position 0 never gets the badge or border. liens shows only when there is a bonus, and
        // INVISIBLE otherwise keeps its space.
        if(position == 0) {
            bestDeal.setVisibility(View.GONE);
            border.setVisibility(View.GONE);
            unselect.setVisibility(View.VISIBLE);

            if(coin.getBonus() > 0)
                liens.setVisibility(View.VISIBLE);
            else
                liens.setVisibility(View.INVISIBLE);
            shadowLayout.refreshShadow();

        }else if(position == 1) {
            // Positions 1 and above differ only in border and badge drawables and badge text;
            // without a bonus they fall back to the plain look of position 0.
            if(coin.getBonus() > 0) {
                liens.setVisibility(View.VISIBLE);
                bestDeal.setVisibility(View.VISIBLE);
                border.setVisibility(View.VISIBLE);
                border.setBackgroundResource(R.drawable.round_corner_border_green);
                bestDeal.setBackgroundResource(R.drawable.round_corner_green_wallet);
                titleBestDeal.setText(R.string.popular);
                unselect.setVisibility(View.INVISIBLE);
                shadowLayout.refreshShadow();
            }else {
                bestDeal.setVisibility(View.GONE);
                border.setVisibility(View.GONE);
                unselect.setVisibility(View.VISIBLE);
                liens.setVisibility(View.INVISIBLE);
                shadowLayout.refreshShadow();
            }
        }
        else {
            if(coin.getBonus() > 0) {
                liens.setVisibility(View.VISIBLE);
                bestDeal.setVisibility(View.VISIBLE);
                border.setVisibility(View.VISIBLE);
                border.setBackgroundResource(R.drawable.round_corner_border_red);
                bestDeal.setBackgroundResource(R.drawable.round_corner_red_wallet);
                titleBestDeal.setText(R.string.best_offer);
                unselect.setVisibility(View.INVISIBLE);
                shadowLayout.refreshShadow();
            }else {
                bestDeal.setVisibility(View.GONE);
                border.setVisibility(View.GONE);
                unselect.setVisibility(View.VISIBLE);
                liens.setVisibility(View.INVISIBLE);
                shadowLayout.refreshShadow();
            }
        }

        // Positions 0 and 1 have their own drawables; every position from 2 up shares the third.
        imageCenter.setImageResource(position==0?R.drawable.coin_offre_1:(position==1?R.drawable.coin_offre_2:R.drawable.coin_offre_3));

    }

    /**
     * Uses the listener cached at bind time; nothing happens if it was null then.
     */
    private void onPlanClick(Coin coin, View v) {
        if (listener != null) {
            listener.onCoinClick(coin);
        }
    }
}
