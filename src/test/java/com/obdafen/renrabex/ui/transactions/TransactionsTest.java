/*
 * Covers the transaction list and detail presenters using coin plans paid by cash codes, which
 * stay pending until TestPayments settles them. coinPlan() signs up a fresh user and picks the
 * first plan with a bonus. Each test gets its own instance, so the detail presenter and its
 * records start empty. The detail view records each countdown tick's percentage and time text, and
 * flags when the items are built. The tests cover history paging and statuses, the rows and
 * credited coins of a settled payment, and a pending code's countdown on Robolectric's main
 * looper, including that unsubscribeAll stops it.
 */
package com.obdafen.renrabex.ui.transactions;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.PurchaseType;
import com.obdafen.renrabex.model.TransactionStatus;
import com.obdafen.renrabex.models.Coin;
import com.obdafen.renrabex.models.Transaction;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.payment_service.PaymentService;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.transactions.adapter.TransactionAdapter;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionDetailItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.TransactionNumberItem;
import com.obdafen.renrabex.ui.transactions.adapter.items.WafaCashCodeItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.TestPayments;
import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The transaction history and a transaction's detail, against the backend stand-in: payments stay
 * pending until test code settles them.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final PaymentService payments = ApiManager.getInstance().getPaymentService();

    private final List<List<Item>> pages = new ArrayList<>();
    /**
     * ticks and progress grow together, so index i of each comes from the same updateProgress
     * call.
     */
    private final List<String> ticks = new ArrayList<>();
    private final List<Float> progress = new ArrayList<>();
    /**
     * Set by refreshPlans; loadDetail waits on it.
     */
    private boolean built;

    private final TransactionDetailPresenter detail = new TransactionDetailPresenter(new TransactionDetailPresenter.TransactionDetailView() {
        @Override
        public void updateProgress(float percent, String time) {
            progress.add(percent);
            ticks.add(time);
        }

        @Override
        public void refreshPlans() {
            built = true;
        }

        @Override
        public Context getViewContext() {
            return app;
        }
    });

    /**
     * Picks the first plan whose bonus is above zero and fails the test if none exists. It also
     * signs up, so each test's payments belong to a new account.
     */
    private Coin coinPlan() {
        TestBackend.signUp("rachid");
        List<Coin> coins = ok(payments.getPlans(PurchaseType.COIN));
        for (Coin coin : coins) {
            if (coin.getBonus() > 0) {
                return coin;
            }
        }
        throw new AssertionError("no coin plan with a bonus");
    }

    /**
     * The id must be set before loadTransaction. The wait ends on the built flag, and the rows are
     * then read from the presenter.
     */
    private List<Item> loadDetail(String id) {
        detail.setTransactionId(id);
        detail.loadTransaction();
        await(() -> built ? true : null);
        return detail.getItems();
    }

    @Test
    public void historyShowsPendingAndCompletedPaymentsPageByPage() {
        String plan = coinPlan().getId();
        List<String> ids = new ArrayList<>();
        // Twenty-one codes make one full page of 20 plus one row on page 1.
        for (int i = 0; i < 21; i++) {
            Transaction pending = ok(payments.generateWafaCashCode(plan, null, null));
            ids.add(pending.getId());
        }
        // Only the first, oldest code is settled.
        TestPayments.settleTransaction(TestBackend.backend(), ids.get(0));
        TransactionListPresenter list = new TransactionListPresenter(new TransactionListPresenter.TransactionListView() {
            @Override
            public void showTransactions(List<Item> items, int totalItems, boolean needRestore) {
                pages.add(items);
            }

            @Override
            public Context getViewContext() {
                return app;
            }
        });

        list.loadTransactions(0, 20, true);
        List<Item> first = await(() -> pages.isEmpty() ? null : pages.get(0));
        list.loadTransactions(1, 20, false);
        // Page 1 is requested only after page 0 has arrived, so pages keeps them in order.
        List<Item> second = await(() -> pages.size() < 2 ? null : pages.get(1));

        // The first page holds the 20 newest, all still pending. The second holds the oldest,
        // which was settled and shows COMLETED.
        assertEquals(20, first.size());
        assertEquals(1, second.size());
        for (Item item : first) {
            assertEquals(TransactionStatus.PENDING, ((TransactionItem) item).getTransaction().getStatus());
            assertEquals(0, item.getHeaderId());
        }
        Transaction oldest = ((TransactionItem) second.get(0)).getTransaction();
        assertEquals(ids.get(0), oldest.getId());
        assertEquals(TransactionStatus.COMLETED, oldest.getStatus());
        assertEquals(0, second.get(0).getHeaderId());
    }

    @Test
    public void aSettledPaymentShowsAsCompletedWithItsCoinsAdded() {
        Coin plan = coinPlan();
        // A Cash Plus code this time, settled straight away.
        Transaction pending = ok(payments.generateCashPlusCode(plan.getId(), null, null));
        TestPayments.settleTransaction(TestBackend.backend(), pending.getId());

        List<Item> rows = loadDetail(pending.getId());
        // A settled payment shows two rows, the detail row and the number row, and no code row.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0) instanceof TransactionDetailItem);
        assertTrue(rows.get(1) instanceof TransactionNumberItem);
        TransactionAdapter adapter = new TransactionAdapter(rows);
        // Only row 0 is bound, through a fresh adapter over the presenter's rows.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(app), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        assertEquals(app.getString(R.string.completed), ((TextView) row.itemView.findViewById(R.id.status)).getText().toString());
        // The title formats buy_babacash_count with the plan's coins, while the balance below uses
        // its total coins.
        assertEquals(String.format(app.getString(R.string.buy_babacash_count), plan.getCoins()),
                ((TextView) row.itemView.findViewById(R.id.title)).getText().toString());

        User me = ok(ApiManager.getInstance().getUserService().getMyProfile());
        // After this one settlement, the new account's balance must equal the plan's total coins.
        assertEquals(plan.getTotalCoins(), me.getAmount());
    }

    @Test
    public void aPendingCashCodeCountsDownToItsExpiry() {
        Transaction pending = ok(payments.generateWafaCashCode(coinPlan().getId(), null, null));

        List<Item> rows = loadDetail(pending.getId());
        // A pending Wafa Cash payment shows its code row second.
        assertTrue(rows.get(1) instanceof WafaCashCodeItem);
        await(() -> ticks.isEmpty() ? null : true);
        // the code lasts two days; the clock shows hours within the day
        assertTrue(ticks.get(0), ticks.get(0).startsWith("23:59:5"));
        // The first tick's progress sits just under or at 100 percent.
        assertTrue(progress.get(0) > 99f && progress.get(0) <= 100f);

        // Moving the main looper's clock on by one minute runs the queued ticks. The latest one
        // must read one minute less and show lower progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        String last = ticks.get(ticks.size() - 1);
        assertTrue(last, last.startsWith("23:58:5"));
        assertTrue(progress.get(progress.size() - 1) < progress.get(0));

        // After unsubscribeAll, ten more seconds of looper time must add no ticks.
        detail.unsubscribeAll();
        int seen = ticks.size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(seen, ticks.size());
    }
}
