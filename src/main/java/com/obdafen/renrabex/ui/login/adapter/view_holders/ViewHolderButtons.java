/*
 * Row holder for a ButtonsItem. Binding copies the label, its color and the icon and background
 * resources onto the views, and hides or shows the two divider views together. A tap on the button
 * sends the item's action value to the DefaultLoginListener through onTextChanged, so the listener
 * tells buttons apart by that string.
 */
package com.obdafen.renrabex.ui.login.adapter.view_holders;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.model.ButtonsItem;

import ma.renrabex.R;

public class ViewHolderButtons extends GenericViewHolder {

    @BindView(R.id.textButton)
    TextView textView;

    @BindView(R.id.img)
    ImageView imageView;

    @BindView(R.id.buttonLogIn)
    Button button;

    @BindView(R.id.left)
    View left;

    @BindView(R.id.right)
    View right;

    private DefaultLoginListener listener;
    private ButtonsItem item;

    public ViewHolderButtons(View itemView) {
        super(itemView);
    }


    @OnClick(R.id.buttonLogIn)
    void click() {
        listener.onTextChanged(item.getActionValue());
    }

    @Override
    public void setDataOnView(Context context, Object data) {
        super.setDataOnView(context, data);
        item = (ButtonsItem) data;
        // The cast throws unless the adapter's listener is a DefaultLoginListener; the listener is
        // fetched again on every bind.
        listener = (DefaultLoginListener) getListener();
        textView.setText(item.getText());
        textView.setTextColor(item.getTextColor());
        imageView.setImageResource(item.getImageResId());
        button.setBackgroundResource(item.getBackgroundResId());

        // GONE rather than INVISIBLE, so hidden dividers take no space.
        int visibilityDividers = item.isHideDividers() ? View.GONE : View.VISIBLE;

        left.setVisibility(visibilityDividers);
        right.setVisibility(visibilityDividers);
    }
}
