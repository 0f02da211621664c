/*
 * Final fields hold an HTTP response's version, headers, status and body bytes. Lombok generates
 * the all-args constructor, equality, toString, and fluent status() and data() getters.
 */
package com.netflix.msl.client;

import java.nio.charset.Charset;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import lombok.experimental.Accessors;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
@Accessors(
        fluent = true
)
public final class ApiHttpWrapper {
    private final String version;
    private final Map<String, String> headers;
    @Getter
    private final int status;
    @Getter
    private final byte[] data;

    public String dataAsString() {
        // Decodes the whole body as UTF-8. Malformed byte sequences become replacement characters
        // rather than throwing, and a null data array throws NullPointerException.
        return new String(this.data, Charset.forName("UTF-8"));
    }
}
