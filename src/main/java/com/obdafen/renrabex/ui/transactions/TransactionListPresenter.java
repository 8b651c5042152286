/*
 * Fetches pages of transactions and turns each into a list item tagged with a header id, so that
 * transactions created on the same calendar day share a sticky header. lastDate and headerCount
 * carry over between pages: a restore resets both before the request, while a later page keeps
 * counting from the last day seen. Each page is sent to the view, which merges it into the shared
 * items list.
 */
package com.obdafen.renrabex.ui.transactions;

import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.TransactionResponse;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionItem;
import com.obdafen.renrabex.utils.DebugLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TransactionListPresenter extends BasePresenter {

    private TransactionListView view;

    private List<Item> items = new ArrayList<>();

    private SimpleDateFormat dateFormat = new SimpleDateFormat(AppConstants.DATE_FORMAT_ISO,
            Locale.getDefault());

    private int headerCount;

    private Date lastDate;

    TransactionListPresenter(TransactionListView view) {
        super(view);
        this.view = view;
    }

    /**
     * Returns the transaction at position when it lies inside the list, otherwise null; the cast
     * expects every item to be a TransactionItem.
     */
    Transaction getTransaction(int position) {

        Transaction transaction = null;

        for (int i =0 ; i < items.size(); i ++){
           if(i == position) {
               transaction = ((TransactionItem) items.get(i)).getTransaction();
               break;
           }
        }

        return transaction;
    }

    List<Item> getItems() {
        return items;
    }

    void loadTransactions(int page, int size, boolean isRestore) {

        // The reset happens before the request, so grouping restarts from header 0 for the first
        // page of a refresh.
        if (isRestore) {
            lastDate = null;
            headerCount = 0;
        }

        subscriptions.add(apiClient.execute(apiClient.getPaymentService().getTransactions(page, size), this, new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                super.onSuccess(result);

                TransactionResponse response = (TransactionResponse) result;

                buildItems(response.getContent(), isRestore);

            }
        }));
    }

    private void buildItems(List<Transaction> transactions, boolean isRestore ){

        // This local list shadows the field and holds only the new page; the view appends it to
        // the shared list.
        List<Item> items = new ArrayList<>();

        for (int i = 0 ; i < transactions.size(); i++) {

            // Must run before setHeaderId, because it may advance headerCount.
            updateHeader(transactions.get(i));

            TransactionItem transactionItem = new TransactionItem();
            transactionItem.setTransaction(transactions.get(i));
            transactionItem.setHeaderId(headerCount);
            items.add(transactionItem);

        }

        view.showTransactions(items, transactions.size(), isRestore);

    }

    private void updateHeader(Transaction transaction) {

        // The first transaction sets the reference day and stays under header 0; if its date fails
        // to parse, lastDate stays null and the next transaction is tried instead.
        if (lastDate == null) {

            try {
                lastDate = dateFormat.parse(transaction.getCreatedDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {

            try {
                Date d1 = dateFormat.parse(transaction.getCreatedDate());
                Date d2 = lastDate;
                long days = getDifferenceDays(d1, d2);
                DebugLog.log("getDifferenceDays ", d1 + " d2 " + d2 + " days " + days);
                // getDifferenceDays returns lastDate's day minus this transaction's day, so a new
                // header starts only when this transaction is at least one day older. With
                // lastDate on day 5 and a transaction on day 3, days is 2: headerCount rises by
                // one and day 3 becomes the reference; a newer date gives a negative value and no
                // new header.
                if (days >= 1) {
                    lastDate = dateFormat.parse(transaction.getCreatedDate());
                    headerCount = headerCount + 1;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

    }

    private int getDifferenceDays(Date d1, Date d2) {
        // Formatting and re-parsing with a day-only pattern drops the time of day in the default
        // zone, and rounding absorbs the 23- or 25-hour days of clock changes; a failed parse
        // leaves that side at 0.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        long diff = 0;
        try {
            diff = df.parse(df.format(d1)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long diff2 = 0;
        try {
            diff2 = df.parse(df.format(d2)).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Get msec from each, and subtract.

        return (int) Math.round((diff2 - diff) / (1000.0 * 60 * 60 * 24));
    }

    /**
     * Nothing is cancelled here; requests stay in subscriptions.
     */
    @Override
    public void unsubscribeAll() {

    }

    public interface TransactionListView extends ViewContract {
        void showTransactions(List<Item> items, int totalItems, boolean needRestore);
    }

}
