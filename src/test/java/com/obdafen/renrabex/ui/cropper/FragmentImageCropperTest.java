package com.obdafen.renrabex.ui.cropper;

import android.graphics.Bitmap;

import com.renrabex.baseutility.AppResources;
import com.renrabex.baseutility.BaseActivity;
import com.renrabex.baseutility.BaseFragment;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import ma.renrabex.R;

import static com.obdafen.renrabex.TestBackend.await;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FragmentImageCropperTest {

    public static class Host extends BaseActivity {
    }

    public static class Opener extends BaseFragment {
        @Override
        public int getLayoutId() {
            return AppResources.Layout.activity;
        }
    }

    @Test
    public void theCroppedPictureIsHandedOnAndTheCropperCloses() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        Opener opener = new Opener();
        host.loadRootFragment(R.id.contentPanel, opener);
        File picture = new File(host.getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FragmentImageCropper cropper = FragmentImageCropper.newInstance(picture.getAbsolutePath(),
                CropImageView.CropShape.OVAL, 1.5f);
        String[] cropped = {null};
        cropper.setListener(path -> cropped[0] = path);
        opener.start(cropper);

        CropImageView view = await(() -> cropper.getView() == null ? null
                : (CropImageView) cropper.getView().findViewById(R.id.cropImageView));
        await(() -> view.getCroppedImage());
        cropper.getView().findViewById(R.id.button).performClick();

        assertTrue(new File(await(() -> cropped[0])).length() > 0);
        await(() -> host.getTopFragment() == opener ? true : null);
        assertSame(opener, host.getTopFragment());
    }
}
