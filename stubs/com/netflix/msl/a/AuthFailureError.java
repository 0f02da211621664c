package com.netflix.msl.a;

/** Stand-in for the key-request data of the maker's message-security core (MSL); no member is called. */
public interface AuthFailureError {
}
