package com.obdafen.renrabex.rest.api;

/**
 * How the calling screen shows a request while it runs: hidden (in the background), with its
 * loading view, partly (only the control that started it shows progress), or from a cached
 * answer.
 */
public class RequestFlags {
    public enum State {
        HIDDEN, LOADING, PARTIAL, CACHED
    }

    private final State state;

    private RequestFlags(State state) {
        this.state = state;
    }

    public static RequestFlags hiddenState() {
        return new RequestFlags(State.HIDDEN);
    }

    public static RequestFlags loadingState() {
        return new RequestFlags(State.LOADING);
    }

    public static RequestFlags partialState() {
        return new RequestFlags(State.PARTIAL);
    }

    public static RequestFlags cached() {
        return new RequestFlags(State.CACHED);
    }

    /**
     * Whether the screen's loading view shows while the request runs.
     */
    public boolean showsLoading() {
        return state == State.LOADING;
    }
}
