package com.netflix.msl.client.e;

import com.netflix.msl.a.Request$ResourceLocationType;
import com.netflix.msl.client.error.KeyRequestFailedException;

/**
 * MSL client.
 */
public interface MslClient
{
    /**
     * Returns the crypto handler.
     *
     * @return the crypto handler.
     */
    public abstract CryptoHandler getCrypto();
    /**
     * Returns the request.
     *
     * @return the request.
     */
    public abstract HttpRequest getRequest();
    /**
     * Returns the error callback.
     *
     * @return the error callback.
     */
    public abstract ErrorCallback getServerError();
    /**
     * Returns the parse name.
     *
     * @return the parse name.
     */
    public abstract String getParseName();
    /**
     * Returns the network name for the given value.
     *
     * @return the network name.
     */
    public abstract String getNetworkName(final String s);
    /**
     * Returns the network name.
     *
     * @return the network name.
     */
    public abstract String getNetworkName();
    /**
     * Sets the network value.
     */
    public abstract void setNetwork(final String s);
    /**
     * Clears the network value.
     */
    public abstract void clearNetwork();
    /**
     * Resets the crypto.
     */
    public abstract void resetCrypto();
    /**
     * Returns the crypto by its name.
     *
     * @param name name of crypto.
     * @return the crypto instance.
     */
    public abstract CryptoHandler getCrypto(final String name);
    /**
     * Unlike the other getters this can fail: a failed key request surfaces as
     * KeyRequestFailedException, so callers must handle it. Its result has the type that
     * CryptoHandler.provideKey takes as its first argument.
     */
    public abstract Request$ResourceLocationType getResourceLocationType() throws KeyRequestFailedException;
    /**
     * Returns the status.
     *
     * @return the status.
     */
    public abstract String getStatus();
    /**
     * Sets the status.
     *
     * @param status status.
     */
    public abstract void setStatus(final String status);
}
