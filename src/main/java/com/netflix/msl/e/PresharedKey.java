package com.netflix.msl.e;

import javax.crypto.SecretKey;

/**
 * <p>MSL preshared key interface. This class defines an application's
 * preshared keys.</p>
 */
public interface PresharedKey {
    /**
     * Returns the preshared MSL application ID for this preshared key.
     *
     * @return the preshared application ID.
     */
    String getApplicationId();

    /**
     * Return the preshared key version.
     *
     * @return the preshared key version.
     */
    int getKeyVersion();

    /**
     * Returns the preshared symmetric key.
     *
     * @return the preshared symmetric key.
     */
    SecretKey getKey();
}
