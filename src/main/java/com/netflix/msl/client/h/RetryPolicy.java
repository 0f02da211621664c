package com.netflix.msl.client.h;

import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.NoConnectionError;
import com.netflix.android.volley.ExtLogger;
import com.netflix.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Retry policy with a doubling timeout, plus JSON conversion helpers.
 */
public class RetryPolicy implements ExtLogger
{
    /**
     * Checks that the channel and its URL are known and calls on the URL.
     *
     * @param channel the MSL channel.
     * @throws IllegalStateException if the channel or its URL is missing.
     */
    public static void dispatch(final com.netflix.msl.client.AuthFailureError.NoConnectionError channel) {
        // Checked in this order so a null channel fails before its URL field is read.
        if (channel == null) {
            throw new IllegalStateException("MSL channel and URL not known! This should NOT happen!");
        }
        if (channel.JSONException == null) {
            throw new IllegalStateException("MSL URL not known! This should NOT happen!");
        }
        channel.JSONException.closeConnections();
    }
    /**
     * Makes a map of the given {@link NoConnectionError}.
     *
     * @param json the {@link NoConnectionError} to make a map from.
     * @return a {@link Map} of the given {@link NoConnectionError}..
     */
    public static Map<String, Object> toMap(final NoConnectionError json) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        // Nested objects and arrays become maps and lists through unwrap, recursively, so the
        // result holds no JSON types.
        Iterator<String> keys = json.JSONException();
        while(keys.hasNext()) {
            String key = keys.next();
            map.put(key, unwrap(json.ParseError(key)));
        }
        return map;
    }

    private static Object unwrap(final Object obj) throws JSONException {
        // This shared instance maps to Java null and is matched by identity, not equals.
        if(obj == NoConnectionError.AuthFailureError)
            return null;
        if(obj instanceof NoConnectionError)
            return toMap((NoConnectionError)obj);
        if(obj instanceof com.netflix.android.org.json.ParseError)
            return toList((com.netflix.android.org.json.ParseError)obj);
        return obj;
    }

    private static List toList(final com.netflix.android.org.json.ParseError array) throws JSONException {
        List<Object> newList = new ArrayList<Object>();
        for(int idx=0; idx < array.NoConnectionError(); idx++)
            newList.add(unwrap(array.NetworkError(idx)));
        return newList;
    }

    /** Current timeout in milliseconds. */
    private int currentTimeout;

    /** Current retry count. */
    private int retryCount;

    /** Maximum number of retries. */
    private final int maxRetries = 2;

    /** Backoff multiplier (2x total). */
    private final float backoffMultiplier = 1.0F;


    public RetryPolicy()
    {
        // Default starting timeout of 2500 ms.
        this(2500);
    }

    /**
     * Construct a new retry policy.
     * @param initialTimeout initial value for timeout (in ms)
     */
    public RetryPolicy(final int initialTimeout)
    {
        this.currentTimeout = initialTimeout;
    }


    @Override
    public int NoConnectionError()
    {
        return this.currentTimeout;
    }

    @Override
    public int AuthFailureError()
    {
        return this.retryCount;
    }

    @Override
    public void ParseError(final VolleyError error) throws VolleyError
    {
        this.retryCount++;
        // With a multiplier of 1.0 the timeout doubles on each call: 2500, 5000, then 10000 ms.
        this.currentTimeout += (this.currentTimeout * this.backoffMultiplier);
        // retryCount rises first, so the first two calls return and the third rethrows the error;
        // the timeout has grown even on that third call.
        if (!(this.retryCount <= this.maxRetries))
        {
            throw error;
        }
    }

    @Override
    public String toString()
    {
        return String.format(getClass().getSimpleName() + ": %d, %d / %d [%dms]", this.hashCode(), this.retryCount, this.maxRetries, this.currentTimeout);
    }

}
