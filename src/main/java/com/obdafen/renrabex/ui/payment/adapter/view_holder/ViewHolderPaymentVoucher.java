/*
 * Row holding a voucher code field and a redeem button. Typing turns the button blue while the
 * field has text and gray when it is empty. A tap passes the typed code to the
 * PaymentOptionListener only if there is text and a listener. Any focus change on the field asks
 * the listener to dismiss.
 */
package com.obdafen.renrabex.ui.payment.adapter.view_holder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.payment.adapter.PaymentOptionListener;

import ma.renrabex.R;

public class ViewHolderPaymentVoucher extends GenericViewHolder {

    private PaymentOptionListener listener;

    @BindView(R.id.voucherEdit)
    EditText editText;
    @BindView(R.id.button)
    Button button;

    public ViewHolderPaymentVoucher(View itemView) {
        super(itemView);
        // The watcher is attached once per holder, in the constructor, so editText must already be
        // bound when super returns; rebinding never adds a second watcher.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>0){
                    // This changes only the color; the button stays clickable while the field is
                    // empty, and redeemClick does the real length check.
                    button.setBackgroundResource(R.drawable.round_corner_blue);
                }else{
                    button.setBackgroundResource(R.drawable.round_corner_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void onEditFocusChanged(View v, boolean hasFocus) {
        // This runs on both gaining and losing focus, and listener stays null until the first
        // setDataOnView.
        if(listener!=null){
            listener.onDismiss();
        }
    }


    @OnClick
    void redeemClick(){
        if(editText.getText().length()>0 && listener!=null){
            listener.onVoucherEntered(editText.getText().toString());
        }
    }


    @Override
    public void setDataOnView(Context context, Object itemObject){
        super.setDataOnView(context,itemObject);
        listener = (PaymentOptionListener) getListener();

        // setOnFocusChangeListener replaces any earlier handler, so repeated binds of this holder
        // do not stack focus callbacks.
        editText.setOnFocusChangeListener(this::onEditFocusChanged);
    }


}
