/*
 * Holds the logo step's items and uploads a chosen image. loadItems adds a title and a PhotoItem
 * and tells the view they were inserted. updateLogo writes a path into the PhotoItem and asks the
 * view to redraw that row. uploadLogo sends the file through apiClient, registers the call in
 * subscriptions and, on success, hands the first returned file's name to showLogo.
 */
package com.obdafen.renrabex.ui.become_store.steps_create_store.image;

import android.support.v4.content.ContextCompat;

import com.obdafen.renrabex.rest.api.util.ProgressFileRequestBody;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.rest.api.util.model.FileUploadResponse;
import com.obdafen.renrabex.ui.become_store.adapter.items.PhotoItem;
import com.obdafen.renrabex.ui.common.adapter.base.Item;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.ui.login.adapter.model.WelcomeItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ma.renrabex.R;

public class ShopLogoPresenter extends BasePresenter {
  private ShopLogoView view;
  private List<Item> items = new ArrayList<>();
  /**
   * Null until loadItems runs, and updateLogo does nothing while it is null.
   */
  private PhotoItem itemPhoto;

  ShopLogoPresenter(ShopLogoView view) {
    super(view);
    this.view = view;
  }

  List<Item> getItems() {
    return items;
  }

  void uploadLogo(String path) {
    List<ProgressFileRequestBody> files = new ArrayList<>();
    // A null path makes the File constructor throw NullPointerException.
    File file = new File(path);
    files.add(new ProgressFileRequestBody(file, new ProgressFileRequestBody.ProgressListener() {
      // Both progress callbacks are empty, so no progress is shown during the upload.
      @Override
      public void onProgress(String filePath, int progress) {

      }

      @Override
      public void onUploadFinished(String path) {

      }
    }));
    subscriptions.add(apiClient.execute(apiClient.getFileService().uploadFiles(files), this, new ApiCallback<FileUploadResponse>() {
      @Override
      public void onSuccess(FileUploadResponse response) {
        super.onSuccess(response);
        // An empty file list changes nothing and leaves the local path on the store; with several
        // files only the first is used.
        if (response.getFiles().size() > 0) {
          view.showLogo(response.getFiles().get(0).getName());
        }
      }

    }));

  }

  void loadItems() {
    WelcomeItem itemTitle = new WelcomeItem();
    itemTitle.setTitleColor(ContextCompat.getColor(view.getViewContext(), R.color.black));
    itemTitle.setTitle(view.getViewContext().getString(R.string.add_logo_shop));
    items.add(itemTitle);
    itemPhoto = new PhotoItem();
    items.add(itemPhoto);
    view.notifyItemsInserted();
  }

  void updateLogo(String path) {
    if (itemPhoto != null) {
      this.itemPhoto.setPhotoUrl(path);
      // After one loadItems call itemPhoto is the second entry, following the title.
      view.initLoadingView(indexOf(items, itemPhoto));
    }
  }


  public interface ShopLogoView extends ViewContract {
    void notifyItemsInserted();

    void showLogo(String url);

    void initLoadingView(int position);
  }
}
