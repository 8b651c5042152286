/*
 * Lists the device's images in a four-column grid and lets the user pick up to the parent's limit.
 * Picks are numbered in the order they were made, and the last pick is previewed in a square
 * header. Paths load once, on a background thread, the first time the page becomes visible, and
 * are appended to the list shared with the adapter. Each tap rebuilds all selection marks from
 * selectedPositions and tells the parent which of its take-photo and publish buttons to show. The
 * parent reads the selection through getSelectedPositions and getSelectedPaths.
 */
package com.obdafen.renrabex.ui.photo_chooser;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.BaseFragment;
import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.adapter.decoration.GridSpacingDecoration;
import com.obdafen.renrabex.ui.common.dialogs.DialogInfo;
import com.obdafen.renrabex.ui.photo_chooser.adapter.PhotoChooserAdapter;
import com.obdafen.renrabex.ui.photo_chooser.adapter.item.PhotoItem;
import com.obdafen.renrabex.utils.async_image_loader.ImageLoader;
import com.obdafen.renrabex.utils.media.ImageFinder;

import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;
import me.yokeyword.fragmentation.SupportFragment;

public class FragmentGallery extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.countPhotosToSelect)
    TextView countPhotosToSelect;
    private PhotoChooserAdapter adapter;
    /**
     * The same list object is given to the adapter, so changes here must be followed by a notify
     * call.
     */
    private List<Item> items = new ArrayList<>();
    /**
     * Set on first visibility, so loading happens at most once per fragment instance.
     */
    private boolean galleryLoaded = false;
    private ImageFinder photoLoader;

    /**
     * Adapter positions in pick order. A position is only added when its item is unselected, so it
     * never appears twice.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    public static FragmentGallery newInstance() {
        Bundle args = new Bundle();
        FragmentGallery fragment = new FragmentGallery();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Pops the parent host. The binding class attaches it to cancelButton.
     */
    @OnClick
    void cancelClick() {
        if (getParentFragment() != null) {
            ((SupportFragment) getParentFragment()).pop();
        }
    }

    private void setupAppbarHeight() {
        // A square header: its height equals the screen width.
        appbar.getLayoutParams().height = getResources().getDisplayMetrics().widthPixels;
    }

    private void setupRecyclerView() {
        // Converts 11 dp to pixels with the system density. For example, density 3.0 gives 33 px.
        int spacingInPixels = (int) (11 * Resources.getSystem().getDisplayMetrics().density);

        adapter = new PhotoChooserAdapter(getContext(), items);
        recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(false));
        // The layout manager and the spacing decoration both use 4 columns, and the two must
        // match.
        recyclerView.setLayoutManager(RecyclerViewUtils.createGridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new GridSpacingDecoration(4, spacingInPixels));
        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setListener(this::onItemClick);
    }

    private void loadPhotos() {
        loadingView.setVisibility(View.VISIBLE);
        // The context is read on the UI thread before the worker thread starts.
        final Context context = getContext();
        new Thread(() -> {
            List<String> paths = photoLoader.loadImagePaths(context);
            // Posted back to the UI thread, because items and the adapter must only change there.
            recyclerView.post(() -> {
                loadingView.setVisibility(View.INVISIBLE);
                for (int i = 0; i < paths.size(); i++) {
                    PhotoItem photoItem = new PhotoItem();
                    photoItem.setImagePath(paths.get(i));
                    items.add(photoItem);
                }
                // items is empty before this first load, so the range starts at 0 and its size
                // equals the number of paths loaded.
                adapter.notifyItemRangeInserted(0, items.size());
            });
        }).start();
    }

    private void loadImage(String photoPath) {
        ImageLoader.getInstance().loadWithPlaceholder(getContext(), photoPath, image,
                R.drawable.place_holder);
    }

    /**
     * Toggles the tapped item, then redraws every selection number. For example, with picks [5,
     * 2], tapping 5 leaves [2], and item 2 is renumbered from 2 to 1.
     */
    private void initLoadingView(int position) {
        if (items.get(position).isSelected()) {
            for (int i = 0; i < selectedPositions.size(); i++) {
                if (selectedPositions.get(i) == position) {
                    // remove(int) removes by index here, not by value.
                    selectedPositions.remove(i);
                    break;
                }
            }
        } else {
            if (getParentFragment() != null) {
                // At the limit the tap is refused and a dialog shows the limit. selectedPositions
                // stays unchanged.
                if (selectedPositions.size() < ((FragmentPhotoChooserTabHost) getParentFragment()).getMaxPhotos()) {
                    selectedPositions.add(position);
                } else {
                    new DialogInfo(getContext(), String.format(getString(R.string.max_photos_allowed), ((FragmentPhotoChooserTabHost) getParentFragment()).getMaxPhotos()), null).show();
                }
            }
        }

        // First clears every selected flag, so that numbers are then rebuilt from
        // selectedPositions alone.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                items.get(i).setSelected(false);
                adapter.notifyItemChanged(i);
            }
        }

        for (int i = 0; i < selectedPositions.size(); i++) {
            items.get(selectedPositions.get(i)).setSelected(true);
            ((PhotoItem) items.get(selectedPositions.get(i))).setPosition(i + 1);
            adapter.notifyItemChanged(selectedPositions.get(i));
        }

        if (selectedPositions.size() > 0) {
            image.setVisibility(View.VISIBLE);
            // Previews the most recent pick.
            loadImage(((PhotoItem) items.get(selectedPositions.get(selectedPositions.size() - 1))).getImagePath());
            if (getParentFragment() != null) {
                ((FragmentPhotoChooserTabHost) getParentFragment()).getCountTextView().setText(String.valueOf(selectedPositions.size()));
            }
            ((FragmentPhotoChooserTabHost) getParentFragment()).getTakePhotoButton().setVisibility(View.INVISIBLE);
            ((FragmentPhotoChooserTabHost) getParentFragment()).getPublishButton().setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.GONE);
            if (getParentFragment() != null) {
                ((FragmentPhotoChooserTabHost) getParentFragment()).getPublishButton().setVisibility(View.INVISIBLE);
            }
            ((FragmentPhotoChooserTabHost) getParentFragment()).getTakePhotoButton().setVisibility(View.VISIBLE);
        }
    }

    private void onItemClick(int position) {
        initLoadingView(position);
    }

    /**
     * Returns the live list, so callers see later taps.
     */
    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * Paths come back in pick order.
     */
    public List<String> getSelectedPaths() {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < selectedPositions.size(); i++) {
            paths.add(((PhotoItem) items.get(selectedPositions.get(i))).getImagePath());
        }
        return paths;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The flag keeps photos from being appended to items again on each later onSupportVisible().
        if (!galleryLoaded) {
            galleryLoaded = true;
            loadPhotos();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_gallery;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getParentFragment() != null) {
            // The limit is shown in the prompt. For example, a limit of 5 fills the format with 5.
            countPhotosToSelect.setText(String.format(getString(R.string.select_up_to_photos), ((FragmentPhotoChooserTabHost) getParentFragment()).getMaxPhotos()));
        }
        setupRecyclerView();
        setupAppbarHeight();
        // loadPhotos uses photoLoader, so it must exist before the first onSupportVisible call
        // that reaches loadPhotos.
        photoLoader = new ImageFinder();
    }
}
