/*
 * Lazily builds the single NetflixSdkComponents instance by loading an implementation class by
 * name through reflection and calling its one-argument Context constructor. The result is cached
 * in a static field. Because the method is synchronized, concurrent first calls create only one
 * instance. Later calls return the cached object and ignore their context argument.
 */
package com.netflix.android.api.netflixsdk;

import android.content.Context;
import android.util.Log;

import com.netflix.android.api.common.NetflixSdkComponents;

import java.lang.reflect.Constructor;

/**
 * NetflixSdkProvider creates and caches the top-level NetflixSdkComponents object.
 **/
public final class NetflixSdkProvider {
    private static final String TAG = "nf_NetflixSdkBuilder";
    private static final String NETFLIX_GAMEK_SDK_IMPL_CLASS = "com.netflix.nfgsdk.sdkimpl.NetflixGameSdk";
    /**
     * Stays null until a construction succeeds, so a failed attempt leaves the next call to try
     * again from scratch.
     */
    private static NetflixSdkComponents sSdkComponentProvider;

    private NetflixSdkProvider() {
    }

    public static synchronized NetflixSdkComponents createNetflixSdkComponentProvider(Context context) {
        if (sSdkComponentProvider != null) {
            return sSdkComponentProvider;
        }

        Class sdkComponentProviderClass;
        try {
            // Each reflection failure is rethrown as an unchecked RuntimeException, so callers
            // need no checked-exception handling.
            sdkComponentProviderClass = Class.forName(NETFLIX_GAMEK_SDK_IMPL_CLASS);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("can't find "+ NETFLIX_GAMEK_SDK_IMPL_CLASS);
        }

        Log.i(TAG,"init sdkComponentProvider got class " + sdkComponentProviderClass);

        Constructor sdkComponentProviderConstructor;
        try {
            sdkComponentProviderConstructor = sdkComponentProviderClass.getConstructor(new Class[] { Context.class });
        } catch (NoSuchMethodException e) {
            throw new RuntimeException("can't find constructor for NetflixGameSdk");
        }

        try {
            // The cast sits inside the try. A loaded class that does not implement
            // NetflixSdkComponents therefore surfaces wrapped in RuntimeException, just like
            // constructor failures.
            sSdkComponentProvider = (NetflixSdkComponents) sdkComponentProviderConstructor.newInstance(
                    new Object[] { context });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return sSdkComponentProvider;
    }
}
