// Stand-in for the client-logging library's model (see com.netflix.cl.Logger).
package com.netflix.cl.model

data class ErrorDetails(
    val code: String?,
    val name: String?,
    val message: String?,
    val stackTrace: String?,
    val details: String?,
)
