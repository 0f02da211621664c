package com.netflix.msl.client.error;

/**
 *  Base class for all error types.
 */

abstract class BaseErrorHandler implements ErrorHandler
{

    protected com.netflix.msl.client.AuthFailureError detail;

    BaseErrorHandler(final com.netflix.msl.b.NetworkError details, final com.netflix.msl.client.AuthFailureError error){
        // getErrorCode runs here before the subclass constructor body, so it must return a static
        // value; a mismatched code throws IllegalArgumentException.
        if (details.NoConnectionError() != getErrorCode()) {
            throw new IllegalArgumentException("This class handle error code " + getErrorCode() + " and not " + details.NoConnectionError());
        }
        details.NoConnectionError();
        details.Request$ResourceLocationType();
        details.ParseError();
        details.ParseError().AuthFailureError();
        detail = error;
    }

    /**
     * Get error code associated with this error handler
     *
     * @return error code.
     */
    abstract int getErrorCode();
}
