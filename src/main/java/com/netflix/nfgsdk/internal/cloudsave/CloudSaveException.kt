/*
 * Defines an exception that carries a message and a cause.
 */
package com.netflix.nfgsdk.internal.cloudsave

class CloudSaveException(message: String, throwable: Throwable) : Exception(message, throwable)
