package com.netflix.msl.client.error;

import com.netflix.msl.MslKeyExchangeException;

/**
 * An exception is thrown when providing the key response fails.
 */
public class ProvideKeyResponseFailedException extends MslKeyExchangeException
{
    /**
     *Constructor.
     */
    public ProvideKeyResponseFailedException()
    {
        super(com.netflix.msl.NetworkError.shouldSample);
    }
    /**
     * Same error constant as the no-argument form, but keeps the given throwable as cause.
     */
    public ProvideKeyResponseFailedException(final Throwable throwable)
    {
        super(com.netflix.msl.NetworkError.shouldSample, throwable);
    }
}
