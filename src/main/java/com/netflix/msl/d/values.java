package com.netflix.msl.d;

/**
 * <p>Entity authentication schemes indicate the method of authentication.</p>
 */
public final class values extends Request {
    // Schemes that have no field of their own.
    static {
        // Static initialisers and field initialisers run in textual order. Instances are therefore
        // created as the four here, then WIDEVINE, MIGRATION, WIDEVINE_APPID, MGK_APPID and
        // NONE_APPID.
        new values("MGK", true, true);
        new values("MGK_PROFILE", true, true);
        new values("ANYCAST", false, true);
        new values("FAIRPLAY_MGK", true, true);
    }

    /** Widevine. */
    public static final Request AuthFailureError = new values("WIDEVINE", false, false);
    /** Migration. */
    public static final Request NetworkError = new values("MIGRATION", false, false);
    /** Widevine application ID. */
    public static final Request valueOf = new values("WIDEVINE_APPID", false, false);

    static {
        new values("MGK_APPID", true, true);
    }

    /** No application ID. */
    public static final Request ServerError = new values("NONE_APPID", false, false);

    /**
     * The constructor is private, so only the instances created in this class come from it.
     */
    private values(final String name, final boolean encrypts, final boolean integrityProtects) {
        super(name, encrypts, integrityProtects);
    }
}
