package com.netflix.msl.d;

import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslEncodingException;
import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.MslInternalException;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * <p>Entity authentication factory for Request$ResourceLocationType
 * authentication data.</p>
 */
public final class RsaAuthenticationFactory extends AuthFailureError {
    /**
     * Create a new entity authentication factory without an own identity.
     *
     * @param context the key store.
     * @param authStore application authentication store.
     */
    public RsaAuthenticationFactory(final NoConnectionError context, final com.netflix.msl.i.AuthFailureError authStore) {
        // With no own identity, signingIdentity.equals(null) is always false. Every signer then
        // needs a public key in the key store.
        this(null, context, authStore);
    }

    /**
     * Create a new entity authentication factory.
     *
     * @param ownIdentity entity's own identity.
     * @param context the key store.
     * @param authStore application authentication store.
     */
    private RsaAuthenticationFactory(final String ownIdentity, final NoConnectionError context, final com.netflix.msl.i.AuthFailureError authStore) {
        super(Request.ParseError);
        this.ownIdentity = ownIdentity;
        this.keyStore = context;
        this.authStore = authStore;
    }

    @Override
    public ParseError JSONException(final com.netflix.msl.i.NoConnectionError ctx, final com.netflix.msl.io.TimeoutError authdata) throws MslEncodingException, MslCryptoException {
        return new Request$ResourceLocationType(authdata);
    }

    @Override
    public com.netflix.msl.c.values JSONException(final com.netflix.msl.i.NoConnectionError ctx, final ParseError authdata) throws MslEntityAuthException {
        // Make sure we have the correct auth data type.
        if (!(authdata instanceof Request$ResourceLocationType)) {
            // A wrong data type means the caller dispatched to the wrong factory. It is reported
            // as an internal error, not as an authentication failure.
            throw new MslInternalException("Incorrect authentication data type " + authdata.getClass().getName() + ".");
        }
        final Request$ResourceLocationType rsaAuthData = (Request$ResourceLocationType)authdata;

        // Verify entity identity.
        final String identity = rsaAuthData.AuthFailureError();
        // The auth store check runs before any key lookup, and whatever it throws propagates
        // unchanged.
        authStore.ParseError(identity, NoConnectionError());

        // If the identity is us then make sure we have a private key.
        final String signingIdentity = rsaAuthData.ParseError();
        final PublicKey publicKey = keyStore.JSONException(signingIdentity);
        final PrivateKey privateKey = keyStore.AuthFailureError(signingIdentity);
        // Both keys are looked up for every signer. Only the one needed is required, and the other
        // is passed on as is, possibly null.
        if (signingIdentity.equals(ownIdentity) && privateKey == null) {
            throw new MslEntityAuthException(com.netflix.msl.NetworkError.getLoggingSource, signingIdentity).NetworkError(rsaAuthData);
        }
        // If the identity is not us then make sure we have a public key for
        // that entity.
        else if (!signingIdentity.equals(ownIdentity) && publicKey == null) {
            throw new MslEntityAuthException(com.netflix.msl.NetworkError.getLocalLogger, signingIdentity).NetworkError(rsaAuthData);
        }
        // The context gets both keys and is built in SIGN_VERIFY mode.
        return new com.netflix.msl.c.TimeoutError(identity, privateKey, publicKey, com.netflix.msl.c.TimeoutError.ParseError.SIGN_VERIFY);
    }

    /** Entity's own identity. */
    private final String ownIdentity;
    /** Key store. */
    private final NoConnectionError keyStore;
    /** Entity authentication store. */
    private com.netflix.msl.i.AuthFailureError authStore;
}
