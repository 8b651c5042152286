/*
 * Turns a stored image reference into a loadable URL by prefixing the server's image storage path,
 * unless the reference already counts as absolute.
 */
package com.obdafen.renrabex.utils.async_image_loader;

import com.obdafen.renrabex.app.ApplicationController;
import com.obdafen.renrabex.model.ImageSize;

public class ImageUrls {
    public static String buildImageUrl(String url, ImageSize size) {
        return buildImageUrlWithFlag(url, size, false);
    }

    public static String buildImageUrlWithFlag(String url, ImageSize size, boolean urlIsFullPath) {
        // Example: "abc.jpg" becomes baseUrl + "/api/v1/filestorage/image/" + size + "/abc.jpg",
        // with size in its toString form; null, "/x.png" and anything starting with "http" come
        // back unchanged.
        if (url == null || urlIsFullPath || url.startsWith("/") || url.startsWith("http")) {
            return url;
        } else {
            return ApplicationController.baseUrl + "/api/v1/filestorage/image/" + size + "/" + url;
        }
    }
}
