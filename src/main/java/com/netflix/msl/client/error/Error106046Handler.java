/*
 * Handles MSL error 106046: construction fails with IllegalArgumentException unless details report
 * this code, and handle() calls NetworkError on the detail's VolleyError result.
 */
package com.netflix.msl.client.error;

/**
 * Handles MSL error 106046.
 */
final class Error106046Handler extends BaseErrorHandler
{
    static int ERROR_CODE = 106046;

    Error106046Handler(final com.netflix.msl.b.NetworkError details, final com.netflix.msl.client.AuthFailureError error) {
        super(details, error);
    }

    @Override
    int getErrorCode()
    {
        return ERROR_CODE;
    }

    @Override
    public void handle(){
        detail.VolleyError().NetworkError();
    }
}
