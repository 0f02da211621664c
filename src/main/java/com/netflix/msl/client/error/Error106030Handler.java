/*
 * Handles MSL error 106030: the base constructor rejects details carrying any other code, and
 * handle() calls ServerError on the stored detail.
 */
package com.netflix.msl.client.error;

/**
 * Handles MSL error 106030.
 */
final class Error106030Handler extends BaseErrorHandler
{
    static int ERROR_CODE = 106030;

    Error106030Handler(final com.netflix.msl.b.NetworkError details, final com.netflix.msl.client.AuthFailureError error) {
        super(details, error);
    }

    @Override
    int getErrorCode()
    {
        return ERROR_CODE;
    }

    @Override
    public void handle()
    {
        detail.ServerError();
    }
}
