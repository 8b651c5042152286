package com.obdafen.renrabex.ui.store.about;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdafen.renrabex.models.Store;
import com.obdafen.renrabex.models.User;
import com.renrabex.baseutility.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A store's "about" page shows what the store says about itself and its phone, and a tap on the
 * phone opens the dialer on that number.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentStoreAboutTest {

    public static class Host extends BaseActivity {
    }

    @Test
    public void showsTheStoreAndDialsItsPhone() {
        Store store = new Store();
        store.setName("Dar Zellige");
        store.setAboutStore("Tiles made in Fes");
        store.setPhoneNumber("0522334455");
        User seller = new User();
        seller.setStore(store);
        seller.setPhoneNumber("0522334455");

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.loadRootFragment(R.id.contentPanel, FragmentStoreAbout.newInstance(seller));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        TextView about = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.description);
        assertEquals("Tiles made in Fes", about.getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.root).performClick();
        // The tap is debounced: let it settle, so that the next tap counts.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0522334455", dial.getData().toString());
    }
}
