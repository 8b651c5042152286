package com.otaliastudios.cameraview;

/**
 * Stand-in for CameraView 1.x (com.otaliastudios.cameraview), a device camera that this host does
 * not have: the error a CameraView reports.
 */
public class CameraException extends RuntimeException {

    public CameraException(String message) {
        super(message);
    }
}
