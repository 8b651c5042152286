/*
 * Collapsible strip of device images. openGallery checks storage permission, requesting it through
 * AndPermission if needed, and on grant animates expandableLayout from zero to the height measured
 * at startup. When the first expansion ends, image paths from ImageFinder fill the items list
 * shared with the adapter. Tapping a photo passes its path to GalleryListener.onImageSelected,
 * while the gallery button collapses the strip and calls onGalleryClicked. expandedHeight stays 0
 * until the startup post has run.
 */
package com.obdafen.renrabex.ui.conversation.messages.views;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.common.adapter.PhotoGalleryAdapter;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.LinearSpacingWithEdges;
import com.obdafen.renrabex.ui.photo_chooser.adapter.item.PhotoItem;
import com.obdafen.renrabex.utils.PermissionSettingsDialog;
import com.obdafen.renrabex.utils.ResizeAnimation;
import com.obdafen.renrabex.utils.media.ImageFinder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class BottomGallery extends RelativeLayout {

    @BindView(R.id.expandableLayout)
    View expandableLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<Item> items = new ArrayList<>();
    /**
     * Null until the first expansion finishes; that null is what marks images as not yet loaded.
     */
    private List<String> imagePaths;

    /**
     * Pixel height of expandableLayout captured after its first layout, before it is collapsed to
     * 0; every expand animation targets it.
     */
    private int expandedHeight;

    private ImageFinder imageLoader;
    private GalleryListener listener;
    private PhotoGalleryAdapter adapter;

    public BottomGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void selectImage(int adapterPosition) {

        // Out-of-range positions, e.g. -1 or any at or past items.size(), are ignored rather than
        // indexed.
        if (adapterPosition >= 0 && adapterPosition < items.size()) {

            PhotoItem item = (PhotoItem) items.get(adapterPosition);

            if (listener != null) {
                listener.onImageSelected(item.getImagePath());
            }
        }
    }

    /**
     * A plain denial leaves the gallery collapsed with no message; only a permanent denial shows
     * the settings dialog.
     */
    private void onPermissionDenied(List<String> permissions) {
        if (AndPermission.hasAlwaysDeniedPermission(getContext(), permissions)) {
            // The user checked "never ask again"
            PermissionSettingsDialog dialog = new PermissionSettingsDialog(getContext());
            dialog.showPermissionDeniedDialog(permissions);
        }
    }

    private void onPermissionGranted(List<String> permissions) {
        expandGallery();
    }

    private void init() {

        imageLoader = new ImageFinder();

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_gallery_view, this, true);
        ButterKnife.bind(this, rootView);

        measureExpandableLayout();
        setupRecyclerView();
    }

    private void expandGallery() {

        ResizeAnimation expandAnimation = new ResizeAnimation(expandableLayout, null, expandedHeight);
        expandAnimation.setDuration(400);
        expandAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Images are loaded only on the first expansion
                if (imagePaths == null) {
                    getImages();
                    loadItems();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        startAnimation(expandAnimation);
    }

    // Remembers the laid-out height, then collapses the layout until the gallery is opened
    private void measureExpandableLayout() {

        // Posted so the height is read after the view has been laid out; read directly during
        // construction it would still be 0.
        expandableLayout.post(new Runnable() {
            @Override
            public void run() {
                // An exception at any step is swallowed, leaving the layout uncollapsed if it
                // happened before the height was set to 0.
                try {
                    expandedHeight = expandableLayout.getHeight();
                    ViewGroup.LayoutParams params = expandableLayout.getLayoutParams();
                    params.height = 0;
                    expandableLayout.requestLayout();
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void setupRecyclerView() {

        int spacing = (int) (5 * Resources.getSystem().getDisplayMetrics().density);

        adapter = new PhotoGalleryAdapter(getContext(), items);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
        recyclerView.addItemDecoration(new LinearSpacingWithEdges(spacing));
        recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), true));
        recyclerView.setAdapter(adapter);
        adapter.setListener(position -> {
            selectImage(position);
        });
    }

    private void loadItems() {

        for (int i = 0; i < imagePaths.size(); i++) {
            PhotoItem item = new PhotoItem();
            item.setImagePath(imagePaths.get(i));
            items.add(item);
        }

        // items is empty on this single call, so inserting items.size() rows at 0 covers exactly
        // the new photos, e.g. 25 rows starting at 0 for 25 paths.
        adapter.notifyItemRangeInserted(0, items.size());
    }

    private void getImages() {
        imagePaths = imageLoader.loadImagePaths(getContext());
    }

    public void openGallery() {

        // With permission already held the gallery expands at once; otherwise AndPermission asks
        // and calls back into onPermissionGranted or onPermissionDenied.
        if (AndPermission.hasPermissions(getContext(), Permission.Group.STORAGE)) {

            expandGallery();
        } else {
            AndPermission.with(getContext())
                    .runtime()
                    .permission(Permission.Group.STORAGE)
                    .onGranted(this::onPermissionGranted)
                    .onDenied(this::onPermissionDenied)
                    .start();
        }
    }

    /**
     * Shrinks expandableLayout to 0 over 400 ms; items and loaded paths are kept for the next
     * expansion.
     */
    public void collapseGallery() {

        ResizeAnimation collapseAnimation = new ResizeAnimation(expandableLayout, null, 0);
        collapseAnimation.setDuration(400);

        startAnimation(collapseAnimation);
    }


    @OnClick
    void galleryClick() {
        collapseGallery();
        // listener must be set before the button is tapped, as it is called without a null check.
        listener.onGalleryClicked();
    }

    public void setListener(GalleryListener listener) {
        this.listener = listener;
    }

    public interface GalleryListener {

        void onGalleryClicked();

        void onImageSelected(String imagePath);
    }
}
