package com.netflix.android.volley;

/**
 * Stand-in for the error of the maker's Volley fork, which no registry serves: the called members
 * only, handing on to Volley's own error (com.android.volley).
 */
public class VolleyError extends com.android.volley.VolleyError {
    public VolleyError(String message) {
        super(message);
    }
}
