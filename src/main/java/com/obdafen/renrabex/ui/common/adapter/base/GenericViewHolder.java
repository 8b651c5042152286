/*
 * Base RecyclerView view holder that binds its annotated view fields with ButterKnife as soon as
 * it is built. It also carries the item list, the owning adapter and a listener, which an adapter
 * hands it through the setters. These three references stay null until they are set, and the
 * getters return whatever was set last. setDataOnView does nothing here, so a subclass must
 * override it to show data.
 */
package com.obdafen.renrabex.ui.common.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;

import java.util.List;

public class GenericViewHolder extends RecyclerView.ViewHolder implements GenericInterfaceHolder {

    private List<Item> items;
    private BaseRecyclerAdapter adapterRecycler;
    private BaseInterfaceListener listener;

    public GenericViewHolder(View view) {
        super(view);
        // Binding runs in the base constructor, so a subclass's annotated fields are filled before
        // any setDataOnView call.
        ButterKnife.bind(this, view);
    }

    /**
     * Left empty, so a subclass that doesn't override it leaves its views unchanged.
     */
    @Override
    public void setDataOnView(Context context, Object object) {

    }

    public BaseRecyclerAdapter getAdapterRecycler() {
        return adapterRecycler;
    }

    public List<Item> getItems() {
        return items;
    }

    public BaseInterfaceListener getListener() {
        return listener;
    }

    public void setAdapterRecycler(BaseRecyclerAdapter adapterRecycler) {
        this.adapterRecycler = adapterRecycler;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setListener(BaseInterfaceListener listener) {
        this.listener = listener;
    }

}
