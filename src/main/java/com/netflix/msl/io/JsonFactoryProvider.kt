/*
 * Supplies one shared Jackson JsonFactory that rejects duplicate field names and does not intern
 * field names. The nested holder is first initialized on the first jsonFactory() call, which
 * builds the factory lazily exactly once.
 */
package com.netflix.msl.io

import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.StreamReadFeature

object JsonFactoryProvider {

    private object Holder {
        val factory: JsonFactory = JsonFactory.builder()
            .enable(StreamReadFeature.STRICT_DUPLICATE_DETECTION)
            .disable(JsonFactory.Feature.INTERN_FIELD_NAMES)
            .build()
    }

    @JvmStatic
    fun jsonFactory(): JsonFactory {
        return Holder.factory
    }
}
