/*
 * Gives each listed StatusCode one shared NetflixImmutableStatus object, plus two extra names that
 * point at existing objects. Fields of an interface are implicitly public static final, so the
 * repeated modifiers change nothing. The first read of any field initializes the interface, which
 * runs every initializer below in textual order and builds all the objects at once. Implementing
 * the interface does not by itself trigger this. Because each name holds one object, code that
 * gets a status from here can compare it by reference.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * Shared constant instances, one per StatusCode. Any class implementing this interface can use the
 * names without qualification. They come from the package-private NetflixImmutableStatus
 * constructor, so code outside this package cannot add more.
 */
public interface CommonStatus {
    /**
     * Each instance is shared by every caller and cannot change. getMessage() always returns null
     * and isRetryable() always returns false. When a message or a retry flag is needed, create a
     * NetflixStatus with the same code instead.
     */
    public static final NetflixImmutableStatus OK = new NetflixImmutableStatus(StatusCode.OK);
    /**
     * Each line wraps the StatusCode constant of the same name, so a new status here needs its
     * StatusCode entry to exist first, or the file will not compile.
     */
    public static final NetflixImmutableStatus NOT_INITIALIZED = new NetflixImmutableStatus(StatusCode.NOT_INITIALIZED);
    /**
     * A status created elsewhere with new is a different object even with this code, so a
     * reference comparison against UNKNOWN is false for it; only the shared instance matches.
     */
    public static final NetflixImmutableStatus UNKNOWN = new NetflixImmutableStatus(StatusCode.UNKNOWN);
    /**
     * NETWORK_ERROR, SERVER_ERROR and NO_CONNECTIVITY are three separate objects with separate
     * codes. NO_CONNECTIVITY can also be reached under the name ParseError at the end of this
     * interface.
     */
    public static final NetflixImmutableStatus NETWORK_ERROR = new NetflixImmutableStatus(StatusCode.NETWORK_ERROR);
    public static final NetflixImmutableStatus SERVER_ERROR = new NetflixImmutableStatus(StatusCode.SERVER_ERROR);
    public static final NetflixImmutableStatus NO_CONNECTIVITY = new NetflixImmutableStatus(StatusCode.NO_CONNECTIVITY);
    public static final NetflixImmutableStatus INIT_SERVICE_TIMEOUT = new NetflixImmutableStatus(StatusCode.INIT_SERVICE_TIMEOUT);
    /**
     * The MSL_ names are spread through the list rather than kept together, so look for them by
     * prefix rather than by position.
     */
    public static final NetflixImmutableStatus MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT = new NetflixImmutableStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT_ON_APPBOOT);
    public static final NetflixImmutableStatus MSL_FAILED_TO_CREATE_CLIENT = new NetflixImmutableStatus(StatusCode.MSL_FAILED_TO_CREATE_CLIENT);
    public static final NetflixImmutableStatus MSL_APPBOOT_RETRY_MAX_REACHED = new NetflixImmutableStatus(StatusCode.MSL_APPBOOT_RETRY_MAX_REACHED);
    /**
     * The DRM_FAILURE_ names sit together from here, except DRM_FAILURE_MEDIADRM_STATE_EXCEPTION,
     * which comes after the MSL_ and WIDEVINE_ entries further down.
     */
    public static final NetflixImmutableStatus DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_GOOGLE_CDM_PROVISIONING_DENIED);
    public static final NetflixImmutableStatus DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_GOOGLE_DECLINED_PROVISIONING);
    public static final NetflixImmutableStatus DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_CDM_FAILED_TO_PROVIDE_PROVISION_RESPONSE);
    public static final NetflixImmutableStatus DRM_FAILURE_CDM_PROVISIONING_EMPTY = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_CDM_PROVISIONING_EMPTY);
    public static final NetflixImmutableStatus DRM_FAILURE_CDM_PROVISIONING = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_CDM_PROVISIONING);
    public static final NetflixImmutableStatus DRM_FAILURE_CDM_GENERIC_ERROR = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR);
    public static final NetflixImmutableStatus DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_GET_KEY_REQUEST);
    public static final NetflixImmutableStatus DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_PROVIDE_KEY_RESPONSE);
    public static final NetflixImmutableStatus DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_KEYS_RESTORE_FAILED);
    public static final NetflixImmutableStatus MSL_BLACKLISTED_DEVICE_FATAL = new NetflixImmutableStatus(StatusCode.MSL_BLACKLISTED_DEVICE_FATAL);
    public static final NetflixImmutableStatus MSL_BAD_CHALLENGE = new NetflixImmutableStatus(StatusCode.MSL_BAD_CHALLENGE);
    public static final NetflixImmutableStatus WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE = new NetflixImmutableStatus(StatusCode.WIDEVINE_L1_ALL_ZEROS_SIGNATURE_CHALLENGE);
    public static final NetflixImmutableStatus DRM_FAILURE_MEDIADRM_STATE_EXCEPTION = new NetflixImmutableStatus(StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION);
    /**
     * INTERNAL_ERROR and UNEXPECTED_INTERNAL_FAILURE wrap two different StatusCode constants, so
     * they are distinct objects and a check for one does not match the other.
     */
    public static final NetflixImmutableStatus INTERNAL_ERROR = new NetflixImmutableStatus(StatusCode.INTERNAL_ERROR);
    public static final NetflixImmutableStatus PRIMARY_PROFILE_NOT_FOUND = new NetflixImmutableStatus(StatusCode.PRIMARY_PROFILE_NOT_FOUND);
    public static final NetflixImmutableStatus ESN_MIGRATION_NO_CONNECTIVITY = new NetflixImmutableStatus(StatusCode.ESN_MIGRATION_NO_CONNECTIVITY);
    public static final NetflixImmutableStatus PROFILE_ACCESS_PIN_INCORRECT = new NetflixImmutableStatus(StatusCode.PROFILE_ACCESS_PIN_INCORRECT);
    public static final NetflixImmutableStatus UNEXPECTED_INTERNAL_FAILURE = new NetflixImmutableStatus(StatusCode.UNEXPECTED_INTERNAL_FAILURE);
    public static final NetflixImmutableStatus MSL_SWITCH_PROFILE_FAILED = new NetflixImmutableStatus(StatusCode.MSL_SWITCH_PROFILE_FAILED);
    public static final NetflixImmutableStatus MSL_LOGOUT_FAILED = new NetflixImmutableStatus(StatusCode.MSL_LOGOUT_FAILED);
    public static final NetflixImmutableStatus MSL_LOGOUT_USERAGENT_NOT_INITIALIZED = new NetflixImmutableStatus(StatusCode.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED);
    /**
     * The SWITCH_PROFILE_ names wrap codes separate from MSL_SWITCH_PROFILE_FAILED above, so a
     * check for one of them does not catch the others.
     */
    public static final NetflixImmutableStatus SWITCH_PROFILE_UNKNOWN_ID = new NetflixImmutableStatus(StatusCode.SWITCH_PROFILE_UNKNOWN_ID);
    public static final NetflixImmutableStatus SWITCH_PROFILE_OFFLINE_IDS_MISSING = new NetflixImmutableStatus(StatusCode.SWITCH_PROFILE_OFFLINE_IDS_MISSING);
    public static final NetflixImmutableStatus SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING = new NetflixImmutableStatus(StatusCode.SWITCH_PROFILE_OFFLINE_USERID_TOKEN_MISSING);
    public static final NetflixImmutableStatus NGP_PLATFORM_NOT_CREATED = new NetflixImmutableStatus(StatusCode.NGP_PLATFORM_NOT_CREATED);
    /**
     * Each USER_SIGNIN_ name wraps its own code, so a caller that wants to treat every sign-in
     * failure alike has to list each of them.
     */
    public static final NetflixImmutableStatus USER_SIGNIN_THROTTLED = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_THROTTLED);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_DEFAULT = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_DEFAULT);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INACTIVE_SUBSCRIPTION);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_INCORRECT_PASSWORD = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_PASSWORD);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INCORRECT_USER_LOGIN_ID);
    public static final NetflixImmutableStatus USER_SIGNIN_FAILURE_INELIGIBLE = new NetflixImmutableStatus(StatusCode.USER_SIGNIN_FAILURE_INELIGIBLE);
    public static final NetflixImmutableStatus NGP_LOGIN_INCORRECT_PHONE_NUMBER = new NetflixImmutableStatus(StatusCode.NGP_LOGIN_INCORRECT_PHONE_NUMBER);
    public static final NetflixImmutableStatus NGP_LOGIN_UNKNOWN_ERROR = new NetflixImmutableStatus(StatusCode.NGP_LOGIN_UNKNOWN_ERROR);
    public static final NetflixImmutableStatus NGP_OFFLINE_TOKEN_EXPIRED = new NetflixImmutableStatus(StatusCode.NGP_OFFLINE_TOKEN_EXPIRED);
    public static final NetflixImmutableStatus NGP_ACCESS_APP_UPDATE_REQUIRED = new NetflixImmutableStatus(StatusCode.NGP_ACCESS_APP_UPDATE_REQUIRED);
    /**
     * The names containing SSO_TOKEN run together from here to CONSUME_SSO_TOKEN_INVALID, with one
     * object per code.
     */
    public static final NetflixImmutableStatus CREATE_SSO_TOKEN_FAILURE = new NetflixImmutableStatus(StatusCode.CREATE_SSO_TOKEN_FAILURE);
    public static final NetflixImmutableStatus RENEW_SSO_TOKEN_FAILURE = new NetflixImmutableStatus(StatusCode.RENEW_SSO_TOKEN_FAILURE);
    public static final NetflixImmutableStatus SIGNIN_NO_SSO_TOKEN = new NetflixImmutableStatus(StatusCode.SIGNIN_NO_SSO_TOKEN);
    public static final NetflixImmutableStatus CONSUME_SSO_TOKEN_FAILURE = new NetflixImmutableStatus(StatusCode.CONSUME_SSO_TOKEN_FAILURE);
    public static final NetflixImmutableStatus CONSUME_SSO_TOKEN_INVALID = new NetflixImmutableStatus(StatusCode.CONSUME_SSO_TOKEN_INVALID);
    public static final NetflixImmutableStatus NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA = new NetflixImmutableStatus(StatusCode.NGP_LOGIN_CONFIG_RESPONSE_MISSING_DATA);
    /**
     * The register and revoke failures are separate objects, so a reference comparison tells which
     * of the two operations failed.
     */
    public static final NetflixImmutableStatus PUSH_FAILED_TO_REGISTER_TOKEN = new NetflixImmutableStatus(StatusCode.PUSH_FAILED_TO_REGISTER_TOKEN);
    public static final NetflixImmutableStatus PUSH_FAILED_TO_REVOKE_TOKEN = new NetflixImmutableStatus(StatusCode.PUSH_FAILED_TO_REVOKE_TOKEN);

    /**
     * The names the offline access check uses: an expired offline token, and no connectivity.
     */
    public static final NetflixImmutableStatus flush = NGP_OFFLINE_TOKEN_EXPIRED;
    /**
     * Both aliases must stay below the fields they name, because Java rejects a simple-name
     * reference to a static field declared later. ParseError == NO_CONNECTIVITY holds because no
     * new object is made.
     */
    public static final NetflixImmutableStatus ParseError = NO_CONNECTIVITY;
}
