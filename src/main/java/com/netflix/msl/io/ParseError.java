/*
 * Holds an HTTP-style response (status, body, headers, cached flag) and exposes one shared CBOR
 * factory. The factory sits in a nested holder class, so it is built on first use.
 */
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.StreamReadFeature;
import com.fasterxml.jackson.dataformat.cbor.CBORFactory;
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator;

import java.util.Map;

public class ParseError {

    public int statusCode;
    public byte[] body;
    public Map<String, String> headers;
    public boolean cached;

    public static CBORFactory cborFactory(){
        // The holder class is initialised on the first call, so the factory is built once, lazily,
        // under the JVM's class-init locking.
        return CborFactoryHolder.FACTORY;
    }

    public ParseError() {

    }

    public ParseError(int statusCode, byte[] body, Map<String, String> headers, boolean cached) {
        this.statusCode = statusCode;
        this.body = body;
        this.headers = headers;
        this.cached = cached;
    }

    public ParseError(byte[] body, Map<String, String> headers) {
        // Defaults the status to 200 and cached to false, e.g. new ParseError(b, h) gives
        // statusCode 200, cached false.
        this(200, body, headers, false);
    }

    public static void AuthFailureError(Throwable ex, final String msg, Object... p) {

    }

    /** Holds the shared CBOR factory. */
    static class CborFactoryHolder {
        /**
         * Duplicate field names in parsed input raise an error, and field names are not interned.
         * Generated output starts with the CBOR self-describe tag.
         */
        public static final CBORFactory FACTORY = CBORFactory.builder()
                                                                 .enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
                                                                 .disable(JsonFactory.Feature.INTERN_FIELD_NAMES)
                                                                 .enable(CBORGenerator.Feature.WRITE_TYPE_HEADER)
                                                                 .build();
    }
}
