package com.netflix.msl;

/** Stand-in for the base exception of the maker's message-security core (MSL): the called members only. */
public class MslException extends Exception {
    public MslException(NetworkError error) {
        super(String.valueOf(error));
    }

    public MslException(NetworkError error, Throwable cause) {
        super(String.valueOf(error), cause);
    }
}
