/*
 * Backs the handle-entry screen: it loads the profile through the repository, takes the length
 * limits and pattern from the profile's handle configuration (or falls back to constants), and
 * publishes the profile and UI events as LiveData. Availability checks and handle submissions each
 * run as a coroutine that waits 300 ms, and each new call cancels the previous job. Around each
 * repository call it opens a logging session (ValidateInput or EditProfile) and later closes it as
 * success, rejection or failure, or cancellation. The session id and action fields are shared
 * state between the start and end methods, which reset them when they finish.
 */
package com.netflix.mediaclient.ui.identity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.InputKind
import com.netflix.cl.model.ProfileSettings
import com.netflix.cl.model.event.session.ValidateInputRejected
import com.netflix.cl.model.event.session.action.ActionFailed
import com.netflix.cl.model.event.session.action.EditProfile
import com.netflix.cl.model.event.session.action.ValidateInput
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.ParseError
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IdentityViewModel(
    private val repository: IdentityRepository
) : ViewModel() {
    /**
     * HandleAvailabilityResult and SetHandleResult carry the handle that was checked or submitted,
     * together with the nullable repository result.
     */
    sealed class Event {
        object Loading : Event()
        data class HandleAvailabilityResult(
            val handle: String,
            val status: CheckHandleAvailabilityRequest.Result?
        ) : Event()

        data class SetHandleResult(val handle: String, val status: SetHandleRequest.Result?) :
            Event()

        object Finish : Event()
        object Error : Event()
    }

    enum class HandleCheckError {
        NOT_AVAILABLE,
        INVALID_CHAR,
        MAX_COUNT_EXCEEDED,
        TOO_SHORT_COUNT,
        HIDE_ERROR
    }

    companion object {
        const val MIN_LENGTH = 3
        const val MAX_LENGTH = 16
        /**
         * Used when the profile gives no pattern, or when a given pattern fails to compile. For
         * example, "abc1" matches, while "ab" fails because {3,16} requires 3 to 16 characters.
         */
        const val FALLBACK_REGEX = "^[\\p{script=latin}0-9]{3,16}$"
        const val TAG = "IdentityViewModel_TAG"
    }

    /**
     * These ids are non-null only while a logging session is open; the end methods check them
     * before ending a session.
     */
    private var validateInputSessionId: Long? = null
    private var editProfileSessionId: Long? = null
    private var validateInput: ValidateInput? = null
    private var editProfileAction: EditProfile? = null
    private var setHandleJob: Job? = null
    private var handleAvailabilityJob: Job? = null

    internal val uiEventsSource: MutableLiveData<Event> = MutableLiveData()
    val uiEvents: LiveData<Event> = uiEventsSource
    /**
     * regex, minLength and maxLength keep these defaults until handleResponse replaces them from a
     * loaded profile.
     */
    var regex: Regex = FALLBACK_REGEX.toRegex()
    var minLength: Int = MIN_LENGTH
    var maxLength: Int = MAX_LENGTH

    fun fetchProfilesList() {
        repository.getProfilesList { status, profiles, profile ->
            handleResponse(status, profiles, profile)
        }
    }

    private fun handleResponse(status: Status?, profiles: List<UserProfile>?, profile: UserProfile?) {
        // On this status an Error event is posted and the profile is not applied; when the profile
        // is null, the limits, the regex and profileSource all stay unchanged.
        if (CommonStatus.NGP_PLATFORM_NOT_CREATED == status) {
            uiEventsSource.value = Event.Error
            return
        }
        if (profile != null) {
            val handleConfiguration = profile.handleConfiguration
            // Each limit falls back on its own; a configuration with minLength 4 and a null
            // maxLength gives a range of 4 to 16.
            minLength = handleConfiguration?.minLength ?: MIN_LENGTH
            maxLength = handleConfiguration?.maxLength ?: MAX_LENGTH
            try {
                // If the pattern fails to compile, regex keeps its previous value and the profile
                // is still published.
                regex = Regex(handleConfiguration?.pattern ?: FALLBACK_REGEX)
            } catch (e: Exception) {
                Log.JSONException(TAG, "Exception compiling the regex pattern ${handleConfiguration?.pattern}")
            }
            // The profile is set after the limits and regex are updated, so observers that react
            // to it read the new values.
            profileSource.value = profile
        }
    }

    fun checkHandleAvailability(handle: String) {
        // Cancelling also closes the open ValidateInput session as cancelled, so only the latest
        // input gets checked.
        cancelHandleAvailabilityCheck()
        handleAvailabilityJob = viewModelScope.launch {
            // Debounce input before querying
            delay(300)
            // The session starts after the delay. If the user types "ab" and then "abc" within 300
            // ms, the first job is cancelled while it waits, so only "abc" opens a session and
            // queries the repository.
            startValidateInputCLSession()
            val result = repository.checkHandleAvailability(handle)
            endValidateInputCLSession(result)
            // A result from a job that was cancelled by a newer call is not posted.
            if (isActive) {
                uiEventsSource.value = Event.HandleAvailabilityResult(handle, result)
            }
        }
    }

    internal val profileSource: MutableLiveData<UserProfile> = MutableLiveData()
    val profile: LiveData<UserProfile> = profileSource

    fun setHandle(handle: String) {
        // Any pending edit session is cancelled before the old job is replaced.
        endEditProfileCLSession(cancelled = true)
        setHandleJob?.cancel()
        setHandleJob = viewModelScope.launch {
            delay(300)
            if (editProfileSessionId != null) {
                endEditProfileCLSession(cancelled = true)
            }
            // With no profile loaded, no edit session is logged, but the handle is still
            // submitted.
            val profileObj = profile.value
            profileObj?.let {
                val profileSettings = ProfileSettings(null, null, handle, null, null, null, null, null)
                editProfileAction = EditProfile(
                    AppView.letsPlayButton,
                    it.profileGuid,
                    null,
                    profileSettings,
                    null,
                    null
                )
                editProfileSessionId = Logger.startSession(editProfileAction!!)

                Log.NetworkError(TAG, "startEditProfileCLSession: $editProfileSessionId")
            }
            val result = repository.setHandle(handle)
            // The session is closed from the result before the isActive check, so it is closed
            // even when the result event is not posted.
            endEditProfileCLSession(result)
            if (isActive) {
                uiEventsSource.value = Event.SetHandleResult(handle, result)
            }
        }
    }

    fun cancelHandleAvailabilityCheck() {
        endValidateInputCLSession(cancelled = true)
        handleAvailabilityJob?.cancel()
    }


    /**
     * Opening a new session while one is open cancels the old one, so at most one ValidateInput
     * session is open at a time.
     */
    fun startValidateInputCLSession() {
        if (validateInputSessionId != null) {
            endValidateInputCLSession(cancelled = true)
        }
        validateInput = ValidateInput(null, InputKind.publicHandle, null, null, null)
        validateInputSessionId = Logger.startSession(validateInput!!)
        Log.NetworkError(TAG, "startValidateInputCLSession $validateInputSessionId")
    }

    /**
     * If cancelled, the session is cancelled. A result whose status is ParseError.Ok ends it
     * normally. Any other result, including null, ends it with ValidateInputRejected. Both fields
     * are always cleared, even when no session was open.
     */
    fun endValidateInputCLSession(
        result: CheckHandleAvailabilityRequest.Result? = null,
        cancelled: Boolean = false
    ) {
        validateInputSessionId?.let {
            if (cancelled) {
                Logger.cancelSession(it)
                Log.NetworkError(TAG, "endValidateInputCLSession: cancelled")
            } else {
                if (result?.NoConnectionError() == ParseError.Ok) {
                    Logger.endSession(it)
                    Log.NetworkError(TAG, "endValidateInputCLSession: OK")
                } else {
                    if (validateInput != null) {
                        // The fallback status code string is used when the result or its nested
                        // error value is null.
                        val errorCode =
                            result?.JSONException()?.ParseError()
                                ?: StatusCode.PUBLIC_HANDLE_UNAVAILABLE_ERROR.AuthFailureError()
                                    .toString()
                        Logger.endSession(
                            ValidateInputRejected(
                                validateInput!!,
                                errorCode
                            )
                        )
                        Log.NetworkError(TAG, "endValidateInputCLSession: rejected $errorCode")
                    }
                }
            }
        }
        validateInputSessionId = null
        validateInput = null
    }

    /**
     * Unlike the validate-input variant, a failure ends the session with ActionFailed and a
     * possibly null error code, and the fields are cleared only when a session was open.
     */
    private fun endEditProfileCLSession(
        result: SetHandleRequest.Result? = null,
        cancelled: Boolean = false
    ) {
        editProfileSessionId?.let {
            if (cancelled) {
                Logger.cancelSession(it)
                Log.NetworkError(TAG, "endEditProfileCLSession: cancelled")
            } else {
                if (result?.NetworkError() == ParseError.Ok) {
                    Logger.endSession(it)
                    Log.NetworkError(TAG, "endEditProfileCLSession: OK")
                } else {
                    if (editProfileAction != null) {
                        Logger.endSession(
                            ActionFailed(
                                editProfileAction!!,
                                result?.JSONException()?.ParseError()
                            )
                        )
                        Log.NetworkError(
                            TAG,
                            "endEditProfileCLSession: action failed ${result?.JSONException()?.ParseError()}"
                        )
                    }
                }
            }
            editProfileSessionId = null
            editProfileAction = null
        }
    }

    /**
     * Both open sessions are closed as cancelled; the jobs in viewModelScope are cancelled by the
     * framework when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        endValidateInputCLSession(cancelled = true)
        endEditProfileCLSession(cancelled = true)
    }

    /**
     * Wraps only the error code; every other AlertFields field is null.
     */
    fun createAlertFieldsWithErrorCodeForCL(errorCode: String): AlertFields {
        return AlertFields(null, null, errorCode, null, null)
    }
}
