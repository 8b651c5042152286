package com.obdafen.renrabex.ui.filter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.constants.AppConstants;
import com.obdafen.renrabex.models.Filter;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.fragment.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class FilterScreenTest {
    /** The first condition bubble's text. */
    private static final String NEW = "Jamais utilisé, dans son emballage d'origine.";

    @Test
    public void aCategoryAndItsBrandAreChosenAndTheFilterGoesToTheFeed() {
        Screens screens = new Screens();
        User user = new User();
        user.setLocation(TestBackend.location());
        user.setCountryInfo(ok(ApiManager.getInstance().getUserService().getCurrencyByCountryCode("MA")));
        SessionManager.getInstance().setUser(user);
        Intent[] sent = {null};
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sent[0] = intent;
            }
        }, new IntentFilter("filter"));

        screens.opener.start(FragmentFilter.newInstance(AppConstants.FILTER_HOME, new Filter()));
        Screens.idle();
        assertEquals("[Emplacement: Casablanca, Catégories: , Filtrer par, -]", Screens.rows(screens.list(), 3));

        Screens.tap(screens.list(), 1, R.id.hover);
        Screens.rows(screens.list(), 2);
        Screens.tap(screens.list(), 5, R.id.hover);
        Screens.tap(screens.list(), 6, R.id.hover);
        assertEquals("[Emplacement: Casablanca, Catégories: Voitures, Détails supplémentaires, Marque: , -, Filtrer par, -, État: " + NEW + "]",
                Screens.rows(screens.list(), 3));

        Screens.tap(screens.list(), 3, R.id.hover);
        assertEquals("[Dacia, Renault, Peugeot]", Screens.rows(screens.list(), 0));
        Screens.tap(screens.list(), 0, R.id.hover);
        assertEquals("[Emplacement: Casablanca, Catégories: Voitures, Détails supplémentaires, Marque: Dacia, Modèle: , -, "
                + "Filtrer par, -, État: " + NEW + "]", Screens.rows(screens.list(), 3));

        screens.top().findViewById(R.id.applyFilter).performClick();
        Screens.idle();
        assertSame(screens.opener, screens.host.getTopFragment());
        assertEquals(AppConstants.FILTER_HOME, sent[0].getStringExtra("action"));
        Filter applied = new Gson().fromJson(sent[0].getStringExtra("data"), Filter.class);
        assertEquals("0501", applied.getCategory().getId());
        assertEquals("Dacia", applied.getBrandObject().getName());
    }
}
