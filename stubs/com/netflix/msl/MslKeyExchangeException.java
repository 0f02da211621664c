package com.netflix.msl;

/** Stand-in for the key-exchange exception of the maker's message-security core (MSL): the called members only. */
public class MslKeyExchangeException extends MslException {
    public MslKeyExchangeException(NetworkError error) {
        super(error);
    }

    public MslKeyExchangeException(NetworkError error, Throwable cause) {
        super(error, cause);
    }
}
