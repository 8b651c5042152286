/*
 * Loads one transaction by id and turns it into the detail screen's items: a detail row, at most
 * one status row, then a number row for some payment methods. For a pending WAFACASH or CASHPLUS
 * transaction it also parses the creation and expiration dates as UTC and runs a one-second
 * countdown that reports the remaining share of the period and a clock string. setTransactionId
 * must be called before loadTransaction, and items is the same list the view's adapter shows.
 * unsubscribeAll only cancels the timer.
 */
package com.obdafen.renrabex.ui.transactions;

import android.os.CountDownTimer;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.model.PaymentMethod;
import com.obdafen.renrabex.model.TransactionStatus;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.transactions.adapter.items.CompletedSmsItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.PendingSmsItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionDetailItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionNumberItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.WafaCashCodeItem;
import com.obdafen.renrabex.utils.FormatUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TransactionDetailPresenter extends BasePresenter {

    private CountDownTimer timer;

    private TransactionDetailView view;

    private String transactionId;

    private Transaction transaction;

    private List<Item> items = new ArrayList<>();

    private SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO, Locale
            .getDefault());

    TransactionDetailPresenter(TransactionDetailView view) {
        super(view);
        this.view = view;
    }

    private void startTimer(long duration, long left) {
        // duration is in seconds and left in milliseconds. CountDownTimer ticks every 1000 ms
        // until left has elapsed; when left is zero or negative it finishes at once and no
        // progress is reported.
        timer = new CountDownTimer(left, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // Ticks give milliseconds; they are turned into whole seconds to match duration.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                float progress = calculateProgress(duration, seconds);

                view.updateProgress(progress, FormatUtils.formatClockTime(millisUntilFinished));

            }

            @Override
            public void onFinish() {
            }
        }.start();
    }

    // Remaining time as a percentage of the whole duration.
    private float calculateProgress(long diff, long left) {

        // With a duration of 3600 s and 900 s left this returns 25.0; a zero duration throws
        // nothing but gives infinity, or NaN when left is also 0.
        return left * 100f / diff;

    }

    /**
     * Returns the list itself, which buildItems appends to and the adapter displays.
     */
    List<Item> getItems() {
        return items;
    }

    private void buildItems() {

        // The detail row is always first.
        TransactionDetailItem detailItem = new TransactionDetailItem();
        detailItem.setTransaction(transaction);
        items.add(detailItem);

        // Pending WAFACASH or CASHPLUS adds the code row and starts the countdown; pending SMS
        // adds the pending row; COMLETED SMS adds the completed row; any other type and status
        // pair adds no status row.
        if((transaction.getType() == PaymentMethod.WAFACASH || transaction.getType() ==
                PaymentMethod.CASHPLUS) && transaction.getStatus() == TransactionStatus
                .PENDING){
            WafaCashCodeItem wfItem = new WafaCashCodeItem();
            wfItem.setTransaction(transaction);
            items.add(wfItem);
            scheduleCountdown();
        }else if(transaction.getType() == PaymentMethod.SMS && transaction.getStatus() == TransactionStatus
                .PENDING){
            PendingSmsItem smsItem = new PendingSmsItem();
            smsItem.setTransaction(transaction);
            items.add(smsItem);
        }else if(transaction.getType() == PaymentMethod.SMS && transaction.getStatus() == TransactionStatus
                .COMLETED){
            CompletedSmsItem smsItem = new CompletedSmsItem();
            smsItem.setTransaction(transaction);
            items.add(smsItem);
        }

        TransactionNumberItem numberItem = new TransactionNumberItem();
        numberItem.setTransaction(transaction);
        // The number row comes last and is added only for these five payment methods.
        if(transaction.getType() == PaymentMethod.WAFACASH || transaction.getType() ==
                PaymentMethod.CASHPLUS
                || transaction.getType() == PaymentMethod.PAYZONE ||
                transaction.getType() == PaymentMethod.VOUCHER || transaction.getType() == PaymentMethod.SMS){
            items.add(numberItem);
        }

        // The view then announces the whole list as inserted.
        view.refreshPlans();

    }

    private void scheduleCountdown() {

        // Both dates are parsed as UTC whatever the device's time zone; the zone is set on the
        // shared format before either parse.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date created = null;
        try {
            // A missing or unparseable date leaves its value null, and then no countdown starts.
            if(transaction.getCreatedDate() != null)
            created = dateFormat.parse(transaction.getCreatedDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date expired = null;
        try {
            if(transaction.getExpirationDate() != null)
            expired = dateFormat.parse(transaction.getExpirationDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (created != null && expired != null) {
            Date now = Calendar.getInstance().getTime();
            // The full period is converted to seconds while the time left stays in milliseconds
            // for the timer: created at 10:00, expiring at 11:00, now 10:45 gives 3600 s and
            // 900000 ms, so the first tick reports about 25%.
            long differenceDates = expired.getTime() - created.getTime();
            differenceDates = TimeUnit.MILLISECONDS.toSeconds(differenceDates);
            startTimer(differenceDates, (expired.getTime() - now.getTime()));

        }

    }

    void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    void loadTransaction() {
        // The call is added to subscriptions from BasePresenter; on success the result is cast to
        // Transaction and the items are built from it.
        subscriptions.add(apiClient.execute(apiClient.getPaymentService().getTransactionDetail(transactionId), this, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);

                transaction = (Transaction) result;

                buildItems();
            }
        }));
    }

    @Override
    public void unsubscribeAll() {
        // timer is null when no countdown was started.
        if (timer != null)
            timer.cancel();
    }


    public interface TransactionDetailView extends ViewContract {
        void updateProgress(float i, String time);

        void refreshPlans();
    }

}
