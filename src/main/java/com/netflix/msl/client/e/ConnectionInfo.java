package com.netflix.msl.client.e;

import android.content.Context;

/**
 * Connection info.
 */
public interface ConnectionInfo
{
    /**
     * Returns the label.
     *
     * @return the label.
     */
    public abstract String getLabel();
    /**
     * Sets the label.
     *
     * @param label label.
     */
    public abstract void setLabel(final String label);
    /**
     * Returns the suffix.
     *
     * @return the suffix.
     */
    public abstract String getSuffix();
    /**
     * Sets the prefix.
     *
     * @param prefix prefix.
     */
    public abstract void setPrefix(final String prefix);
    /**
     * Returns the context value.
     *
     * @return the context value.
     */
    public abstract Context getContext();
    /**
     * Returns {@code true} if enabled.
     *
     * @return {@code true} if enabled.
     */
    public abstract boolean isEnabled();
    /**
     * Returns the key.
     *
     * @return the key.
     */
    public abstract String getKey();
    /**
     * Returns the details.
     *
     * @return the details.
     */
    public abstract com.netflix.msl.e.PresharedKey getDetails();
    /**
     * Returns the data.
     *
     * @return the data.
     */
    public abstract byte[] getData();
    /**
     * Returns the url.
     *
     * @return the url.
     */
    public abstract String getUrl();
    /**
     * Returns the error pair.
     *
     * @return the error pair.
     */
    public abstract ErrorPair getErrors();
}
