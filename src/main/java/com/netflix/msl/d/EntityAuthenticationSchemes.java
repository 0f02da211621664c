package com.netflix.msl.d;

/**
 * <p>Entity authentication schemes indicate the method of authentication.</p>
 */
public final class EntityAuthenticationSchemes extends Request {
    // Schemes that have no field of their own.
    static {
        // Static initialisers and field initialisers run in textual order. Instances are therefore
        // created as the four here, then WIDEVINE, MIGRATION, WIDEVINE_APPID, MGK_APPID and
        // NONE_APPID.
        new EntityAuthenticationSchemes("MGK", true, true);
        new EntityAuthenticationSchemes("MGK_PROFILE", true, true);
        new EntityAuthenticationSchemes("ANYCAST", false, true);
        new EntityAuthenticationSchemes("FAIRPLAY_MGK", true, true);
    }

    /** Widevine. */
    public static final Request WIDEVINE = new EntityAuthenticationSchemes("WIDEVINE", false, false);
    /** Migration. */
    public static final Request MIGRATION = new EntityAuthenticationSchemes("MIGRATION", false, false);
    /** Widevine application ID. */
    public static final Request WIDEVINE_APPID = new EntityAuthenticationSchemes("WIDEVINE_APPID", false, false);

    static {
        new EntityAuthenticationSchemes("MGK_APPID", true, true);
    }

    /** No application ID. */
    public static final Request NONE_APPID = new EntityAuthenticationSchemes("NONE_APPID", false, false);

    /**
     * The constructor is private, so only the instances created in this class come from it.
     */
    private EntityAuthenticationSchemes(final String name, final boolean encrypts, final boolean integrityProtects) {
        super(name, encrypts, integrityProtects);
    }
}
