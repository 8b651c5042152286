/*
 * Builds a RecyclerView list of login and store-setup rows from a mixed List<Item>.
 * getItemViewType maps each item's class to an integer id, and onCreateViewHolder turns that id
 * into an inflated layout with its matching holder. onBindViewHolder then gives the holder this
 * adapter, the listener and the item to render. Ids 1 to 9 are paired by hand across the two
 * methods, so a new item type needs a branch in both. Any item class that is not matched becomes
 * id 0 and gets the default layout.
 */
package com.obdafen.renrabex.ui.login.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrabex.baseutility.recyclerview_utils.adapter.BaseRecyclerAdapter;
import com.obdafen.renrabex.ui.become_store.adapter.items.LocationItem;
import com.obdafen.renrabex.ui.become_store.adapter.items.PhotoItem;
import com.obdafen.renrabex.ui.become_store.adapter.items.PlaceholderItem;
import com.obdafen.renrabex.ui.become_store.adapter.items.SuccessItem;
import com.obdafen.renrabex.ui.become_store.adapter.view_holders.ViewHolderChooseAddress;
import com.obdafen.renrabex.ui.become_store.adapter.view_holders.ViewHolderSuccessCreated;
import com.obdafen.renrabex.ui.become_store.adapter.view_holders.ViewHolderUploadPhoto;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.base.ViewHolderDefault;
import com.obdafen.renrabex.ui.login.adapter.model.ButtonsItem;
import com.obdafen.renrabex.ui.login.adapter.model.DividerItem;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextChangeItem;
import com.obdafen.renrabex.ui.login.adapter.model.EditTextItem;
import com.obdafen.renrabex.ui.login.adapter.model.WelcomeItem;
import com.obdafen.renrabex.ui.login.adapter.view_holders.ViewHolderButtons;
import com.obdafen.renrabex.ui.login.adapter.view_holders.ViewHolderEditText;
import com.obdafen.renrabex.ui.login.adapter.view_holders.ViewHolderEditTextChange;
import com.obdafen.renrabex.ui.login.adapter.view_holders.ViewHolderLoginForm;
import com.obdafen.renrabex.ui.login.adapter.view_holders.ViewHolderUploadPhotoCover;
import com.obdafen.renrabex.ui.login.adapter.view_holders.ViewHolderWelcome;

import java.util.List;

import ma.renrabex.R;

public class LoginAdapter extends BaseRecyclerAdapter {


    /**
     * The same list reference handed to the base adapter; adapter positions index into it.
     */
    private List<Item> items;
    private Context context;
    /**
     * Null until setListener runs; whatever it holds is passed to every holder at bind time.
     */
    private DefaultLoginListener listener;

    public LoginAdapter(Context context, List<Item> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    /**
     * The checks run in order, so if one item class extends another the first matching branch
     * wins. The ids follow no order: for example, EditTextChangeItem is 7 while PhotoItem is 5.
     */
    @Override
    public int getItemViewType(int position) {
        // View type ids must match the cases in onCreateViewHolder
        if (items.get(position) instanceof WelcomeItem) {
            return 1;
        } else if (items.get(position) instanceof ButtonsItem) {
            return 2;
        } else if (items.get(position) instanceof DividerItem) {
            return 3;
        } else if (items.get(position) instanceof EditTextItem) {
            return 4;
        } else if (items.get(position) instanceof EditTextChangeItem) {
            return 7;
        } else if (items.get(position) instanceof PhotoItem) {
            return 5;
        } else if (items.get(position) instanceof PlaceholderItem) {
            return 8;
        } else if (items.get(position) instanceof SuccessItem) {
            return 6;
        } else if (items.get(position) instanceof LocationItem) {
            return 9;
        }
        // Every other item class falls to 0, which onCreateViewHolder serves with item_default and
        // ViewHolderDefault.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case 1:
                // attachToRoot is false because RecyclerView adds the row itself; the parent only
                // supplies layout params.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_login, parent, false);
                viewHolder = new ViewHolderWelcome(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_with, parent, false);
                viewHolder = new ViewHolderButtons(view);
                break;
            // DividerItem rows use the item_or_log_in layout with ViewHolderLoginForm.
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_or_log_in, parent, false);
                viewHolder = new ViewHolderLoginForm(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_in_edit, parent, false);
                viewHolder = new ViewHolderEditText(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_photo, parent, false);
                viewHolder = new ViewHolderUploadPhoto(view);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_success_create_store, parent, false);
                viewHolder = new ViewHolderSuccessCreated(view);
                break;
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_edit, parent, false);
                viewHolder = new ViewHolderEditTextChange(view);
                break;
            // PlaceholderItem rows get the cover-upload holder from the login package, not the
            // become_store one.
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_photo_cover, parent, false);
                viewHolder = new ViewHolderUploadPhotoCover(view);
                break;
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_address, parent, false);
                viewHolder = new ViewHolderChooseAddress(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_default, parent, false);
                viewHolder = new ViewHolderDefault(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder built in onCreateViewHolder must be a GenericViewHolder, or this cast
        // throws ClassCastException.
        GenericViewHolder viewHolder = (GenericViewHolder) holder;
        viewHolder.setAdapterRecycler(this);
        // If setListener has not been called yet, the holder receives null.
        viewHolder.setListener(listener);
        // Binding uses the context given to the constructor, not the parent's context.
        viewHolder.setDataOnView(context, items.get(position));
    }

    public void setListener(DefaultLoginListener listener) {
        this.listener = listener;
    }
}
