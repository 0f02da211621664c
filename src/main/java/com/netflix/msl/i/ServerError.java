/*
 * Declares operations over types from the g package: a lookup by string, reads and writes keyed by
 * a NoConnectionError item (a values result, a long, a set of AuthFailureError), and a no-argument
 * call that returns an item. Every string-keyed or set-valued operation may throw MslException.
 */
package com.netflix.msl.i;

import com.netflix.msl.MslException;
import com.netflix.msl.c.values;

import java.util.Set;

public interface ServerError {

    com.netflix.msl.g.ServerError AuthFailureError(String object);

    void AuthFailureError(com.netflix.msl.g.NoConnectionError streams);

    values JSONException(com.netflix.msl.g.NoConnectionError streams);

    void JSONException(com.netflix.msl.g.ServerError object);

    long NetworkError(com.netflix.msl.g.NoConnectionError streams);

    void NetworkError(com.netflix.msl.g.NoConnectionError streams, values completion);

    void NetworkError(String object, com.netflix.msl.g.ServerError object2) throws MslException;

    com.netflix.msl.g.NoConnectionError NoConnectionError();

    /**
     * Takes a string, an item and a ServerError together, so callers must supply all three at
     * once.
     */
    void NoConnectionError(String object, com.netflix.msl.g.NoConnectionError streams, com.netflix.msl.g.ServerError object2) throws MslException;

    Set<com.netflix.msl.g.AuthFailureError> ParseError(com.netflix.msl.g.NoConnectionError streams, com.netflix.msl.g.ServerError object2) throws MslException;

    void ParseError(Set<com.netflix.msl.g.AuthFailureError> set) throws MslException;
}
