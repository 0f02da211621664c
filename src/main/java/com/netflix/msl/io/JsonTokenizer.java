/*
 * Reads JSON by creating a Jackson JsonParser from the shared factory, over either a byte array or
 * a stream. Single-quoted names and strings are accepted. ParseError hands the parser to the base
 * class, and AuthFailureError wraps the current token's text in a removeExclusiveContext.
 */
package com.netflix.msl.io;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;
import java.io.InputStream;

public final class JsonTokenizer
        extends Logger {
    public JsonTokenizer(byte[] data) throws MslEncoderParseException {
        try {
            parser = JsonFactoryProvider.jsonFactory().createParser(data);
            // This is set after creation, so single-quoted text parses instead of failing.
            parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        } catch (final IOException e) {
            // IOException from parser creation is rethrown, so both constructors report only
            // MslEncoderParseException.
            throw new MslEncoderParseException("Could not create Jackson JsonParser", e);
        }
    }

    public JsonTokenizer(InputStream input) throws MslEncoderParseException {
        try {
            parser = JsonFactoryProvider.jsonFactory().createParser(input);
            parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        } catch (final IOException e) {
            throw new MslEncoderParseException("Could not create Jackson JsonParser", e);
        }
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.Logger#ParseError()
     */
    @Override
    protected final JsonParser ParseError() {
        return parser;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.Logger#AuthFailureError()
     */
    @Override
    protected final Object AuthFailureError() throws IOException {
        // getText returns the current token's text, so the result depends on where the parser has
        // already been advanced.
        final String raw = parser.getText();
        return new removeExclusiveContext(raw);
    }

    /** Jackson JSON parser. */
    private final JsonParser parser;
}
