/*
 * Loads the profile of a plain account, builds the profile menu from it and binds it with
 * ProfileSettingsAdapter to a RecyclerView in a Robolectric activity. The test taps the coins
 * button of the header row, then each later row's hover view and, where visible, its extra button,
 * and records every key the listener is given. The expected order shows eight rows, with the
 * wallet at position 5 carrying a badge with the session's total count. loadUser is asynchronous,
 * so the user reaches setUser through showUser before buildMenu can run.
 */
package com.obdafen.renrabex.ui.profile;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.profile_settings.adapter.ProfileSettingsAdapter;
import com.obdafen.renrabex.ui.profile_settings.adapter.ProfileSettingsListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile menu of a user who is neither a store nor verified: the profile comes from the
 * server, each row and each row's button hands on its key, the coins header the wallet's, and the
 * wallet row shows the pending transactions.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {

    /**
     * The users handed to showUser; the first one is the profile loaded from the server.
     */
    private final List<User> shown = new ArrayList<>();

    private final ProfilePresenter presenter = new ProfilePresenter(new ProfilePresenter.ProfileView() {
        @Override
        public void showUser(User user) {
            shown.add(user);
        }

        @Override
        public void updateItems() {
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }
    });

    /**
     * Idles the looper after the click so its handler runs before the next tap.
     */
    private static void tap(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsButtonsAndHeaderHandOnTheirKeys() {
        TestBackend.signUp("mehdi");
        // Set before the menu is built, and shown in the wallet row's badge at the end.
        SessionManager.getInstance().setTotalCount(2);
        presenter.loadUser();
        // Blocks until showUser has received a profile and then gives it to the presenter, which
        // buildMenu reads.
        presenter.setUser(await(() -> shown.isEmpty() ? null : shown.get(0)));
        presenter.buildMenu();

        List<String> keys = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ProfileSettingsAdapter adapter = new ProfileSettingsAdapter(activity, presenter.getItems());
        adapter.setListener(new ProfileSettingsListener() {
            @Override
            public void onItemClick(String key) {
                keys.add(key);
            }

            @Override
            public void onItemSelected(String key) {
                keys.add("button " + key);
            }

            @Override
            public void onValueChanged(String key) {
                keys.add("header " + key);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Tall enough for every row to be laid out.
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 4000));
        shadowOf(Looper.getMainLooper()).idle();

        // Row 0 is the header, and its coins button reaches onValueChanged with "wallet".
        tap(list.findViewHolderForAdapterPosition(0).itemView, R.id.getcoins);
        for (int i = 1; i < adapter.getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            tap(row, R.id.hover);
            // Only rows whose extra button is visible get a second tap; here that is
            // open_store_trial and Verify, each adding its own "button" entry.
            if (row.findViewById(R.id.additionalBtn).getVisibility() == View.VISIBLE) {
                tap(row, R.id.additionalBtn);
            }
        }
        assertEquals("[header wallet, Selling, favorites, profile_management, open_store_trial, button open_store_trial,"
                + " wallet, Verify, button Verify, Settings]", keys.toString());
        // Position 5 is the wallet row: the header is position 0 and the wallet's key is the fifth
        // row key in the list above.
        View wallet = list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.badgeView).getVisibility());
        assertEquals("2", ((TextView) wallet.findViewById(R.id.countBadge)).getText().toString());
    }
}
