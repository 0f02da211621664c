package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;

/**
 * An exception is thrown when the key request fails.
 */
public class KeyRequestFailedException extends MslKeyExchangeException
{
    /**
     *Constructor.
     */
    public KeyRequestFailedException()
    {
        super(com.netflix.msl.NetworkError.shouldSample);
    }

    /**
     * Same error constant as the no-argument form, but keeps the throwable as cause.
     */
    public KeyRequestFailedException(final Throwable throwable)
    {
        super(com.netflix.msl.NetworkError.shouldSample, throwable);
    }
}
