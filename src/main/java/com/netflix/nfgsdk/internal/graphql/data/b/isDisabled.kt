/*
 * Carries eight optional device details, each an Optional of a nullable value, with one getter per
 * field. As a data class it also gets equals, hashCode, copy and toString over all eight.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.Optional

/**
 * Every field defaults to Absent, which leaves it out of the input. Present(null) sends an
 * explicit null instead.
 */
data class isDisabled(
    val memoryInMB: Optional<Int?> = Optional.Absent,
    val manufacturer: Optional<String?> = Optional.Absent,
    val modelName: Optional<String?> = Optional.Absent,
    val osApi: Optional<Int?> = Optional.Absent,
    val chipset: Optional<String?> = Optional.Absent,
    val chipsetHardware: Optional<String?> = Optional.Absent,
    val formFactor: Optional<String?> = Optional.Absent,
    val nrdpDeviceModel: Optional<String?> = Optional.Absent,
) {
    /**
     * Each getter returns the Optional itself, so callers can still tell Absent from
     * Present(null).
     */
    fun JSONException() = memoryInMB
    fun ParseError() = manufacturer
    fun NetworkError() = modelName
    fun NoConnectionError() = osApi
    fun AuthFailureError() = chipset
    fun Request() = chipsetHardware
    fun valueOf() = formFactor
    fun RequestResourceLocationType() = nrdpDeviceModel
}
