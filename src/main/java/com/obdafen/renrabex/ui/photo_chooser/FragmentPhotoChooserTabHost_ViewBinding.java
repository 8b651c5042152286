/*
 * Binds FragmentPhotoChooserTabHost's pager, three buttons and count label from its layout, and
 * routes the gallery, take-photo and publish taps to the fragment. The constructor wires
 * everything once. unbind() clears the fields and listeners, and it throws on a second call.
 */
package com.obdafen.renrabex.ui.photo_chooser;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrabex.baseutility.utils.Button;

import ma.renrabex.R;

public class FragmentPhotoChooserTabHost_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what the already-cleared check tests.
     */
    private FragmentPhotoChooserTabHost target;

    private View galleryButtonView;
    private View takePhotoButtonView;
    private View publishButtonView;

    public FragmentPhotoChooserTabHost_ViewBinding(final FragmentPhotoChooserTabHost target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // The same view is both cast into the button field and used as the click source.
        view = Utils.findRequiredView(source, R.id.galleryButton, "field 'galleryButton' and method 'galleryClick'");
        // castView throws if the view is not of the given Button type.
        target.galleryButton = Utils.castView(view, R.id.galleryButton, "field 'galleryButton'", Button.class);
        galleryButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.galleryClick();
            }
        });
        // The take-photo button calls click, which either switches to the camera page or fires the
        // take listener.
        view = Utils.findRequiredView(source, R.id.takePhotoButton, "field 'takePhotoButton' and method 'click'");
        target.takePhotoButton = Utils.castView(view, R.id.takePhotoButton, "field 'takePhotoButton'", Button.class);
        takePhotoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.click();
            }
        });
        view = Utils.findRequiredView(source, R.id.publishButton, "field 'publishButton' and method 'publishClick'");
        target.publishButton = Utils.castView(view, R.id.publishButton, "field 'publishButton'", Button.class);
        publishButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.publishClick();
            }
        });
        // This label gets the gallery's pick count.
        target.countImagesTextView = Utils.findRequiredViewAsType(source, R.id.countImages, "field 'countImagesTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FragmentPhotoChooserTabHost target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind fails at the check above.
        this.target = null;

        target.mViewPager = null;
        target.galleryButton = null;
        target.takePhotoButton = null;
        target.publishButton = null;
        target.countImagesTextView = null;

        // Removing the listeners drops the views' references to the fragment.
        galleryButtonView.setOnClickListener(null);
        galleryButtonView = null;
        takePhotoButtonView.setOnClickListener(null);
        takePhotoButtonView = null;
        publishButtonView.setOnClickListener(null);
        publishButtonView = null;
    }
}
