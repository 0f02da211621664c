/*
 * Interface exposing a request's parts: input and output streams, raw bytes, a string, and
 * RevokePushConsentResponse, RenewSSOTokenResponse and client NoConnectionError objects.
 */
package com.netflix.msl.client.b;

import com.netflix.mediaclient.service.msg.RevokePushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.RenewSSOTokenResponse;

import java.io.InputStream;
import java.io.OutputStream;

public interface valueOf {

  public com.netflix.msl.client.NoConnectionError AuthFailureError();

  public InputStream JSONException();

  public byte[] NetworkError();

  public RevokePushConsentResponse NoConnectionError();

  public RenewSSOTokenResponse ParseError();

  public String Request$ResourceLocationType();

  public OutputStream values();
}
