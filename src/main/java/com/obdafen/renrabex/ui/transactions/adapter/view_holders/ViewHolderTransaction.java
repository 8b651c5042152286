/*
 * Binds the main transaction row. setDataOnView stores the listener, transaction and context, and
 * then bindViews picks an icon and title by payment method, formats the date and colors the price
 * and status by transaction status. bindPriceAndTitle is shared by every non-voucher method and
 * builds the price text plus a title chosen by the plan's purchase type. A tap on R.id.hover
 * reports the row's layout position to the listener.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obdafen.renrabex.model.PaymentMethod;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.TransactionStatus;
import com.obdafen.renrabex.model.VasType;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionItem;
import com.obdafen.renrabex.ui.transactions.adapter.listeners.TransactionListener;
import com.obdafen.renrabex.utils.FormatUtils;

import ma.renrabex.R;

public class ViewHolderTransaction extends GenericViewHolder {
    /**
     * Replaced on each bind and used by bindViews and bindPriceAndTitle for string lookups and
     * date formatting.
     */
    private Context context;
    @BindView(R.id.dateTextView)
    TextView dateTextView;
    @BindView(R.id.iconImage)
    ImageView iconImage;
    private TransactionListener listener;
    @BindView(R.id.priceTextview)
    TextView priceTextview;
    @BindView(R.id.status)
    TextView statusTextView;
    private Transaction transaction;
    @BindView(R.id.title)
    TextView titleTextView;

    public ViewHolderTransaction(View itemView) {
        super(itemView);
    }

    /**
     * Requires setDataOnView to have set transaction and context; a null transaction throws at the
     * first getType call.
     */
    private void bindViews() {
        if (this.transaction.getType() == PaymentMethod.VOUCHER) {
            this.iconImage.setImageResource(R.drawable.voucher_icon_trans);
            // The voucher code fills the code_promo format string; order and voucher must be
            // non-null for VOUCHER payments.
            this.titleTextView.setText(String.format(this.context.getString(R.string.code_promo), new Object[]{this.transaction.getOrder().getVoucher().getCode()}));
            // 4 is View.INVISIBLE, hiding the price while keeping its space; bindPriceAndTitle
            // makes it visible again for the other methods.
            this.priceTextview.setVisibility(4);
        } else if (this.transaction.getType() == PaymentMethod.WAFACASH) {
            this.iconImage.setImageResource(R.drawable.wafacash_icon);
            bindPriceAndTitle();
        } else if (this.transaction.getType() == PaymentMethod.CASHPLUS) {
            this.iconImage.setImageResource(R.drawable.cash_plus_icon);
            bindPriceAndTitle();
        } else if (this.transaction.getType() == PaymentMethod.VAS) {
            // The short-circuit keeps the Vas cast from running on a non-Vas plan, which gets the
            // boost icon like BOOST; FEATURE gets its own icon and any other boost type gets the
            // turbo icon.
            if (!(this.transaction.getVasPlan() instanceof Vas) || ((Vas) this.transaction.getVasPlan()).getVasBoostType() == VasType.BOOST) {
                this.iconImage.setImageResource(R.drawable.bosted_status_trans);
            } else if (((Vas) this.transaction.getVasPlan()).getVasBoostType() == VasType.FEATURE) {
                this.iconImage.setImageResource(R.drawable.feature_icon_trans);
            } else {
                this.iconImage.setImageResource(R.drawable.turbo_icon_trans);
            }
            bindPriceAndTitle();
        } else if (this.transaction.getType() == PaymentMethod.STORE_PLAN) {
            this.iconImage.setImageResource(R.drawable.store_icon_trans);
            bindPriceAndTitle();
        } else if (this.transaction.getType() == PaymentMethod.SMS) {
            this.iconImage.setImageResource(R.drawable.sms_icon);
            bindPriceAndTitle();
        } else if (this.transaction.getType() == PaymentMethod.PAYZONE) {
            this.iconImage.setImageResource(R.drawable.card_icon);
            bindPriceAndTitle();
        }
        // Same pattern as the sticky header, so row and header format the date alike.
        this.dateTextView.setText(FormatUtils.formatRelativeDateOrPattern(this.context, this.transaction.getCreatedDate(), "dd MMM yyyy"));
        // Price color and status background form three groups: COMLETED, PENDING, and every other
        // status, including NEW, which takes the red background.
        if (this.transaction.getStatus() == TransactionStatus.COMLETED) {
            this.priceTextview.setTextColor(Color.parseColor("#43DD7C"));
            this.statusTextView.setBackgroundResource(R.drawable.round_corner_green_transactions);
        } else if (this.transaction.getStatus() != TransactionStatus.PENDING) {
            this.statusTextView.setBackgroundResource(R.drawable.round_corner_red_transactions);
            this.priceTextview.setTextColor(Color.parseColor("#F63A60"));
        } else {
            this.priceTextview.setTextColor(Color.parseColor("#18B8EF"));
            this.statusTextView.setBackgroundResource(R.drawable.round_corner_blue_transactions);
        }
        // Labels are chosen apart from the colors; PENDING and any status not listed fall to
        // default, and a null status throws at this switch.
        switch (this.transaction.getStatus()) {
            case NEW:
                this.statusTextView.setText(R.string.is_new_status);
                break;
            case COMLETED:
                this.statusTextView.setText(R.string.completed);
                break;
            case ERROR:
                this.statusTextView.setText(R.string.error);
                break;
            case CANCELED:
                this.statusTextView.setText(R.string.canceled);
                break;
            case REJECTED:
                this.statusTextView.setText(R.string.rejected);
                break;
            default:
                this.statusTextView.setText(this.context.getString(R.string.pending));
                break;
        }
    }

    @SuppressLint({"DefaultLocale"})
    private void bindPriceAndTitle() {
        // 0 is View.VISIBLE, undoing the INVISIBLE that a recycled holder may carry from a VOUCHER
        // row.
        this.priceTextview.setVisibility(0);
        // Example: price 150 with currency "EUR" gives "150 EUR"; String.format uses the default
        // locale, which the annotation above acknowledges.
        this.priceTextview.setText(String.format("%d %s", new Object[]{Integer.valueOf(this.transaction.getPrice()), this.transaction.getCurrency()}));
        // Three cases fill these and share the single format call at the end; TURBO and FEATURE
        // set a fixed string and return early.
        TextView textView;
        String string;
        Object[] objArr;
        // The title follows the plan's purchase type, not the payment method, so every method
        // reaching here needs a non-null plan.
        if (this.transaction.getVasPlan().getVasType() == PurchaseType.STORE_PLAN) {
            textView = this.titleTextView;
            string = this.context.getString(R.string.store_abonement_for);
            objArr = new Object[]{this.transaction.getVasPlan().getPeriod().getMonths()};
        } else if (this.transaction.getVasPlan().getVasType() == PurchaseType.VAS) {
            // The Vas cast is reached only when the purchase type is VAS.
            if (((Vas) this.transaction.getVasPlan()).getVasBoostType() == VasType.TURBO) {
                this.titleTextView.setText(R.string.pack_turbo_for);
                return;
            } else if (((Vas) this.transaction.getVasPlan()).getVasBoostType() == VasType.FEATURE) {
                this.titleTextView.setText(R.string.feature_ad_for);
                return;
            } else if (this.transaction.getVasPlan().getPeriod().getDays() == 1) {
                textView = this.titleTextView;
                string = this.context.getString(R.string.boost_ad_for_day);
                objArr = new Object[]{this.transaction.getVasPlan().getPeriod().getDays()};
            } else {
                textView = this.titleTextView;
                string = this.context.getString(R.string.boost_ad_for_days);
                objArr = new Object[]{this.transaction.getVasPlan().getPeriod().getDays()};
            }
        } else {
            // Any other purchase type is titled with the plan's coin count.
            textView = this.titleTextView;
            string = this.context.getString(R.string.buy_babacash_count);
            objArr = new Object[]{this.transaction.getVasPlan().getCoins()};
        }
        textView.setText(String.format(string, objArr));
    }

    @OnClick({R.id.hover})
    void itemClick() {
        if (this.listener != null) {
            // getLayoutPosition is the position in the current layout, which can differ from the
            // adapter position while adapter changes are pending; it goes to onItemClick as is.
            this.listener.onItemClick(getLayoutPosition());
        }
    }

    @Override
    public void setDataOnView(Context context, Object t) {
        super.setDataOnView(context, t);
        // The adapter sets the listener just before this call; a null listener leaves taps
        // ignored.
        this.listener = (TransactionListener) getListener();
        this.transaction = ((TransactionItem) t).getTransaction();
        this.context = context;
        // Runs last because it reads the fields assigned above.
        bindViews();
    }
}
