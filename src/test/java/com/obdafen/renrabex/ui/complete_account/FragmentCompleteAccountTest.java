package com.obdafen.renrabex.ui.complete_account;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.session.SessionManager;
import com.renrabex.baseutility.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account completion redraws the row it saved in place: choosing a gender shows it on the gender
 * row, and the list keeps its rows.
 */
// A tall screen, so that every row is laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class FragmentCompleteAccountTest {

    public static class Host extends BaseActivity {
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aChosenGenderIsShownOnItsRowWithoutAddingOne() {
        TestBackend.signUp("houda");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        host.loadRootFragment(R.id.contentPanel, FragmentCompleteAccount.newInstance());
        idle();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        int rows = list.getAdapter().getItemCount();
        int gender = rows - 2;

        list.findViewHolderForAdapterPosition(gender).itemView.findViewById(R.id.hover).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        String male = host.getString(R.string.male);
        // The list is built again from the saved user.
        await(() -> {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(gender);
            return row != null && male.equals(((TextView) row.itemView.findViewById(R.id.description)).getText().toString()) ? row : null;
        });
        assertEquals(rows, list.getAdapter().getItemCount());
        assertEquals("M", SessionManager.getInstance().getUser().getGender());
    }
}
