/*
 * No-op implementation of SellingListener, so callers override only the callbacks they need. It
 * also declares hooks outside the interface. The grid holder calls onBecomeStoreClick,
 * onGhostClick, onBoostCountClick and onFlagInfoTapped, so the listener given to SellingAdapter
 * must be of this class.
 */
package com.obdafen.renrabex.ui.selling.adapter;

import android.view.View;

import com.obdafen.renrabex.models.Product;

public class SellingListenerAdapter implements SellingListener {
    @Override
    public void onBoostRequested(Product product) {

    }

    public void onBoostExpired() {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onInsightsClick(int position) {

    }

    public void onMessageSelected(String message) {

    }

    @Override
    public void onDeleteClick(int position) {

    }

    @Override
    public void onMenuClick(View view, int position) {

    }

    @Override
    public void onBoostClick(View view, int position) {

    }


    /**
     * Called by the grid holder's main button when the product is in ghost mode.
     */
    public void onBecomeStoreClick() {

    }

    public void onGhostClick(Product product) {

    }

    public void onBoostCountClick(Product product) {

    }

    public void onFlagInfoTapped() {

    }

    public void onDismissItem(String tag) {

    }

    public void onAddAdClick() {

    }
}
