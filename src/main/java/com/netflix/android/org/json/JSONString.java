package com.netflix.android.org.json;

/**
 * Implementations supply their own JSON text as one String.
 */
public interface JSONString  {
    String toJSONString();
}
