package com.obdafen.renrabex.ui.profile_settings;

import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.obdafen.renrabex.TestBackend;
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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen: each row, tapped, hands on the key of the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private final SettingsPresenter presenter = new SettingsPresenter(new SettingsPresenter.SettingsView() {
        @Override
        public void showItems() {
        }

        @Override
        public Context getViewContext() {
            return RuntimeEnvironment.getApplication();
        }
    });

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachRowTappedHandsOnTheKeyOfItsScreen() {
        TestBackend.signUp("zineb");
        presenter.buildItems();
        List<String> keys = new ArrayList<>();
        ProfileSettingsAdapter adapter = new ProfileSettingsAdapter(activity, presenter.getItems());
        adapter.setListener(new ProfileSettingsListener() {
            @Override
            public void onItemClick(String key) {
                keys.add(key);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // Tall enough for every row to be laid out.
        activity.setContentView(list, new ViewGroup.LayoutParams(1080, 4000));
        idle();

        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            View tapped = row.findViewById(R.id.hover) != null ? row.findViewById(R.id.hover)
                    : row.findViewById(R.id.lin) != null ? row.findViewById(R.id.lin) : row.findViewById(R.id.logOutButton);
            if (tapped != null) {
                tapped.performClick();
                idle();
            }
        }
        assertEquals("[change_email, change_password, blocked_users, search_alerts, messenger, logout]", keys.toString());
    }
}
