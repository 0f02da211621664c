/*
 * Coordinates the signed-in user's lifecycle: password and SSO login, profile selection and
 * refresh, and the logout paths, with profile and state data held by userManager.
 * initialize(agentRepository) must run first because it creates userManager and ngpLoginHandler,
 * which almost every later method uses, and TimeoutError() must run before any logout because only
 * it creates ssoTokenManager. All logout paths pass through checkLogoutPreconditions, which guards
 * against overlap with the shared logoutInProgress flag, and then end in doLogout, which clears
 * local state and notifies userStatusListeners. Login results return through the companion's
 * static handlers, which pick the next screen or notify listeners.
 */
package com.netflix.mediaclient.service.user

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.SignedOut
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.game.GamesMenuPopupWindow
import com.netflix.mediaclient.util.StringUtil
import com.netflix.mediaclient.util.ThreadUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The constructor applies !! to clientContext, so a null context throws NullPointerException
 * before the superclass is built. The class serves as the UserAgent and also as the gamer token
 * renewal listener handled in onGamerAccessTokenRenewed.
 */
class UserAgentImpl(clientContext: PlatformClientContext?, dependencies: List<String>) :
        com.netflix.mediaclient.service.AgentImpl(clientContext!!, dependencies),
        UserAgent,
        com.netflix.mediaclient.service.user.a.GamerTokenRenewalListener {

    /**
     * Assigned only in TimeoutError(). performClientLogout and requestMslLogout call
     * deleteSsoToken on it, so either one throws UninitializedPropertyAccessException if it runs
     * before TimeoutError().
     */
    lateinit var ssoTokenManager: SsoTokenManager
        private set
    /**
     * Assigned in initialize(agentRepository). Nearly every getter reads it, so none of them may
     * run before that call.
     */
    lateinit var userManager: UserManager
        private set

    /**
     * Stays null until initialize(agentRepository) runs. JSONException(status) and
     * getNgpLoginConfiguration dereference it with !!.
     */
    private var ngpLoginHandler: LoginConfigHandler? = null

    /**
     * User status listeners that are meant to be notified when there is user state changes.
     */
    val userStatusListeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()
    /**
     * Resolved on first access by looking up the agent class through a_().NetworkError and
     * casting. A lookup result of another type fails there with ClassCastException. The same
     * pattern applies to mslAgent and deviceAuthAgent below.
     */
    private val loggingAgent by lazy {
        a_().NetworkError(com.netflix.mediaclient.service.logging.LoggingAgent::class.java) as com.netflix.mediaclient.service.logging.LoggingAgent
    }

    private val mslAgent by lazy {
        a_().NetworkError(com.netflix.mediaclient.service.msl.MslAgent::class.java) as com.netflix.mediaclient.service.msl.MslAgent
    }

    /**
     * doLogout declares a local variable with this same name that looks up a different class, so
     * this field is not what doLogout uses.
     */
    private val deviceAuthAgent by lazy {
        a_().NetworkError(DeviceAuthAgent::class.java) as DeviceAuthAgent
    }

    /**
     * Set to true only by checkLogoutPreconditions. loginUser, the end of requestMslLogout and the
     * LogoutRequest callback in performClientLogout set it back to false.
     */
    private val logoutInProgress = AtomicBoolean(false)

    /**
     * Re-declares the inherited a_() as public and returns the superclass result unchanged.
     */
    public override fun a_() = super.a_()

    /**
     * super.initialize must come first: the LoginConfigHandler built on the last line reads the
     * lazy mslAgent, and its lookup goes through a_().
     */
    override fun initialize(agentRepository: com.netflix.mediaclient.service.AgentRepository) {
        super.initialize(agentRepository)
        userManager =
                UserManager(
                        NoConnectionError(),
                        b_(),
                        agentRepository
                )
        ngpLoginHandler = LoginConfigHandler(c_(), mslAgent)
    }

    /**
     * The status is logged and passed to ParseError. If mslAgent reports that it does not know the
     * current profile GUID (which is null when there is no profile), ngpLoginHandler.ParseError()
     * runs. This fails with NullPointerException if initialize has not run.
     */
    override fun JSONException(status: Status) {
        Log.NetworkError(TAG, "Initialization was success: ${status.NetworkError()}")
        ParseError(status)
        if (!mslAgent.NoConnectionError(getCurrentProfileGuid())) {
            ngpLoginHandler!!.ParseError()
        }
    }

    /**
     * Creates ssoTokenManager, passes the value from c_() and deviceAuthAgent to
     * ServerError.JSONException, then calls userManager.ParseError(). Last, it passes this object,
     * which implements GamerTokenRenewalListener, to a NoConnectionError built from a_() and
     * userManager.
     */
    @Throws(org.json.JSONException::class)
    override fun TimeoutError() {
        ssoTokenManager = SsoTokenManager(c_(),
                super.a_()
        )
        com.netflix.mediaclient.c.ServerError.JSONException(
                c_(),
                deviceAuthAgent.`Request$ResourceLocationType`()
        )
        userManager.ParseError()
        com.netflix.mediaclient.service.user.a.NoConnectionError.AuthFailureError(
                super.a_(),
                userManager
        ).JSONException(this)
    }

    /**
     * Null or empty tokens are ignored, and nothing happens when there is no current profile.
     * Otherwise the profile's token field is overwritten in place and the profile is handed back
     * to userManager.NoConnectionError.
     */
    override fun onGamerAccessTokenRenewed(renewedGamerAccessToken: String?) {
        if (StringUtil.isNotEmpty(renewedGamerAccessToken)) {
            getCurrentProfile()?.let { userProfile ->
                Log.ParseError(TAG, "onGamerAccessTokenRenewed updating gamerAccessToken")
                userProfile.gamerAccessToken = renewedGamerAccessToken
                userManager.NoConnectionError(userProfile)
            }
        }
    }

    /**
     * Stores the current epoch milliseconds under LOGOUT_FINISH_TIME before anything else, the
     * same step loginUser performs. SsoAgent is looked up on every call rather than cached.
     */
    override fun startSsoFlow() {
        val context = c_()
        com.netflix.mediaclient.util.eventAdded.NoConnectionError(context, LOGOUT_FINISH_TIME, System.currentTimeMillis())
        com.netflix.mediaclient.util.eventAdded.ParseError(context)
        val ssoAgent =
                super.a_().NetworkError(com.netflix.mediaclient.service.e.SsoAgent::class.java) as com.netflix.mediaclient.service.e.SsoAgent
        // When valueOf() is true, no SSO workflow runs and the password login UI is shown
        // directly. Otherwise the workflow's status goes to onSsoLoginComplete.
        if (ssoAgent.valueOf()) {
            Log.ParseError(TAG, "startSsoFlow sso flow disabled.")
            NoConnectionError().values().showLoginPasswordUi()
        } else {
            SsoLoginWorkflow(
                    b_(),
                    this,
                    mslAgent,
                    super.a_().NetworkError()
            ).NetworkError { status ->
                onSsoLoginComplete(
                        this@UserAgentImpl,
                        status
                )
            }
        }
    }

    /**
     * If SsoAgent.Request() is true, the callback gets false at once and the store is never read.
     * Otherwise the logout store is read, and the outcome reaches the callback through
     * ExtLogger.JSONException.
     */
    override fun performSharedLogoutCheck(callback: UserAgent.SharedLogoutCheckCallback) {
        val ssoAgent = super.a_().NetworkError(com.netflix.mediaclient.service.e.SsoAgent::class.java) as com.netflix.mediaclient.service.e.SsoAgent
        if (ssoAgent.Request()) {
            Log.ParseError(TAG, "performSharedLogoutCheck:: disabled")
            callback.onSharedLogoutCheckDone(false)
        } else {
            super.a_().NetworkError().readLogoutStore(
                    object : NgpStoreApi.ReadCallback<NgpStoreApi.LogoutStoreBlob>() {
                        override fun onNgpStoreReadDone(logoutStore: NgpStoreApi.LogoutStoreBlob?) {
                            // The flag comes from ExtLogger.NetworkError applied to the blob. When
                            // that check is false, the message logged says the store is null,
                            // whether or not it actually was.
                            val isSameProcess =
                                    if (ExtLogger.NetworkError(
                                                    c_(),
                                                    logoutStore
                                            )
                                    ) {
                                        true
                                    } else {
                                        Log.ParseError(
                                                TAG,
                                                "${c_().packageName} onNgpStoreReadDone logoutStore is null"
                                        )
                                        false
                                    }
                            ExtLogger.JSONException(
                                    b_(),
                                    isSameProcess,
                                    callback
                            )
                        }

                        // A blob is accepted only when it is non-null and its writer differs from
                        // this app's packageName. For example, a blob written by this same package
                        // is rejected.
                        override fun isResponseValid(logoutStore: NgpStoreApi.LogoutStoreBlob?)
                                : Boolean {
                            return logoutStore != null && c_().packageName != logoutStore.writer
                        }
                    }
            )
        }
    }

    override fun loginUser(
            loginParams: LoginParams,
            callback: UserAgentCallback
    ) {
        Log.NetworkError(TAG, "loginUser activateAccByEmailPassword")
        val context = c_()
        com.netflix.mediaclient.util.eventAdded.NoConnectionError(context, LOGOUT_FINISH_TIME, System.currentTimeMillis())
        com.netflix.mediaclient.util.eventAdded.ParseError(context)
        // Starting a login clears any logout claim left set.
        logoutInProgress.set(false)
        // The workflow's status is routed to onPasswordLoginComplete together with the caller's
        // callback, so the callback is invoked from there and not here.
        val rl = PasswordLoginWorkflow.LoginCallback { status ->
            onPasswordLoginComplete(
                    this@UserAgentImpl,
                    callback,
                    status
            )
        }
        PasswordLoginWorkflow(b_(), this, mslAgent).JSONException(
                loginParams,
                rl
        )
    }

    /**
     * Arms the one-shot flag that oneTimeDeleteUserData consumes.
     */
    fun setDeleteUserData(shouldDeleteUserData: Boolean) {
        this.shouldDeleteUserData = shouldDeleteUserData
    }

    override fun addListener(listener: UserStatusListener) {
        userStatusListeners.add(listener)
    }

    override fun removeListener(listener: UserStatusListener) {
        userStatusListeners.remove(listener)
    }

    private var shouldDeleteUserData = false

    /**
     * Returns true at most once per setDeleteUserData(true). After setDeleteUserData(true), the
     * first call returns true and clears the flag, and the next call returns false.
     */
    override fun oneTimeDeleteUserData(): Boolean {
        val shouldDeleteUserData = shouldDeleteUserData
        if (shouldDeleteUserData) {
            this.shouldDeleteUserData = false
        }
        return shouldDeleteUserData
    }

    /**
     * Throws NullPointerException if initialize has not yet created ngpLoginHandler.
     */
    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        ngpLoginHandler!!.NoConnectionError(callback)
    }

    /**
     * Prefers the profile's language. A profile with primaryLanguage "fr" yields "fr". With no
     * profile, or an empty or null language, it falls back to the language tag from
     * LocaleManager's current language.
     */
    override fun getCurrentAppLanguage(): String {
        val userProfile = userManager.NoConnectionError()
        return if (userProfile != null && StringUtil.isNotEmpty(userProfile.primaryLanguage)) {
            userProfile.primaryLanguage!!
        } else {
            com.netflix.games.LocaleManager.getInstance(
                            c_()
                    )
                    .currentLanguage()
                    .languageTag()
        }
    }

    override fun getCurrentProfile(): UserProfile? = userManager.NoConnectionError()

    /**
     * Yields null when userManager has no current profile, otherwise that profile's GUID.
     * userManager.NoConnectionError() is called a second time to read the GUID.
     */
    override fun getCurrentProfileGuid(): String? =
            if (userManager.NoConnectionError() == null) {
                null
            } else {
                userManager.NoConnectionError()!!.profileGuid
            }

    override fun getMSLUserCredentialRegistry(): MSLUserCredentialRegistry =
            userManager.AuthFailureError()

    override fun isCurrentProfileActivated(): Boolean = userManager.sendPriority()

    override fun getUserState(): UserAgent.UserState = userManager.valueOf()

    /**
     * A null list from userManager stays null instead of becoming an empty array.
     */
    override fun getAllProfiles(): Array<UserProfile>? =
            userManager.`Request$ResourceLocationType`()?.toTypedArray()

    override fun selectProfile(
            profileId: String?,
            pin: String?,
            selectProfileCallback: UserAgentCallback?
    ) {
        Log.NetworkError(TAG, "selectProfile $profileId")
        // Connectivity is checked once, at call time. A connected device gets
        // OnlineProfileSelector and an offline one gets OfflineProfileSelector, both with the same
        // arguments.
        val userLoader =
                if (com.netflix.mediaclient.util.NetworkConnectivity.isConnected(c_())) {
                    OnlineProfileSelector(b_(), this, mslAgent, loggingAgent)
                } else {
                    com.netflix.mediaclient.service.user.OfflineProfileSelector(b_(), this, mslAgent, loggingAgent)
                }
        userLoader.selectProfile(profileId, pin, selectProfileCallback)
    }

    override fun refreshProfiles(callback: RefreshAccountWorkflow.RefreshAccountCallback?) {
        Log.NetworkError(TAG, "refreshProfiles")
        RefreshAccountWorkflow(this).AuthFailureError(callback, false)
    }

    @Synchronized
    private fun checkLogoutPreconditions(callback: UserAgentCallback?): Boolean {
        if (!isReady()) {
            Log.AuthFailureError(
                    TAG,
                    "Can't log user out because agent has not been initialized!"
            )
            val status: Status = com.netflix.mediaclient.android.app.CommonStatus.MSL_LOGOUT_USERAGENT_NOT_INITIALIZED
            com.netflix.cl.Logger.logEvent(
                    ErrorOccurred(
                            ErrorType.identity,
                            ErrorDetails(
                                    status.JSONException().AuthFailureError().toString(),
                                    status.JSONException().name,
                                    null,
                                    null,
                                    null
                            ),
                            NetflixPlatformProvider.getGamePlaySessionId()
                    )
            )
            callback?.onLogoutComplete(status, null)
            return true
        }
        if (!isUserLoggedIn()) {
            Log.AuthFailureError(TAG, "User is already signed out")
            callback?.onLogoutComplete(com.netflix.mediaclient.android.app.CommonStatus.OK, null)
            return true
        }
        // getAndSet claims the flag and reads its previous value in one step. The first caller
        // sees false and proceeds with the flag now true, while any later caller sees true and
        // stops until the flag is cleared.
        if (logoutInProgress.getAndSet(true)) {
            Log.AuthFailureError(
                    TAG,
                    "Logout is in progress... No need to try new one before we complete current request"
            )
            callback?.onLogoutComplete(com.netflix.mediaclient.android.app.CommonStatus.OK, null)
            return true
        }
        return false
    }

    /**
     * The SSO token is deleted before the precondition check, so it is removed even when the user
     * is already signed out or a logout is running.
     */
    override fun requestMslLogout() {
        ssoTokenManager.deleteSsoToken("requestMslLogout")
        Log.NetworkError(TAG, "performMslLogout")
        if (checkLogoutPreconditions(null)) {
            return
        }
        // Passes the MSL reason's JSONException() value to the static ParseError before the
        // request is built.
        com.netflix.mediaclient.service.Request.ResourceLocationType.ParseError(UserAgent.LogoutReason.MSL.JSONException())
        val clientLogout = ClientLogoutParams(
                getMSLUserCredentialRegistry().AuthFailureError(),
                null,
                userManager.AuthFailureError()
        )
        // The request is sent with a null callback. Local state is cleared right below without
        // waiting for the backend, and logoutInProgress is released once that is done.
        com.netflix.mediaclient.service.user.b.LogoutRequest(
                        ParseError(),
                null
                )
                .send()
        Log.NetworkError(
                TAG,
                "Logout is required by backend, not waiting for logout response"
        )
        doLogout(UserAgent.LogoutReason.MSL)
        // Clears the flag only after doLogout has finished local cleanup, so overlapping logout
        // calls are answered by the precondition check until then.
        logoutInProgress.set(false)
    }

    /**
     * Same flow as logoutUser, but with the caller's reason, so a SharedLogout reason here also
     * keeps the SSO token.
     */
    @Synchronized
    override fun requestNgpAccessLogout(
            logoutReason: UserAgent.LogoutReason,
            callback: UserAgentCallback?
    ) {
        performClientLogout(logoutReason, callback)
    }

    /**
     * Stops without any callback when SsoAgent.Request() is true, the same check
     * performSharedLogoutCheck uses to skip its store read.
     */
    @Synchronized
    override fun requestSharedLogout() {
        val ssoAgent = super.a_().NetworkError(com.netflix.mediaclient.service.e.SsoAgent::class.java) as com.netflix.mediaclient.service.e.SsoAgent
        if (ssoAgent.Request()) {
            Log.ParseError(TAG, "requestSharedLogout disabled")
            return
        }
        performClientLogout(UserAgent.LogoutReason.SharedLogout, null)
    }

    @Synchronized
    override fun logoutUser(callback: UserAgentCallback?) {
        performClientLogout(UserAgent.LogoutReason.UserInitiated, callback)
    }

    /**
     * Every logout reason except SharedLogout deletes the SSO token first, before the
     * preconditions are checked. Local state is cleared only inside the request callback, once the
     * backend has answered.
     */
    @Synchronized
    private fun performClientLogout(
            logoutReason: UserAgent.LogoutReason,
            callback: UserAgentCallback?
    ) {
        Log.NetworkError(TAG, "logoutUser: logoutReason=$logoutReason")
        if (logoutReason !== UserAgent.LogoutReason.SharedLogout) {
            Log.NetworkError(
                    TAG,
                    d_().toString() + " performClientLogout: deleteSsoToken"
            )
            ssoTokenManager.deleteSsoToken("performClientLogout")
        }
        if (checkLogoutPreconditions(callback)) {
            return
        }
        com.netflix.mediaclient.service.Request.ResourceLocationType.ParseError(logoutReason.JSONException())
        val clientLogout = ClientLogoutParams(
                getMSLUserCredentialRegistry().AuthFailureError(),
                null,
                userManager.AuthFailureError()
        )
        com.netflix.mediaclient.service.user.b.LogoutRequest(
                        ParseError(),
                object : com.netflix.mediaclient.service.user.b.LogoutRequest.Callback {
                    override fun onLogoutRequestDone(
                            message: String?,
                            res: Status
                    ) {
                        // The flag is released before local cleanup, and the cleanup runs whether
                        // or not the backend registered the logout.
                        logoutInProgress.set(false)
                        if (res.NetworkError()) {
                            Log.NetworkError(
                                    TAG,
                                    "Logout was user initiated and it was successfully registered with backend, clear user data..."
                            )
                        } else {
                            Log.AuthFailureError(
                                    TAG,
                                    "Logout was user initiated and it was NOT successfully registered with backend, clear user data..."
                            )
                        }
                        doLogout(logoutReason)
                        // The callback always receives OK here, even when res reported that the
                        // backend did not register the logout.
                        notifyLogoutComplete(
                                this@UserAgentImpl,
                                com.netflix.mediaclient.android.app.CommonStatus.OK,
                                null,
                                callback
                        )
                    }
                }
                )
                .send()
    }

    /**
     * On the main thread, the logging agent is re-initialised directly. From any other thread the
     * work is posted through b_().post to reinitializeSafely, which catches and logs failures.
     */
    private fun reinitialize() {
        if (ThreadUtils.isOnMain()) {
            loggingAgent.`Request$ResourceLocationType`()
        } else {
            b_().post { reinitializeSafely(this@UserAgentImpl) }
        }
    }

    /**
     * Runs the local sign-out in order: log SignedOut, re-initialise logging, reset the app
     * language, hand the reason to userManager, call mslAgent.Request(), clear the game session
     * agent's token, call userManager.values(), reset the games menu, and finally notify listeners
     * with the reason.
     */
    private fun doLogout(reason: UserAgent.LogoutReason) {
        com.netflix.cl.Logger.logEvent(SignedOut())
        reinitialize()
        com.netflix.games.LocaleManager.getInstance(
                        c_()
                )
                .resetLanguage()
        userManager.NetworkError(reason)
        mslAgent.Request()

        // This local shadows the deviceAuthAgent field and looks up GameSessionAgent. A null
        // lookup skips the token clear and does not throw.
        val deviceAuthAgent = a_().NetworkError(com.netflix.nfgsdk.internal.i.GameSessionAgent::class.java)
        if (deviceAuthAgent != null) {
            Log.NetworkError(TAG, "doLogout clearing offline token")
            deviceAuthAgent.VolleyError()
        }

        userManager.values()
        GamesMenuPopupWindow.reset()
        UserStatusNotifier.notifyLogout(b_(), userStatusListeners, reason)
    }

    /**
     * Calls the same userManager.values() step as doLogout, without any of the other logout steps
     * or listener notification.
     */
    fun resetUserManager() {
        userManager.values()
    }

    /**
     * Any state other than NotSignedIn counts as logged in.
     */
    override fun isUserLoggedIn(): Boolean = userManager.valueOf() != UserAgent.UserState.NotSignedIn

    override fun agentName(): String = "user"

    /**
     * Returns null for a null or empty id and for a profile that mslAgent does not know. Otherwise
     * it returns a new ProfileCredentialRegistry built for that id on each call.
     */
    override fun getMSLUserCredentialRegistry(profileId: String?): MSLUserCredentialRegistry? {
        return if (StringUtil.isEmpty(profileId)) {
            null
        } else if (!mslAgent.NoConnectionError(profileId)) {
            Log.ParseError(
                    "CredentialsHelper",
                    "MSL store does not know for profile %s",
                    profileId
            )
            null
        } else {
            Log.AuthFailureError(
                    "CredentialsHelper",
                    "MSL store know for profile %s",
                    profileId
            )
            ProfileCredentialRegistry(profileId)
        }
    }

    companion object {
        private const val TAG = "nf_userAgent"
        /**
         * Preference key written with the current time at the start of both startSsoFlow and
         * loginUser.
         */
        private const val LOGOUT_FINISH_TIME = "pref_ngp_logout_serviced_time"

        /**
         * A successful status opens the profile gate with ssoTokenSignIn. The three SSO token
         * codes (no token, consume failure, invalid token) fall back to the password UI. Any other
         * failure opens the error screen for that status.
         */
        private fun onSsoLoginComplete(
                userAgent: UserAgentImpl,
                status: Status
        ) {
            Log.NetworkError(TAG, "onSsoLoginComplete $status")
            if (status.NetworkError()) {
                userAgent.NoConnectionError().values()
                        .showProfileGate(ProfileGateReason.ssoTokenSignIn)
            } else if (status.JSONException() === StatusCode.SIGNIN_NO_SSO_TOKEN || status.JSONException() === StatusCode.CONSUME_SSO_TOKEN_FAILURE || status.JSONException() === StatusCode.CONSUME_SSO_TOKEN_INVALID) {
                userAgent.NoConnectionError().values().showLoginPasswordUi()
            } else {
                userAgent.NoConnectionError().values()
                        .launchErrorActivityForStatus(status)
            }
        }

        /**
         * ExtLogger.JSONException gets the status and the value of userManager.JSONException()
         * along with the callback. Listeners get notifyLogin only when the status succeeded and
         * that value is non-null.
         */
        private fun onPasswordLoginComplete(
                userAgent: UserAgentImpl,
                callback: UserAgentCallback,
                status: Status
        ) {
            Log.NetworkError(
                    TAG,
                    "onPasswordLoginComplete status=$status"
            )
            ExtLogger.JSONException(
                    userAgent.b_(),
                    status,
                    userAgent.userManager.JSONException(),
                    callback
            )
            if (status.NetworkError() && userAgent.userManager.JSONException() != null) {
                UserStatusNotifier.notifyLogin(
                        userAgent.b_(),
                        userAgent.userStatusListeners
                )
            }
        }

        /**
         * Catches every Throwable, so a failing re-initialisation posted from doLogout is logged
         * and does not propagate out of the posted task.
         */
        private fun reinitializeSafely(userAgent: UserAgentImpl) {
            try {
                userAgent.loggingAgent.`Request$ResourceLocationType`()
            } catch (t: Throwable) {
                Log.AuthFailureError(
                        TAG,
                        t,
                        "Failed log re-init!"
                )
            }
        }

        /**
         * A null callback makes this a no-op.
         */
        private fun notifyLogoutComplete(
                userAgent: UserAgentImpl,
                status: Status,
                msg: String?,
                callback: UserAgentCallback?
        ) {
            callback?.onLogoutComplete(status, msg)
        }
    }
}
