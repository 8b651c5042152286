/*
 * Uploads picked images for prediction, then publishes a new product built from the upload result.
 * pickImages clears the uploaded flag, compresses selectedImages and hands the compressed paths to
 * uploadImages, which sends them all in one request. On success the returned file names are added
 * to uploadedFileNames and the returned category id is stored. createProduct builds a Product from
 * those names and that id, plus the session user's location and currency placement, and publishes
 * it. setImages must be called before pickImages, because pickImages reads selectedImages.
 */
package com.obdafen.renrabex.ui.product_create_edit;

import com.obdafen.renrabex.models.Category;
import com.obdafen.renrabex.models.Product;
import com.obdafen.renrabex.models.User;
import com.obdafen.renrabex.rest.api.RequestFlags;
import com.obdafen.renrabex.rest.api.util.ProgressFileRequestBody;
import com.obdafen.renrabex.rest.api.util.callback.ApiCallback;
import com.obdafen.renrabex.rest.api.util.model.Error;
import com.obdafen.renrabex.rest.api.util.model.FileUploadResponse;
import com.obdafen.renrabex.session.SessionManager;
import com.obdafen.renrabex.ui.common.mvp.BasePresenter;
import com.obdafen.renrabex.ui.common.mvp.ViewContract;
import com.obdafen.renrabex.utils.DebugLog;
import com.obdafen.renrabex.utils.image.ImageCompressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProductEditModel extends BasePresenter {

    private ProductEditModelView view;
    private List<String> selectedImages;
    /**
     * Appended to on each successful upload; nothing in this class clears it, so createProduct
     * sends every name gathered so far.
     */
    private List<String> uploadedFileNames;
    private String categoryId;
    /**
     * True only after an upload succeeds; pickImages resets it to false before a new upload
     * starts.
     */
    private boolean isUploaded;

    ProductEditModel(ProductEditModelView view) {
        super(view);
        this.view = view;
        uploadedFileNames = new ArrayList<>();
    }


    private void uploadImages(List<String> imagesPaths) {
        List<ProgressFileRequestBody> fileList = new ArrayList<>();
        for (int i = 0; i < imagesPaths.size(); i++) {
            File file = new File(imagesPaths.get(i));
            // Each file is wrapped in a body that reports its own upload progress by file name.
            ProgressFileRequestBody fileRequestBody = new ProgressFileRequestBody(file,
                    new ProgressFileRequestBody.ProgressListener() {
                        @Override
                        public void onUploadFinished(String fileName) {
                        }

                        @Override
                        public void onProgress(String fileName, int per) {
                            DebugLog.log("file ", per);
                            // The progress percentage is forwarded to the view's initLoadingView.
                            view.initLoadingView(per);
                        }
                    });
            fileList.add(fileRequestBody);
        }
        // All files travel in one request, which is tracked in subscriptions.
        subscriptions.add(apiClient.execute(apiClient.getFileService().uploadImagesForPrediction(fileList), this,
                new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        isUploaded = true;
                        // The response is cast to FileUploadResponse, so the upload service must
                        // return that type.
                        FileUploadResponse fileUploadResponse = (FileUploadResponse) response;
                        for (int j = 0; j < fileUploadResponse.getFiles().size(); j++) {
                            uploadedFileNames.add(fileUploadResponse.getFiles().get(j).getName());
                        }
                        categoryId = fileUploadResponse.getCategory_id();
                        // The view is told to refresh plans only when the upload returned a
                        // category id.
                        if (categoryId != null) {
                            view.refreshPlans();
                        }
                    }

                    @Override
                    public void onError(List<Error> errors) {
                        super.onError(errors);
                        view.showUploadError();
                    }

                }, RequestFlags.loadingState()));
    }


    List<String> getSelectedImages() {
        return selectedImages;
    }

    void setImages(List<String> images) {
        this.selectedImages = images;
    }

    /**
     * The description becomes the product title. The image URLs and category id come from the last
     * upload, so this expects an upload to have finished first.
     */
    void createProduct(String description, int price) {
        User user = SessionManager.getInstance().getUser();
        Product product = new Product();
        product.setTitle(description);
        product.setPrice(price);
        product.setImageURLs(uploadedFileNames);
        Category category = new Category();
        category.setId(categoryId);
        product.setCategory(category);
        product.setLocation(user.getLocation());
        // The session user, along with its location and country info, is dereferenced, so all of
        // them must be non-null.
        product.setPlaceCurrencyBefore(user.getCountryInfo().getPlaceBefore());
        subscriptions.add(apiClient.execute(apiClient.getProductService().publishProduct(product),
                this, new ApiCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                        view.showProductSaved((Product) response);
                    }
                }));
    }

    boolean isUploaded() {
        return isUploaded;
    }

    String getCategoryId() {
        return categoryId;
    }

    /**
     * Compression is asynchronous; uploadImages runs in its callback with the compressed paths.
     */
    void pickImages() {
        this.isUploaded = false;
        ImageCompressor.getInstance().compress(view.getViewContext(), selectedImages,
                compressList -> uploadImages(compressList));
    }


    public interface ProductEditModelView extends ViewContract {
        void showUploadError();

        void initLoadingView(int percentage);

        void refreshPlans();

        void showProductSaved(Product product);
    }

}
