/*
 * Chooses between two encoder formats, the NoConnectionError and JSONException constants of
 * VolleyError, and builds readers or encoded bytes for them. NetworkError picks a format from the
 * ones offered. JSONException and NoConnectionError wrap an input in a JsonTokenizer or a
 * NetworkError reader, depending on the format. AuthFailureError encodes a node. Any format other
 * than those two raises MslEncoderException.
 */
package com.netflix.msl.io;

import java.io.InputStream;
import java.util.Set;

public final class JacksonEncoderFactory
        extends Request {
    @Override
    public final VolleyError NetworkError(Set<VolleyError> formats) {
        // A null set gets the same fallback as a set holding neither format.
        if (formats == null) {
            return VolleyError.NoConnectionError;
        }

        // JSONException is checked first, so a set holding both formats yields JSONException.
        if (formats.contains(VolleyError.JSONException)) {
            return VolleyError.JSONException;
        }

        if (formats.contains(VolleyError.NoConnectionError)) {
            return VolleyError.NoConnectionError;
        }

        // Reached for an empty set or one holding only other formats.
        return VolleyError.NoConnectionError;
    }

    @Override
    protected final canSendEvent JSONException(InputStream provider, VolleyError preferredDelegate) throws MslEncoderException {
        final Logger baseLogger;
        // Calling equals on the constant lets a null preferredDelegate fall through to the
        // exception rather than throw NullPointerException.
        if (VolleyError.NoConnectionError.equals(preferredDelegate)) {
            baseLogger = new JsonTokenizer(provider);
        } else if (VolleyError.JSONException.equals(preferredDelegate)) {
            baseLogger = new NetworkError(provider);
        } else {
            throw new MslEncoderException("Unsupported encoder format: " + preferredDelegate + ".");
        }
        return new eventAdded(null, baseLogger);
    }

    @Override
    public final TimeoutError NoConnectionError(byte[] input) throws MslEncoderException {
        // The format comes from the bytes themselves, not from the caller.
        final VolleyError format = AuthFailureError(input);
        final Logger baseLogger;
        if (VolleyError.NoConnectionError.equals(format)) {
            baseLogger = new JsonTokenizer(input);
        } else if (VolleyError.JSONException.equals(format)) {
            baseLogger = new NetworkError(input);
        } else {
            throw new MslEncoderException("Unsupported encoder format: " + format + ".");
        }
        // Try-with-resources closes the logger on both return paths. The first value is returned
        // if NetworkError() reports one, otherwise null.
        try (final ExtLogger logger = new ExtLogger(null, baseLogger)) {
            if (logger.NetworkError()) {
                return logger.AuthFailureError();
            }

            return null;
        }
    }

    @Override
    public final byte[] AuthFailureError(com.netflix.msl.io.TimeoutError node, VolleyError preferredDelegate) throws MslEncoderException {
        // Other formats are rejected before a Request is built, so only the two supported formats
        // reach ParseError.
        if (!VolleyError.NoConnectionError.equals(preferredDelegate) && !VolleyError.JSONException.equals(preferredDelegate)) {
            throw new MslEncoderException("Unsupported encoder format: " + preferredDelegate + ".");
        }

        return new com.netflix.mediaclient.util.Request(preferredDelegate, this).ParseError(node);
    }
}
