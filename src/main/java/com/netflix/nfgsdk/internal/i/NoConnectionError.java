/*
 * Callback with two ParseError overloads: one takes a Status, the other a game-model
 * NoConnectionError value.
 */
package com.netflix.nfgsdk.internal.i;

import com.netflix.mediaclient.android.app.Status;

public interface NoConnectionError {
    void ParseError(Status status);

    void ParseError(com.netflix.mediaclient.service.webclient.model.leafs.game.NoConnectionError noConnectionError);
}
