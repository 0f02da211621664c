/*
 * Carries the settings for one outgoing message: security flags, user identity and auth data,
 * payload bytes, a key request data source and service token crypto contexts. Values are gathered
 * through the nested builder, and build() hands them to the private constructor, which fills in
 * defaults. The message layer then reads them back through the interface methods. Of these,
 * selectUserAuthData, reinitVppa and writePayload do real work, while the auth state is always
 * null and renewal is never allowed.
 */
package com.netflix.msl.client;

import com.netflix.msl.MslException;
import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.b.Request;
import com.netflix.msl.b.ServerError;
import com.netflix.msl.b.sendPriority;
import com.netflix.msl.c.values;
import com.netflix.msl.client.b.valueOf;
import com.netflix.msl.io.init;
import com.netflix.msl.j.ParseError;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

@EqualsAndHashCode
@ToString
@Accessors(
        fluent = true
)
public final class ClientRequestMessageContext implements com.netflix.msl.b.AuthFailureError {
    private final boolean encrypted;
    private final boolean integrityProtected;
    private final boolean nonReplayable;
    private final boolean sendEntityauthdataWithMasterToken;
    private final boolean restrictEntityauthdataWithMasterTokenToRenewal;
    private final String remoteEntityIdentity;
    private final ServerError debugContext;
    private final String userId;
    /**
     * Only handed out by selectUserAuthData when its conditions hold.
     */
    private final ParseError userAuthData;
    /**
     * May be null, in which case writePayload writes nothing.
     */
    private final byte[] payload;
    /**
     * Must be set before reinitVppa is called, since that method dereferences it without a null
     * check.
     */
    private final KeyRequestDataProvider keyRequestDataProvider;
    private final Map<String, values> serviceTokenCryptoContexts;

    /**
     * Boolean wrappers let an unset option be told apart from an explicit false. For example, a
     * builder with only userId set yields encrypted=true, integrityProtected=true and
     * nonReplayable=false. The two primitive flags default to false.
     */
    @Builder
    private ClientRequestMessageContext(Boolean encrypted, Boolean integrityProtected, Boolean nonReplayable, String userId, ServerError debugContext, ParseError userAuthData, byte[] payload, String remoteEntityIdentity, KeyRequestDataProvider keyRequestDataProvider, Map<String, values> serviceTokenCryptoContexts, boolean sendEntityauthdataWithMasterToken, boolean restrictEntityauthdataWithMasterTokenToRenewal) {
        // A null encrypted option counts as true, so encryption is on unless explicitly turned
        // off.
        this.encrypted = encrypted == null || encrypted.booleanValue();
        this.integrityProtected = integrityProtected == null || integrityProtected.booleanValue();
        // Unlike the two flags above, a null nonReplayable option counts as false.
        this.nonReplayable = nonReplayable != null && nonReplayable.booleanValue();
        this.userId = userId;
        this.debugContext = debugContext;
        this.userAuthData = userAuthData;
        this.payload = payload;
        this.remoteEntityIdentity = remoteEntityIdentity;
        this.keyRequestDataProvider = keyRequestDataProvider;
        this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
        this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
        // A null map becomes an empty map, so getServiceTokenCryptoContexts never returns null. A
        // non-null map is stored as the same reference.
        this.serviceTokenCryptoContexts = serviceTokenCryptoContexts == null ? Collections.<String, values>emptyMap() : serviceTokenCryptoContexts;
    }

    @Override
    public boolean isEncrypted() {
        return encrypted;
    }

    @Override
    public boolean isIntegrityProtected() {
        return integrityProtected;
    }

    @Override
    public boolean isNonReplayable() {
        return nonReplayable;
    }

    @Override
    public ServerError getDebugContext() {
        return debugContext;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * No auth state is kept, so this always returns null.
     */
    @Override
    public valueOf getAuthState() {
        return null;
    }

    /**
     * Always false, whatever the flags above are set to.
     */
    @Override
    public boolean isRenewalAllowed() {
        return false;
    }

    @Override
    public Map<String, values> getServiceTokenCryptoContexts() {
        return serviceTokenCryptoContexts;
    }

    @Nullable
    @Override
    public String getRemoteEntityIdentity() {
        return remoteEntityIdentity;
    }

    @Override
    public void applyPriority(sendPriority priority, boolean renewable) throws MslException {

    }

    @Override
    public void readFrom(init is, InputStream istream) {

    }

    /**
     * Returns the stored userAuthData only when no profile auth data is passed and
     * nonEmailPasswordAuthentication is true. The emailPasswordAuthentication flag is not
     * consulted. For example, (null, false, true) returns userAuthData, while (null, true, false)
     * or any non-null first argument returns null.
     */
    @Override
    public ParseError selectUserAuthData(com.netflix.msl.b.AuthFailureError.ParseError profileUserAuthenticationData, boolean emailPasswordAuthentication, boolean nonEmailPasswordAuthentication) {
        return profileUserAuthenticationData == null && nonEmailPasswordAuthentication ? this.userAuthData : null;
    }

    /**
     * Asks the provider afresh on each call. A MslKeyExchangeException from the provider
     * propagates unchanged.
     */
    @Override
    public Set<com.netflix.msl.a.AuthFailureError> reinitVppa() throws MslKeyExchangeException {
        com.netflix.msl.a.AuthFailureError msl_tokens = this.keyRequestDataProvider.getKeyRequestData();
        // A null result from the provider gives an empty set. Otherwise the result is wrapped in a
        // one-element set.
        return msl_tokens != null ? Collections.singleton(msl_tokens) : Collections.<com.netflix.msl.a.AuthFailureError>emptySet();
    }

    @Override
    public void writePayload(Request ostream) throws IOException {
        // With a null payload nothing is written and close is not called on the stream.
        if (this.payload != null) {
            ostream.write(this.payload);
            // Closing right after the single write means the whole body must be in the payload
            // array.
            ostream.close();
        }

    }

    @Override
    public boolean isSendEntityauthdataWithMasterToken() {
        return sendEntityauthdataWithMasterToken;
    }

    @Override
    public boolean isRestrictEntityauthdataWithMasterTokenToRenewal() {
        return restrictEntityauthdataWithMasterTokenToRenewal;
    }

    /**
     * Holds options until build(). Boolean fields left null and primitive flags left false get the
     * constructor's defaults.
     */
    public static class ClientRequestMessageContextBuilder {
        private Boolean encrypted;
        private Boolean integrityProtected;

        private Boolean nonReplayable;
        private String remoteEntityIdentity;
        private String userId;
        private ServerError debugContext;
        private ParseError userAuthData;
        private byte[] payload;
        private KeyRequestDataProvider keyRequestDataProvider;
        private boolean sendEntityauthdataWithMasterToken;
        private boolean restrictEntityauthdataWithMasterTokenToRenewal;
        private Map<String, values> serviceTokenCryptoContexts;

        ClientRequestMessageContextBuilder() {
        }

        public ClientRequestMessageContext.ClientRequestMessageContextBuilder nonReplayable(Boolean nonReplayable) {
            this.nonReplayable = nonReplayable;
            return this;
        }

        public ClientRequestMessageContext.ClientRequestMessageContextBuilder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public ClientRequestMessageContext.ClientRequestMessageContextBuilder restrictEntityauthdataWithMasterTokenToRenewal(boolean restrictEntityauthdataWithMasterTokenToRenewal) {
            this.restrictEntityauthdataWithMasterTokenToRenewal = restrictEntityauthdataWithMasterTokenToRenewal;
            return this;
        }

        public ClientRequestMessageContext.ClientRequestMessageContextBuilder debugContext(ServerError debugContext) {
            this.debugContext = debugContext;
            return this;
        }

        public ClientRequestMessageContext.ClientRequestMessageContextBuilder keyRequestDataProvider(KeyRequestDataProvider keyRequestDataProvider) {
            this.keyRequestDataProvider = keyRequestDataProvider;
            return this;
        }

        public ClientRequestMessageContext.ClientRequestMessageContextBuilder userAuthData(ParseError userAuthData) {
            this.userAuthData = userAuthData;
            return this;
        }

        /**
         * Arguments follow the private constructor's parameter order, so a change to either must
         * be mirrored in the other.
         */
        public ClientRequestMessageContext build() {
            return new ClientRequestMessageContext(encrypted, integrityProtected, nonReplayable, userId, debugContext, userAuthData, payload, remoteEntityIdentity, keyRequestDataProvider, serviceTokenCryptoContexts, sendEntityauthdataWithMasterToken, restrictEntityauthdataWithMasterTokenToRenewal);
        }

        public ClientRequestMessageContext.ClientRequestMessageContextBuilder sendEntityauthdataWithMasterToken(boolean sendEntityauthdataWithMasterToken) {
            this.sendEntityauthdataWithMasterToken = sendEntityauthdataWithMasterToken;
            return this;
        }

        public ClientRequestMessageContext.ClientRequestMessageContextBuilder payload(byte[] payload) {
            this.payload = payload;
            return this;
        }

        /**
         * Payload bytes are printed element by element via Arrays.toString.
         */
        public String toString() {
            return "ClientRequestMessageContext.ClientRequestMessageContextBuilder(encrypted=" + this.encrypted + ", integrityProtected=" + this.integrityProtected + ", nonReplayable=" + this.nonReplayable + ", userId=" + this.userId + ", debugContext=" + this.debugContext + ", userAuthData=" + this.userAuthData + ", payload=" + Arrays.toString(this.payload) + ", remoteEntityIdentity=" + this.remoteEntityIdentity + ", keyRequestDataProvider=" + this.keyRequestDataProvider + ", serviceTokenCryptoContexts=" + this.serviceTokenCryptoContexts + ", sendEntityauthdataWithMasterToken=" + this.sendEntityauthdataWithMasterToken + ", restrictEntityauthdataWithMasterTokenToRenewal=" + this.restrictEntityauthdataWithMasterTokenToRenewal + ")";
        }
    }

}
