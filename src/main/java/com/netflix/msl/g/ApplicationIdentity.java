package com.netflix.msl.g;

/**
 * <p>Application identity and key version.</p>
 */
public final class ApplicationIdentity {
    /**
     * Create a new application identity with the specified identity and key version.
     * @param identity the identity
     * @param keyVersion the key version
     */
    public ApplicationIdentity(final String identity, final int keyVersion) {
        // identity may be null, and equals and hashCode handle that case.
        this.identity = identity;
        this.keyVersion = keyVersion;
    }

    /**
     * @return the identity. May be {@code null}.
     */
    public String getIdentity() {
        return identity;
    }

    /**
     * @return the key version.
     */
    public int getKeyVersion() {
        return keyVersion;
    }
    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj instanceof ApplicationIdentity) {
            final ApplicationIdentity that = (ApplicationIdentity)obj;
            // Returns false when exactly one identity is null. When both are null, only the key
            // versions are compared.
            if ((this.identity == null || that.identity == null) && this.identity != that.identity)
                return false;
            return (this.identity == null || this.identity.equals(that.identity)) &&
                this.keyVersion == that.keyVersion;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Hashes the text "identity:keyVersion", for example ("app", 2) gives "app:2". A null
        // identity hashes as "null:2", which matches the hash of identity "null" even though the
        // two are not equal.
        return (identity + ":" + keyVersion).hashCode();
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ApplicationIdentity")
          .append("(")
          .append("identity=").append(identity)
          .append(", ").append("keyVersion=").append(keyVersion)
          .append(")");
        return sb.toString();
    }

    /** The identity. Optional. */
    private final String identity;
    /** The key version. */
    private final int keyVersion;
}
