package com.netflix.msl.client.e;

/**
 * Network error pair.
 */
public final class ErrorPair
{
    private final NetworkError first;
    private final NetworkError second;

    public ErrorPair(final NetworkError first, final NetworkError second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the first network error.
     *
     * @return the first network error.
     */
    public final NetworkError getFirst() {
        return first;
    }
    /**
     * Returns the second network error.
     *
     * @return the second network error.
     */
    public final NetworkError getSecond() {
        return second;
    }

    /**
     * Returns the error of the given type, or null if none matches.
     */
    public final NetworkError find(final NetworkError.NetworkError_2 netErr) {
        // first is read without a null check, so it must not be null; it is tested first and wins
        // when both match.
        if(first.JSONException() == netErr)
            return first;
        // second may be null, meaning the pair holds a single error.
        if(second == null)
            return null;
        if(second.JSONException() == netErr)
            return second;
        return null;
    }
}
