/*
 * Supplies key request data of type DATA on demand, and may throw MslKeyExchangeException.
 */
package com.netflix.msl.client;

import com.netflix.msl.MslKeyExchangeException;

public interface KeyRequestDataProvider<DATA extends com.netflix.msl.a.AuthFailureError> {

    DATA getKeyRequestData() throws MslKeyExchangeException;
}
