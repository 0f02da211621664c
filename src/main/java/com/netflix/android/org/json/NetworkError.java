package com.netflix.android.org.json;

/**
 * Implementations supply one String through a method named like the interface.
 */
public interface NetworkError  {
    String NetworkError();
}
