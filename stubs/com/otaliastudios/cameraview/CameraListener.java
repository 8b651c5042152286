package com.otaliastudios.cameraview;

import android.graphics.PointF;

/**
 * Stand-in for CameraView 1.x (com.otaliastudios.cameraview), a device camera that this host does
 * not have: what a CameraView reports. Focus is never reported, as the stand-in has no lens.
 */
public abstract class CameraListener {

    public void onCameraClosed() {
    }

    public void onCameraError(CameraException exception) {
    }

    public void onPictureTaken(byte[] jpeg) {
    }

    public void onFocusStart(PointF point) {
    }

    public void onFocusEnd(boolean successful, PointF point) {
    }
}
