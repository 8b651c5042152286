/*
 * Singleton that packs ProgressFileRequestBody objects into a multipart form and posts it to the
 * upload endpoint, either plainly or with a classify flag. Each file becomes a part named files
 * carrying its file name as filename, and the request runs on a new thread with results delivered
 * on the Android main thread.
 */
package com.obdafen.renrabex.rest.api.file_service;

import com.obdafen.renrabex.rest.api.util.ProgressFileRequestBody;
import com.obdafen.renrabex.rest.api.util.RetrofitClient;

import okhttp3.MultipartBody;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileService {

    private static FileService instance = new FileService();

    private FileService() {

    }

    public static FileService getInstance() {
        return instance;
    }

    private ApiInterface api = RetrofitClient.getInstance().getRetrofit().create(ApiInterface.class);

    public Observable uploadFiles(List<ProgressFileRequestBody> files) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // With an empty list no part is added, and OkHttp's build() throws IllegalStateException
        // because a multipart body needs at least one part.
        for (int i = 0; i < files.size(); i++) {
            builder.addFormDataPart("files", files.get(i).getFile().getName(), files.get(i));

        }


        // newThread() starts a fresh thread per subscription instead of reusing the IO pool.
        return api.uploadFile(builder.build())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }



    public Observable uploadImagesForPrediction(List<ProgressFileRequestBody> files) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        for (int i = 0; i < files.size(); i++) {
            builder.addFormDataPart("files", files.get(i).getFile().getName(), files.get(i));

        }
        // Added after the file parts, so this form has at least one part even for an empty list.
        builder.addFormDataPart("classify", "true");


        return api.uploadImagesForPrediction(builder.build())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }



}
