package com.netflix.msl;

/**
 * Stand-in for the error constants of the maker's message-security core (MSL), which no registry
 * serves: the called constants only, each known by its name.
 */
public final class NetworkError {
    public static final NetworkError shouldSample = new NetworkError("shouldSample");

    private final String name;

    private NetworkError(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
