/*
 * Uploads a small file through the file service, then fetches it back over HTTP from the image URL
 * built for the name the server returned, and expects the same bytes. The request body wraps the
 * file with a progress listener, the upload result lists the stored files, and ImageUrls turns the
 * first name and the large size into the URL.
 */
package com.obdafen.renrabex.rest;

import com.obdafen.renrabex.TestBackend;
import com.obdafen.renrabex.model.ImageSize;
import com.obdafen.renrabex.rest.api.ApiManager;
import com.obdafen.renrabex.rest.api.util.ProgressFileRequestBody;
import com.obdafen.renrabex.rest.api.util.model.FileUploadResponse;
import com.obdafen.renrabex.utils.async_image_loader.ImageUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;

import static com.obdafen.renrabex.TestBackend.ok;
import static org.junit.Assert.assertArrayEquals;

@RunWith(RobolectricTestRunner.class)
public class FileServiceTest {

    @Test
    public void uploadedPhotoIsServedUnderItsImageUrl() throws Exception {
        TestBackend.signUp("meryem");
        // Written under the application's cache directory, which Robolectric provides.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);
        // The listener does nothing; only the upload's result is checked.
        FileUploadResponse response = ok(ApiManager.getInstance().getFileService().uploadFiles(
                Collections.singletonList(new ProgressFileRequestBody(photo, new ProgressFileRequestBody.ProgressListener() {
                    @Override
                    public void onProgress(String path, int progress) {
                    }

                    @Override
                    public void onUploadFinished(String path) {
                    }
                }))));

        String url = ImageUrls.buildImageUrl(response.getFiles().get(0).getName(), ImageSize.large);
        try (InputStream in = new URL(url).openStream()) {
            byte[] served = new byte[bytes.length];
            int read = 0;
            // InputStream.read may return fewer bytes than asked for, so reading repeats until the
            // buffer of the expected length is full.
            while (read < served.length) {
                read += in.read(served, read, served.length - read);
            }
            assertArrayEquals(bytes, served);
        }
    }
}
