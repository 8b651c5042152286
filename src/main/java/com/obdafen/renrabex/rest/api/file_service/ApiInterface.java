/*
 * Retrofit definitions for file storage: two multipart uploads to the same path, differing only in
 * the form parts FileService adds, and a streaming download from a full URL that returns a Call
 * the caller must execute or enqueue.
 */
package com.obdafen.renrabex.rest.api.file_service;

import com.obdafen.renrabex.rest.api.util.model.FileUploadResponse;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiInterface {

    @POST("/api/v1/filestorage/upload")
    Observable<FileUploadResponse> uploadFile(@Body MultipartBody body);


    /**
     * Same path as uploadFile; FileService adds a classify form part for this variant.
     */
    @POST("/api/v1/filestorage/upload")
    Observable<FileUploadResponse> uploadImagesForPrediction(@Body MultipartBody requestBody);

/*@Streaming: The response body will be streamed and not buffered into memory */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlAsync(@Url String fileUrl);

}
