/*
 * Fills one transaction row in the detail list. setDataOnView casts the adapter item and stores
 * the transaction and context in fields, then calls bindTransaction. bindTransaction picks the
 * icon by payment method and hands price and title to bindPriceAndTitle. It then sets the date,
 * the time and the status label and colours. Both bind methods read the stored fields, so they
 * only work after setDataOnView has set them.
 */
package com.obdafen.renrabex.ui.transactions.adapter.view_holders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obdafen.renrabex.model.PaymentMethod;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.TransactionStatus;
import com.obdafen.renrabex.model.VasType;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.Vas;
import com.obdafen.renrabex.ui.common.adapter.base.GenericViewHolder;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionDetailItem;
import com.obdafen.renrabex.utils.FormatUtils;

import ma.renrabex.R;

public class ViewHolderTransactionDetail extends GenericViewHolder {

    /**
     * Kept from the last setDataOnView call; the transaction below is taken from it.
     */
    private TransactionDetailItem item;
    private Transaction transaction;
    /**
     * Context from the last bind, used to resolve the format strings and date formatting.
     */
    private Context context;

    /**
     * These package-private fields are assigned by ViewHolderTransactionDetail_ViewBinding from
     * the item view and set to null again by its unbind.
     */
    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.priceTextview)
    TextView priceTextview;
    @BindView(R.id.date)
    TextView dateTextView;
    @BindView(R.id.status)
    TextView statusTextView;
    @BindView(R.id.iconImage)
    ImageView iconImage;
    @BindView(R.id.time)
    TextView timeTextView;
    @BindView(R.id.smsPaymentText)
    TextView smsPaymentTextView;

    public ViewHolderTransactionDetail(View itemView) {
        super(itemView);
    }

    /**
     * Needs transaction and context set. Any payment type not matched below leaves the icon, title
     * and price as a recycled holder last set them.
     */
    private void bindTransaction() {

        // Hidden first so a recycled holder that showed an SMS transaction does not keep the note;
        // only the SMS branch shows it again.
        smsPaymentTextView.setVisibility(View.GONE);

        // The voucher title reads the code through the order, so order and voucher must be
        // non-null here. INVISIBLE hides the price but keeps its space in the layout.
        if (transaction.getType() == PaymentMethod.VOUCHER) {
            iconImage.setImageResource(R.drawable.voucher_icon_trans);
            titleTextView.setText(String.format(context.getString(R.string.code_promo), transaction.getOrder().getVoucher().getCode()));
            priceTextview.setVisibility(View.INVISIBLE);
        } else if (transaction.getType() == PaymentMethod.WAFACASH) {
            iconImage.setImageResource(R.drawable.wafacash_icon);
            bindPriceAndTitle();
        } else if (transaction.getType() == PaymentMethod.CASHPLUS) {
            iconImage.setImageResource(R.drawable.cash_plus_icon);
            bindPriceAndTitle();
        } else if (transaction.getType() == PaymentMethod.VAS) {
            // A Vas plan whose boost type is not BOOST gets the feature icon for FEATURE and the
            // turbo icon for any other type. A BOOST plan, or a plan that is not a Vas instance,
            // gets the boosted icon. For example, a Vas with TURBO shows the turbo icon.
            if (transaction.getVasPlan() instanceof Vas && ((Vas) transaction.getVasPlan()).getVasBoostType() != VasType.BOOST) {
                if (((Vas) transaction.getVasPlan()).getVasBoostType() == VasType.FEATURE) {
                    iconImage.setImageResource(R.drawable.feature_icon_trans);
                } else {
                    iconImage.setImageResource(R.drawable.turbo_icon_trans);
                }
            } else {
                iconImage.setImageResource(R.drawable.bosted_status_trans);
            }
            bindPriceAndTitle();
        } else if (transaction.getType() == PaymentMethod.STORE_PLAN){
            iconImage.setImageResource(R.drawable.store_icon_trans);
            bindPriceAndTitle();
        } else if (transaction.getType() == PaymentMethod.SMS) {
            smsPaymentTextView.setVisibility(View.VISIBLE);
            iconImage.setImageResource(R.drawable.sms_icon);
            bindPriceAndTitle();
        } else if (transaction.getType() == PaymentMethod.PAYZONE) {
            iconImage.setImageResource(R.drawable.card_icon);
            bindPriceAndTitle();
        }

        // The same created date is formatted twice, once with a day-month-year pattern for the
        // date view and once with hours and minutes for the time view.
        dateTextView.setText(FormatUtils.formatRelativeDateOrPattern(context, transaction.getCreatedDate(), "dd MMM yyyy"));
        timeTextView.setText(FormatUtils.formatRelativeDateOrPattern(context, transaction.getCreatedDate(), "HH:mm"));

        // Three styles set price colour and badge background together: one for the completed
        // status, one for pending, and a shared one for every other status, NEW included.
        if (transaction.getStatus() == TransactionStatus.COMLETED) {
            priceTextview.setTextColor(Color.parseColor("#43DD7C"));
            statusTextView.setBackgroundResource(R.drawable.round_corner_green_transactions);
        } else if (transaction.getStatus() != TransactionStatus.PENDING) {
            statusTextView.setBackgroundResource(R.drawable.round_corner_red_transactions);
            priceTextview.setTextColor(Color.parseColor("#F63A60"));
        } else {
            priceTextview.setTextColor(Color.parseColor("#18B8EF"));
            statusTextView.setBackgroundResource(R.drawable.round_corner_blue_transactions);
        }

        // The label is chosen separately from the colours. PENDING and any status not listed fall
        // to the default pending text.
        switch (transaction.getStatus()) {
            case CANCELED:
                statusTextView.setText(R.string.canceled);
                break;
            case COMLETED:
                statusTextView.setText(R.string.completed);
                break;
            case ERROR:
                statusTextView.setText(R.string.error);
                break;
            case REJECTED:
                statusTextView.setText(R.string.rejected);
                break;
            case NEW:
                statusTextView.setText(R.string.is_new_status);
                break;
            default:
                statusTextView.setText(context.getString(R.string.pending));
                break;
        }

    }

    /**
     * The price is formatted with %d and the default locale. getPrice must therefore be an
     * integral type, or String.format throws IllegalFormatConversionException.
     */
    @SuppressLint("DefaultLocale")
    private void bindPriceAndTitle() {
        // Restored to VISIBLE because a recycled holder may still hold the voucher branch's
        // INVISIBLE.
        priceTextview.setVisibility(View.VISIBLE);
        // For example, price 50 with currency X is shown as "50 X".
        priceTextview.setText(String.format("%d %s", transaction.getPrice(), transaction.getCurrency()));

        // The title depends on the plan's purchase type, so getVasPlan must be non-null on every
        // path that calls this method. A store plan fills its string with the period in months.
        if (transaction.getVasPlan().getVasType() == PurchaseType.STORE_PLAN) {
            titleTextView.setText(String.format(context.getString(R.string.store_abonement_for), transaction.getVasPlan().getPeriod().getMonths()));
        } else if (transaction.getVasPlan().getVasType() == PurchaseType.VAS) {
            // Turbo and feature plans use fixed strings without a count. Other VAS plans fall to
            // the boost strings below, which take a day count.
            if (((Vas) transaction.getVasPlan()).getVasBoostType() == VasType.TURBO) {
                titleTextView.setText(R.string.pack_turbo_for);
            } else if (((Vas) transaction.getVasPlan()).getVasBoostType() == VasType.FEATURE) {
                titleTextView.setText(R.string.feature_ad_for);
            } else if (transaction.getVasPlan().getPeriod().getDays() == 1) {
                titleTextView.setText(String.format(context.getString(R.string.boost_ad_for_day), transaction.getVasPlan().getPeriod().getDays()));
            } else {
                titleTextView.setText(String.format(context.getString(R.string.boost_ad_for_days), transaction.getVasPlan().getPeriod().getDays()));
            }
        } else {
            // Any other purchase type is shown as a purchase of the plan's coin count.
            titleTextView.setText(String.format(context.getString(R.string.buy_babacash_count), transaction.getVasPlan().getCoins()));
        }
    }


    /**
     * Stores item, transaction and context before bindTransaction, which reads all three. The item
     * must be a TransactionDetailItem or the cast throws ClassCastException.
     */
    @Override
    public void setDataOnView(Context context, Object item) {
        super.setDataOnView(context, item);
        this.item = (TransactionDetailItem) item;
        this.transaction = this.item.getTransaction();
        this.context = context;
        bindTransaction();
    }
}
