package com.obdafen.renrabex.ui.categories;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.ui.common.mvp.fragment.Screens;
import com.obdafen.renrabex.ui.categories.category.FragmentSelectCategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {

    @Test
    public void categoriesStandUnderAllAndOneOpensOnItsSubcategories() {
        Screens screens = new Screens();
        FragmentSelectCategory screen = FragmentSelectCategory.newInstance(true, null);
        screens.opener.startForResult(screen, 1);
        Screens.idle();
        RecyclerView list = screens.list();
        assertEquals("[Tout ✓, -, Électronique, Mode, Maison, Véhicules]", Screens.rows(list, 2));

        Screens.tap(list, 5, R.id.hover);
        assertEquals("[Tout ✓, -, Électronique, Mode, Maison, Tout Véhicules, Voitures, Motos]", Screens.rows(list, 6));

        Screens.tap(list, 6, R.id.hover);
        assertEquals(Activity.RESULT_OK, screens.resultCode());
        assertEquals("0501", new Gson().fromJson(screens.result().getString("category"), Category.class).getId());
    }
}
