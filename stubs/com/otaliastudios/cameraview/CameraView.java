package com.otaliastudios.cameraview;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraView 1.x (com.otaliastudios.cameraview), a device camera that this host does
 * not have: a black preview that can be started, stopped, switched and flashed, and that takes as
 * its picture only a JPEG handed to it with setNextPicture; with none it reports a camera error.
 */
public class CameraView extends FrameLayout {

    private final List<CameraListener> listeners = new ArrayList<>();
    private boolean started;
    private boolean facingBack = true;
    private Flash flash = Flash.OFF;
    private byte[] nextPicture;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Starts on resume, stops on pause and drops the listeners on destroy. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    start();
                } else if (event == Lifecycle.Event.ON_PAUSE) {
                    stop();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    listeners.clear();
                }
            }
        });
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        if (started) {
            started = false;
            for (CameraListener listener : new ArrayList<>(listeners)) {
                listener.onCameraClosed();
            }
        }
    }

    public void toggleFacing() {
        facingBack = !facingBack;
    }

    public void setFlash(Flash flash) {
        this.flash = flash;
    }

    /** The JPEG that the next capturePicture takes. */
    public void setNextPicture(byte[] jpeg) {
        nextPicture = jpeg;
    }

    /** Hands the picture to the listeners after this call returns, as a camera would. */
    public void capturePicture() {
        final byte[] jpeg = nextPicture;
        nextPicture = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (CameraListener listener : new ArrayList<>(listeners)) {
                    if (jpeg != null) {
                        listener.onPictureTaken(jpeg);
                    } else {
                        listener.onCameraError(new CameraException("No camera on this host"));
                    }
                }
            }
        });
    }
}
