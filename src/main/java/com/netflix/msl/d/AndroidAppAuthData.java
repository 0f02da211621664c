package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.io.MslEncoderException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

/**
 * <p>Android application authentication data. Intended for device-based
 * cryptographic authentication.</p>
 */
public final class AndroidAppAuthData extends ParseError {
    /** Key entity identity. */
    private static final String KEY_IDENTITY = "identity";
    /** Key device unique ID. */
    private static final String KEY_DEVICE_UNIQUE_ID = "devuniq";
    /** Key android application ID. */
    private static final String KEY_APPID = "appid";
    /** Key application key version. */
    private static final String KEY_APPKEY_VERSION = "appkeyversion";
    /** Key device token. */
    private static final String KEY_DEVICE_TOKEN = "devicetoken";
    /** Key application HMAC. */
    private static final String KEY_APP_HMAC = "apphmac";

    /**
     * Create a new android application authentication data instance.
     *
     * @param identity the entity identity.
     * @param deviceUniqueId the device unique ID.
     * @param appId the android application identity
     * @param cryptoContext the crypto context to bind the HMAC to the entity
     *        identity (auth data).
     * @param deviceToken the device token, or null.
     * @throws MslEntityAuthException if the authentication data cannot be
     *         serialized.
     * @throws MslCryptoException if there is an error trying to calculate the
     *         HMAC.
     */
    public AndroidAppAuthData(final String identity, final String deviceUniqueId, final com.netflix.msl.g.ApplicationIdentity appId, final com.netflix.msl.client.a.ParseError cryptoContext, final byte[] deviceToken) throws MslEntityAuthException, MslCryptoException {
        // Both constructors tag this data with the EntityAuthenticationSchemes.NONE_APPID scheme.
        super(EntityAuthenticationSchemes.NONE_APPID);

        // Store the entity authentication data members.
        this.identity = identity;
        this.deviceUniqueId = deviceUniqueId;
        this.appId = appId;
        this.deviceToken = deviceToken;
        try {
            // authData() reads identity, deviceUniqueId, appId and deviceToken, so all four must
            // be assigned before this call. Moving it earlier throws NullPointerException on
            // identity.
            final byte[] authdata = this.authData();
            this.appHmac = cryptoContext.NoConnectionError(authdata).JSONException();
        }
        catch (final MslCryptoException e) {
            // Any HMAC failure is rethrown with the AuthFailureError.Device code, and the original
            // exception is kept as the cause.
            throw new MslCryptoException(com.netflix.msl.AuthFailureError.Device, e);
        }
    }

    /**
     * Create a new instance from the header data.
     *
     * @param input input header data.
     * @throws MslEncodingException if there is an error parsing the data.
     */
    AndroidAppAuthData(final com.netflix.msl.io.TimeoutError input) throws MslEncodingException {
        super(EntityAuthenticationSchemes.NONE_APPID);

        try {
            // Authentication data.
            identity = input.Request$ResourceLocationType(KEY_IDENTITY);
            deviceUniqueId = input.AuthFailureError(KEY_DEVICE_UNIQUE_ID, "");
            final String appIdentity = input.Request$ResourceLocationType(KEY_APPID);
            final int appKeyVersion = input.ParseError(KEY_APPKEY_VERSION);
            appId = new com.netflix.msl.g.ApplicationIdentity(appIdentity, appKeyVersion);
            // The cast picks the byte[] overload. A bare null would match both the String and
            // byte[] overloads and fail to compile.
            deviceToken = input.AuthFailureError(KEY_DEVICE_TOKEN, (byte[])null);
            // The HMAC is taken as stored. It is neither recomputed nor checked against the other
            // fields here.
            appHmac = input.NetworkError(KEY_APP_HMAC);
        } catch (final MslEncoderException e) {
            // Any encoder failure becomes an MslEncodingException whose message includes the
            // input.
            throw new MslEncodingException(com.netflix.msl.NetworkError.JSONException, "unauthenticated authdata " + input, e);
        }
    }

    /**
     * Returns the authentication data format:<br>
     * <code>identity | device unique ID | app ID | app key version | device token</code>
     *
     * @throws MslEntityAuthException if the data cannot be formatted.
     */
    private byte[] authData() throws MslEntityAuthException {
        // Fields are appended in a fixed order with no separators. A null device unique ID or
        // device token adds no bytes, and the key version is written as decimal text (7 becomes
        // "7"). identity and the app identity must be non-null.
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byteArrayOutputStream.write(identity.getBytes(StandardCharsets.UTF_8));
            if (deviceUniqueId != null)
                byteArrayOutputStream.write(deviceUniqueId.getBytes(StandardCharsets.UTF_8));
            byteArrayOutputStream.write(appId.getIdentity().getBytes(StandardCharsets.UTF_8));
            byteArrayOutputStream.write(String.valueOf(appId.getKeyVersion()).getBytes(StandardCharsets.UTF_8));
            if (deviceToken != null)
                byteArrayOutputStream.write(deviceToken);
            return byteArrayOutputStream.toByteArray();
        } catch (final IOException e) {
            // ByteArrayOutputStream does not fail on write. This catch exists only because
            // write(byte[]) declares IOException.
            throw new MslInternalException("Failed to serialize authdata for appid " + " hmac");
        }
    }

    /** @return the entity identity. */
    @Override
    public final String AuthFailureError() {
        return identity;
    }

    @Override
    public final com.netflix.msl.io.TimeoutError ParseError(final com.netflix.msl.io.Request encoder, final com.netflix.msl.io.VolleyError format) {
        final com.netflix.msl.io.TimeoutError entityAuthData = encoder.ParseError();
        entityAuthData.JSONException(KEY_IDENTITY, identity);
        entityAuthData.JSONException(KEY_DEVICE_UNIQUE_ID, deviceUniqueId);
        entityAuthData.JSONException(KEY_APPID, appId.getIdentity());
        entityAuthData.JSONException(KEY_APPKEY_VERSION, appId.getKeyVersion());
        entityAuthData.JSONException(KEY_DEVICE_TOKEN, deviceToken);
        entityAuthData.JSONException(KEY_APP_HMAC, appHmac);
        return entityAuthData;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof AndroidAppAuthData)) return false;
        final AndroidAppAuthData that = (AndroidAppAuthData)obj;
        // The HMAC is compared too, so two instances with equal fields but different stored HMACs
        // are not equal.
        return super.equals(obj) &&
               identity.equals(that.identity) &&
               Objects.equals(deviceUniqueId, that.deviceUniqueId) &&
               Arrays.equals(deviceToken, that.deviceToken) &&
               Arrays.equals(appHmac, that.appHmac) &&
               appId.equals(that.appId);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // XORs the same fields that equals compares, so equal instances always hash alike.
        return super.hashCode() ^
               identity.hashCode() ^
               Objects.hashCode(deviceUniqueId) ^
               appId.hashCode() ^
               Arrays.hashCode(appHmac) ^
               Arrays.hashCode(deviceToken);
    }

    /** Entity identity. */
    private final String identity;
    /** Device unique ID. Optional */
    private final String deviceUniqueId;
    /** Android application ID. */
    private final com.netflix.msl.g.ApplicationIdentity appId;
    /** Device token. Optional */
    private final byte[] deviceToken;
    /** Application HMAC. */
    private final byte[] appHmac;
}
