package com.netflix.msl.client.e;

/**
 * Holder of error related string values.
 */
public interface ErrorCallback
{
    /**
     * Returns the network error value.
     *
     * @return the network error value.
     */
    public abstract String getNetworkError();
    /**
     * Sets the error value.
     *
     * @param error error value.
     */
    public abstract void setError(String error);
    /**
     * Returns the parse error value.
     *
     * @return the parse error value.
     */
    public abstract String getParseError();
    /**
     * Sets the parse error value.
     *
     * @param parseError parse error value.
     */
    public abstract void setParseError(String parseError);
    /**
     * Returns the error value.
     *
     * @return the error value.
     */
    public abstract String getError();
    /**
     * Sets the network error value.
     *
     * @param code network error value.
     */
    public abstract void onNoConnection(String code);
}
