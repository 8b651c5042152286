/*
 * Runs the logo step of store creation, listing a title and a photo item from ShopLogoPresenter
 * through LoginAdapter. The adapter's text callback reports "upload" to open a photo chooser, or
 * "edit" to open an options dialog offering a new photo or deletion. A chosen path goes through
 * FragmentImageCropper. onLogoSelected then puts the local path on the photo item and on the
 * parent's store, and starts an upload. A successful upload reaches showLogo and replaces that
 * path with the returned file name. Next moves to the parent's next page without waiting, and Back
 * pops to FragmentMainTabHost.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.image;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renrabex.baseutility.recyclerview_utils.utils.RecyclerViewUtils;
import com.renrabex.baseutility.utils.Button;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.become_store.FragmentCreateStoreTabHost;
import com.obdafen.renrabex.ui.become_store.dialogs.DialogOptionsShopLogo;
import com.obdafen.renrabex.ui.common.dialogs.DialogPhotoChooser;
import com.obdafen.renrabex.ui.common.mvp.fragment.BaseFragment;
import com.obdafen.renrabex.ui.common.views.navigation_bar.DefaultNavigationBar;
import com.obdafen.renrabex.ui.cropper.FragmentImageCropper;
import com.obdafen.renrabex.ui.login.adapter.DefaultLoginListener;
import com.obdafen.renrabex.ui.login.adapter.LoginAdapter;
import com.obdafen.renrabex.ui.main.FragmentMainTabHost;
import com.theartofdev.edmodo.cropper.CropImageView;

import ma.renrabex.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentShopLogo extends BaseFragment implements ShopLogoPresenter.ShopLogoView {


  @BindView(R.id.navigation)
  DefaultNavigationBar navigation;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.button)
  Button button;

  private ShopLogoPresenter presenter;
  @BindView(R.id.title)
  TextView buttonTitle;

  public FragmentShopLogo() {
    // Required empty public constructor
  }

  public static FragmentShopLogo newInstance() {
    Bundle bundle = new Bundle();
    FragmentShopLogo fragment = new FragmentShopLogo();
    fragment.setArguments(bundle);
    return fragment;
  }

  private LoginAdapter adapter;

  private void setupRecyclerView() {
    adapter = new LoginAdapter(getContext(), presenter.getItems());
    recyclerView.setItemAnimator(RecyclerViewUtils.createItemAnimator(true));
    recyclerView.setLayoutManager(RecyclerViewUtils.createLayoutManager(getContext(), false));
    recyclerView.setAdapter(adapter);
    adapter.setListener(new DefaultLoginListener() {
      @Override
      public void onTextChanged(String text) {
        super.onTextChanged(text);
        // Any other text is ignored; a null text would throw NullPointerException at this switch.
        switch (text) {
          case "upload":
            showPhotoChooser();
            break;
          case "edit":
            showOptionsDialog();
            break;


        }
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Called when the view is destroyed; uploadLogo registers each upload request in the
    // presenter's subscriptions.
    presenter.unsubscribeAll();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Created before setupRecyclerView, which gives the presenter's item list to the adapter
    // before loadItems fills it.
    presenter = new ShopLogoPresenter(this);
    button.disable();
    buttonTitle.setText(R.string.next);
    setupNavigation();
    setupRecyclerView();
    presenter.loadItems();
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_shop_name_trial;
  }


  private void showPhotoChooser() {
    // The picked path goes to the cropper first, not straight to setLogo.
    DialogPhotoChooser dialogPhotoChooser = new DialogPhotoChooser(_mActivity, path -> cropImage(path));
    dialogPhotoChooser.show();
  }

  private void showOptionsDialog() {
    // Tells the dialog whether the store being created already has a logo image.
    boolean hasLogo = getParentFragment() != null
      && ((FragmentCreateStoreTabHost) getParentFragment()).getStore().getLogoImage() != null;
    DialogOptionsShopLogo dialogOptions =
      DialogOptionsShopLogo.newInstance(hasLogo);
    dialogOptions.setListener(new DialogOptionsShopLogo.OnLogoOptionsListener() {
      @Override
      public void onNewPhoto() {
        showPhotoChooser();
      }

      @Override
      public void onDelete() {
        // Deleting clears the photo item, greys and disables the button and sets the store's logo
        // to null, so the next edit dialog reports no logo.
        setLogo(null);
      }
    });
    dialogOptions.show(_mActivity.getFragmentManager(), "option_cover");
  }

  private void cropImage(String path) {

    FragmentImageCropper cropper =
      FragmentImageCropper.newInstance(path, CropImageView.CropShape.RECTANGLE, (Float) null);
    cropper.setListener(croppedImagePath -> onLogoSelected(croppedImagePath));
    getHostFragment().start(cropper);
  }


  private void setupNavigation() {
    navigation.setTitle(getString(R.string.vous_y_tes_presque));
    navigation.setLeftBtnClickListener(this::onBackClicked);
    navigation.setRightBtnTextClickListener(this::onNextClicked);
  }

  private void onNextClicked(View v) {
    // No logo check here, so the step can be passed from the navigation bar without a logo.
    if (getParentFragment() != null)
      ((FragmentCreateStoreTabHost) getParentFragment()).goToNextPage();
  }

  /**
   * Moves on whether or not the upload has finished; nothing happens when getParentFragment() returns null.
   */
  @OnClick
  void buttonClick() {
    if (getParentFragment() != null)
      ((FragmentCreateStoreTabHost) getParentFragment()).goToNextPage();
  }

  private void setLogo(String url) {
    // The photo item is updated first so its row redraws; a null url is passed through as well.
    presenter.updateLogo(url);
    if (url != null) {
      button.enable();
      button.setBackgroundColor(Color.parseColor("#834bc4"));
    } else {
      button.disable();
      button.setBackgroundColor(Color.parseColor("#CCCCCC"));
    }
    // showOptionsDialog reads this store field to tell the dialog whether a logo exists.
    if (getParentFragment() != null)
      ((FragmentCreateStoreTabHost) getParentFragment()).getStore().setLogoImage(url);

  }


  private void onBackClicked(View v) {
    // Unlike the description step, Back leaves the whole flow by popping to FragmentMainTabHost
    // instead of going to the previous page.
    getHostFragment().popTo(FragmentMainTabHost.class, false);
  }

  private void onLogoSelected(String path) {
    // The local path is applied at once, so the preview and the button respond before the upload
    // ends. For example, cropping yields a local file path, the store holds that path, and on
    // upload success showLogo swaps it for the first returned file name.
    setLogo(path);
    presenter.uploadLogo(path);
  }

  @Override
  public void notifyItemsInserted() {
    // Reports the whole list, from position 0, as newly inserted; after one loadItems call that is
    // two rows.
    if (isAdded())
      adapter.notifyItemRangeInserted(0, presenter.getItems().size());
  }

  @Override
  public void showLogo(String url) {
    // When isAdded() is false, the upload result is dropped and the store keeps the local path.
    if (isAdded()) {
      setLogo(url);
    }
  }

  @Override
  public void initLoadingView(int position) {
    // The position comes from the presenter, so only the photo row is redrawn.
    if (isAdded())
      adapter.notifyItemChanged(position);
  }
}
