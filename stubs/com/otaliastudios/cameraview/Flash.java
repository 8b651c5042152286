package com.otaliastudios.cameraview;

/**
 * Stand-in for CameraView 1.x (com.otaliastudios.cameraview), a device camera that this host does
 * not have: the flash modes a CameraView is set to.
 */
public enum Flash {
    OFF, ON
}
