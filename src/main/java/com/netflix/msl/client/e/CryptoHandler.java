package com.netflix.msl.client.e;

import com.netflix.mediaclient.service.msg.RegisterPushConsentResponse;
import com.netflix.mediaclient.service.webclient.model.leafs.game.CreateSSOTokenResponse;
import com.netflix.msl.a.Request$ResourceLocationType;
import com.netflix.msl.client.error.DecryptFailedException;
import com.netflix.msl.client.error.EncryptFailedException;
import com.netflix.msl.client.error.ProvideKeyResponseFailedException;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.netflix.msl.client.error.SignFailedException;
import com.netflix.msl.client.error.VerifyFailedException;

/**
 * Crypto handler.
 */
public interface CryptoHandler
{
    /**
     * Returns the crypto name.
     *
     * @return the crypto name.
     */
    public abstract String getName();
    /**
     * Sets the keyset.
     *
     * @param keySet key set.
     */
    public abstract void setToken(final CreateSSOTokenResponse keySet);
    /**
     * Decrypts the given data.
     *
     * @return the decrypted data.
     * @throws DecryptFailedException when decryption fails.
     */
    public abstract byte[] decrypt(final CreateSSOTokenResponse payload, final RegisterPushConsentResponse header, final byte[] cipherSpec, final byte[] signature)
            throws DecryptFailedException;
    /**
     * Restores a key set.
     *
     * @return the restored key set.
     * @throws RestoreKeyFailedException when restoring fails.
     */
    public abstract CreateSSOTokenResponse restoreKey(final RegisterPushConsentResponse encryptedResponse) throws RestoreKeyFailedException;

    /**
     * Verify the header data.
     *
     * @param keySet key set.
     * @param header contains header data.
     * @param cipherSpec data to verify.
     * @param signature signature data for verify.
     * @return true if verified otherwise false.
     * @throws VerifyFailedException when verification is failed.
     */
    public abstract boolean verify(final CreateSSOTokenResponse keySet, final RegisterPushConsentResponse header, final byte[] cipherSpec, final byte[] signature)
            throws VerifyFailedException;

    /**
     * Returns a key set for the given location type and bytes; any failure surfaces as
     * ProvideKeyResponseFailedException.
     */
    public abstract CreateSSOTokenResponse provideKey(final Request$ResourceLocationType keySet, final byte[] crypto)
            throws ProvideKeyResponseFailedException;

    /**
     * Returns bytes computed from the key set, header and data, the counterpart that verify
     * checks; any failure surfaces as SignFailedException.
     */
    public abstract byte[] sign(final CreateSSOTokenResponse keySet, final RegisterPushConsentResponse header, final byte[] crypto) throws SignFailedException;

    /**
     * Takes the same argument order as decrypt: key set, header, then two byte arrays. Any failure
     * surfaces as EncryptFailedException.
     */
    public abstract byte[] encrypt(final CreateSSOTokenResponse payload, final RegisterPushConsentResponse header, final byte[] crypto, final byte[] signature)
            throws EncryptFailedException;
}
