package com.netflix.android.volley;

/**
 * Stand-in for the request of the maker's Volley fork, which no registry serves: the called members
 * only, handing on to Volley's own request (com.android.volley).
 */
public abstract class Request<T> extends com.android.volley.Request<T> {
    public Request(int method, String url) {
        super(method, url, null);
    }

    /** Cancels the request: its answer is no longer delivered. */
    public void values() {
        cancel();
    }
}
