package backend;

import com.google.gson.JsonObject;

import static backend.Data.obj;
import static backend.Data.s;

/**
 * Test helper: marks payments paid, which the backend stand-in never does for the app. It lies
 * among the tests alone and reaches the stand-in's data in the stand-in's package.
 */
public final class TestPayments {

    private TestPayments() {
    }

    /** Credits coins to a user, as a settled payment would. */
    public static void creditCoins(Backend backend, String userId, int coins) {
        Data data = backend.data;
        synchronized (data) {
            JsonObject user = data.users.get(userId);
            user.addProperty("amount", Data.amount(user) + coins);
        }
    }

    /** Settles a pending transaction as paid and gives what it bought (coins, a boost or a store). */
    public static void settleTransaction(Backend backend, String transactionId) {
        Data data = backend.data;
        synchronized (data) {
            JsonObject transaction = data.transactions.get(transactionId);
            transaction.addProperty("status", "COMLETED");
            data.deliverPlan(data.users.get(s(transaction, "_userId")), obj(transaction, "vasPlan"), s(transaction, "_productId"));
        }
    }
}
