package com.obdafen.renrabex.ui.gallery_images;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.renrabex.baseutility.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import ma.renrabex.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentGalleryFullScreenImagesTest {

    public static class Host extends BaseActivity {
    }

    @Test
    public void photosOpenFullScreenAtTheOneTapped() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        FragmentGalleryFullScreenImages gallery = FragmentGalleryFullScreenImages.newInstance(2, Arrays.asList("a.jpg", "b.jpg", "c.jpg"));
        host.loadRootFragment(R.id.contentPanel, gallery);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = gallery.getView().findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }
}
