/*
 * Abstract holder of a shared AuthFailureError whose parseResponse turns a finished channel into a
 * RenewSSOTokenResponse. parseResponse waits on the future in authData and converts failures into
 * exceptions. Otherwise it returns the body bytes together with the response headers from the
 * values connection held in authData.
 */
package com.netflix.msl.client.b;

import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.b.TimeoutError;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

abstract class ServerError {
    protected final com.netflix.msl.client.AuthFailureError authFailureError;

    ServerError(com.netflix.msl.client.AuthFailureError authFailureError) {
        this.authFailureError = authFailureError;
    }

    protected final RenewSSOTokenResponse parseResponse(com.netflix.msl.client.AuthFailureError.NoConnectionError authData) throws MslException, IOException, MslErrorException {
        Future<TimeoutError.values> future = authData.NoConnectionError;
        com.netflix.msl.b.values TProutMsl;
        com.netflix.msl.b.NetworkError TProut;
        try {
            // get() blocks until the channel is ready, and a null channel is treated as an
            // IllegalStateException.
            TimeoutError.values channel = future.get();
            if (channel != null) {
                TProutMsl = channel.NoConnectionError;
            } else {
                throw new IllegalStateException("No MslChannel");
            }
        } catch (ExecutionException e) {
            Throwable th = e.getCause();
            if (th instanceof MslException) {
                throw ((MslException) th);
            } else if (th instanceof RuntimeException) {
                throw ((RuntimeException) th);
            } else {
                throw new RuntimeException(th);
            }
        } catch (InterruptedException e2) {
            throw new RuntimeException(e2);
        }
        TProut = TProutMsl.NetworkError();
        // A non-null TProut is handled as an error. It goes to the handler from
        // ErrorHandlerFactory, or to TProut.NoConnectionError() when the factory returns null, and
        // MslErrorException is thrown either way, so no body is read.
        if (TProut != null) {
            com.netflix.msl.client.AuthFailureError TPreq_J = this.authFailureError;
            TProut.Request$ResourceLocationType();
            com.netflix.msl.client.error.JSONException errorHandler = com.netflix.msl.client.error.ErrorHandlerFactory.create(TProut, TPreq_J);
            if (errorHandler == null) {
                TProut.NoConnectionError();
            } else {
                errorHandler.NoConnectionError();
            }
            throw new MslErrorException(TProut);
        }
        byte[] body = RenewSSOTokenResponse.ParseError(TProutMsl);
        values connection = authData.JSONException;
        TProutMsl.valueOf();
        // The lookup key is TProutMsl.valueOf(). In values.getResponseHeaders that key is a stream
        // hash code, and an unknown key gives an empty map.
        Map<String, List<String>> headers = connection.getResponseHeaders(TProutMsl.valueOf());
        return new RenewSSOTokenResponse(body, headers);
    }
}
