/*
 * Serves leaderboard requests by running each one as a coroutine on an IO-backed scope and
 * returning its result through the caller's callback on the main thread. Construction registers a
 * platform listener, and userAgent is set only when that listener reports initialization. Until
 * then, any request with a non-blank name ends with ERROR_PLATFORM_NOT_INITIALIZED. Each public
 * method follows the same path: pass service and name to leaderboardCl, validate with checkStatus,
 * run a fetcher, then call a deliver helper that passes the status to leaderboardCl again before
 * invoking the callback. Exceptions are mapped to a status by ErrorMapper, reported, and still
 * delivered.
 */
package com.netflix.nfgsdk.internal.leaderboard

import com.netflix.android.api.common.FetchDirection
import com.netflix.android.api.leaderboard.LeaderboardEntry
import com.netflix.android.api.leaderboard.LeaderboardInfo
import com.netflix.android.api.leaderboard.LeaderboardPage
import com.netflix.android.api.leaderboard.LeaderboardStatus
import com.netflix.android.api.leaderboard.Leaderboards
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import com.netflix.mediaclient.util.DebugConfig
import com.netflix.nfgsdk.internal.NetflixSdkImpl
import com.netflix.nfgsdk.internal.leaderboard.d.LeaderboardLogger
import com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardEntriesPageFetcher
import com.netflix.nfgsdk.internal.leaderboard.e.CurrentPlayerEntryFetcher
import com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardEntriesFetcher
import com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardEntriesRequest
import com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardInfoFetcher
import com.netflix.nfgsdk.internal.leaderboard.e.LeaderboardUtils.ErrorMapper

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every public method returns at once, and the answer arrives later through the supplied callback.
 */
internal class LeaderboardImpl(
  private val leaderboardCl: LeaderboardLogger,
  netflixSdk: NetflixSdkImpl,
) : Leaderboards {

  /**
   * Assigned only in onInitialized. checkStatus tests isInitialized before any fetcher receives
   * it, because reading an unassigned lateinit property throws.
   */
  lateinit var userAgent: UserAgent
  /**
   * SupervisorJob keeps one failed request from cancelling the scope and the other requests in
   * flight. Dispatchers.IO keeps the fetchers off the main thread.
   */
  private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

  init {
    val initializationListener = object : com.netflix.mediaclient.service.NetflixPlatformListener {
      override fun onInitialized(agent: UserAgent) {
        userAgent = agent
        Log.d(TAG, "onInitialized")

        // The user status listener needs the agent, so it can only be registered here, after
        // userAgent is assigned.
        registerUserStatusListener()
      }

      // On failure userAgent stays unassigned, so later requests stop at checkStatus instead of
      // reaching a fetcher.
      override fun onInitializationFailed(status: Status) {
        Log.e(TAG, "onInitializationFailed $status")
      }
    }
    // The listener is registered through netflixSdk.NoConnectionError(), and nothing else in this
    // class sets userAgent.
    netflixSdk.NoConnectionError().registerCallback(initializationListener)
  }

  override fun getLeaderboardInfo(
    leaderboardName: String,
    callback: Leaderboards.LeaderboardInfoCallback,
  ) {
    val service = LeaderboardService.fetchInfo
    // The request is passed to leaderboardCl before the coroutine starts, so it is recorded even
    // when checkStatus rejects it.
    leaderboardCl.ParseError(service, leaderboardName)
    scope.launch {
      try {
        // A rejected check is delivered with null info and that status. For example, a blank name
        // yields ERROR_VALIDATION without running the fetcher.
        val status = checkStatus(leaderboardName)
        if (status != LeaderboardStatus.OK) {
          deliverInfoResult(service, leaderboardName, callback, status, null)
          return@launch
        }

        val infoResult = LeaderboardInfoFetcher(leaderboardName, userAgent).fetchInfo()
        deliverInfoResult(service, leaderboardName, callback, infoResult.status, infoResult.info)
      } catch (exception: Exception) {
        val errorStatus = ErrorMapper.toStatus(exception)
        reportFailure(errorStatus, "$service $leaderboardName", exception)
        deliverInfoResult(service, leaderboardName, callback, errorStatus, null)
      }
    }
  }

  override fun getTopEntries(
    leaderboardName: String,
    count: Int,
    callback: Leaderboards.LeaderboardEntriesCallback,
  ) {
    val service = LeaderboardService.fetchTop
    leaderboardCl.ParseError(service, leaderboardName)
    scope.launch {
      try {
        val status = checkStatus(leaderboardName)
        if (status != LeaderboardStatus.OK) {
          deliverEntriesResult(service, leaderboardName, callback, status, null)
          return@launch
        }

        // count is handed to the request as given, and the returned status and page are delivered
        // together.
        val topResult = LeaderboardEntriesRequest(leaderboardName, count, userAgent).fetchEntries()
        deliverEntriesResult(
          service,
          leaderboardName,
          callback,
          topResult.status,
          topResult.page,
        )
      } catch (exception: Exception) {
        val errorStatus = ErrorMapper.toStatus(exception)
        reportFailure(errorStatus, "$service $leaderboardName", exception)
        deliverEntriesResult(service, leaderboardName, callback, errorStatus, null)
      }
    }
  }

  override fun getMoreEntries(
    leaderboardName: String,
    cursor: String,
    count: Int,
    direction: FetchDirection,
    callback: Leaderboards.LeaderboardEntriesCallback,
  ) {
    val service = LeaderboardService.fetchMore
    leaderboardCl.ParseError(service, leaderboardName)
    scope.launch {
      try {
        val status = checkStatus(leaderboardName)
        if (status != LeaderboardStatus.OK) {
          deliverEntriesResult(service, leaderboardName, callback, status, null)
          return@launch
        }

        // cursor and direction are passed to the fetcher unchanged, and its status and page are
        // delivered the same way as in getTopEntries.
        val moreResult = LeaderboardEntriesPageFetcher(
          leaderboardName, cursor, count, direction, userAgent,
        ).AuthFailureError()
        deliverEntriesResult(
          service,
          leaderboardName,
          callback,
          moreResult.status,
          moreResult.page,
        )
      } catch (exception: Exception) {
        val errorStatus = ErrorMapper.toStatus(exception)
        reportFailure(errorStatus, "$service $leaderboardName", exception)
        deliverEntriesResult(service, leaderboardName, callback, errorStatus, null)
      }
    }
  }

  override fun getCurrentPlayerEntry(
    leaderboardName: String,
    entryCallback: Leaderboards.LeaderboardEntryCallback,
  ) {
    val service = LeaderboardService.fetchUser
    leaderboardCl.ParseError(service, leaderboardName)
    scope.launch {
      try {
        val status = checkStatus(leaderboardName)
        if (status != LeaderboardStatus.OK) {
          deliverEntryResult(service, leaderboardName, entryCallback, status, null)
          return@launch
        }

        // The result exposes leaderboardEntry rather than a page, so it goes to
        // deliverEntryResult.
        val userEntryResult = CurrentPlayerEntryFetcher(leaderboardName, userAgent).AuthFailureError()
        deliverEntryResult(
          service,
          leaderboardName,
          entryCallback,
          userEntryResult.status,
          userEntryResult.leaderboardEntry,
        )
      } catch (exception: Exception) {
        val errorStatus = ErrorMapper.toStatus(exception)
        reportFailure(errorStatus, "$service $leaderboardName", exception)
        deliverEntryResult(service, leaderboardName, entryCallback, errorStatus, null)
      }
    }
  }

  override fun getEntriesAroundCurrentPlayer(
    leaderboardName: String,
    count: Int,
    callback: Leaderboards.LeaderboardEntriesCallback,
  ) {
    val service = LeaderboardService.fetchAroundUser
    leaderboardCl.ParseError(service, leaderboardName)
    scope.launch {
      // Unlike the other requests, the status check sits before the try, so only the fetch and its
      // delivery are inside the catch.
      val status = checkStatus(leaderboardName)
      if (status != LeaderboardStatus.OK) {
        deliverEntriesResult(service, leaderboardName, callback, status, null)
        return@launch
      }

      try {
        val aroundUserResult = LeaderboardEntriesFetcher(leaderboardName, count, userAgent)
          .fetchEntries()
        deliverEntriesResult(
          service,
          leaderboardName,
          callback,
          aroundUserResult.status,
          aroundUserResult.page,
        )
      } catch (exception: Exception) {
        val errorStatus = ErrorMapper.toStatus(exception)
        reportFailure(errorStatus, "$service $leaderboardName", exception)
        deliverEntriesResult(service, leaderboardName, callback, errorStatus, null)
      }
    }
  }

  /**
   * NonCancellable lets delivery complete even after the launching coroutine was cancelled, so the
   * callback still runs for a cancellation caught above.
   */
  private suspend fun deliverInfoResult(
    service: LeaderboardService,
    target: String,
    callback: Leaderboards.LeaderboardInfoCallback,
    status: LeaderboardStatus,
    info: LeaderboardInfo?,
  ) = withContext(NonCancellable) {
    // The final status name goes to leaderboardCl before the callback, pairing with the call made
    // when the request started.
    leaderboardCl.NoConnectionError(service, target, status.name)
    // The callback runs on the main thread, whichever IO thread finished the fetch.
    withContext(Dispatchers.Main) {
      callback.onResult(
        Leaderboards.LeaderboardInfoResult(info, status),
      )
    }
  }

  /**
   * Matches deliverInfoResult but wraps a nullable page. The page is null whenever checkStatus
   * fails or an exception was caught.
   */
  private suspend fun deliverEntriesResult(
    service: LeaderboardService,
    target: String,
    callback: Leaderboards.LeaderboardEntriesCallback,
    status: LeaderboardStatus,
    page: LeaderboardPage?,
  ) = withContext(NonCancellable) {
    leaderboardCl.NoConnectionError(service, target, status.name)
    withContext(Dispatchers.Main) {
      callback.onResult(
        Leaderboards.LeaderboardEntriesResult(page, status),
      )
    }
  }

  /**
   * Matches deliverInfoResult but wraps a single nullable entry for getCurrentPlayerEntry.
   */
  private suspend fun deliverEntryResult(
    service: LeaderboardService,
    target: String,
    callback: Leaderboards.LeaderboardEntryCallback,
    status: LeaderboardStatus,
    entry: LeaderboardEntry?,
  ) = withContext(NonCancellable) {
    leaderboardCl.NoConnectionError(service, target, status.name)
    withContext(Dispatchers.Main) {
      callback.onResult(
        Leaderboards.LeaderboardEntryResult(entry, status),
      )
    }
  }

  /**
   * The checks run in order and the first failure wins. For example, a blank name before
   * initialization gives ERROR_VALIDATION, not ERROR_PLATFORM_NOT_INITIALIZED.
   */
  private fun checkStatus(name: String): LeaderboardStatus {
    if (name.isBlank()) {
      return LeaderboardStatus.ERROR_VALIDATION
    }
    if (!(::userAgent.isInitialized)) {
      return LeaderboardStatus.ERROR_PLATFORM_NOT_INITIALIZED
    }
    // Reached only after the agent is known to be assigned, so reading currentProfileGuid cannot
    // hit an unassigned lateinit.
    if (userAgent.currentProfileGuid == null) {
      return LeaderboardStatus.ERROR_USER_PROFILE_NOT_SELECTED
    }
    return LeaderboardStatus.OK
  }

  /**
   * target is the "$service $leaderboardName" string built by each caller, so the report
   * identifies both the request kind and the leaderboard.
   */
  private fun reportFailure(
    status: LeaderboardStatus,
    target: String,
    throwable: Throwable,
  ) {
    // Cancellation caused by signing out is not reported.
    if (throwable is CancellationException && throwable.message == "user signed out") {
      return
    }
    // Wrapping target and throwable together keeps the request identity alongside the original
    // cause.
    val lbException = LeaderboardException(target, throwable)
    // The stack trace is printed only when DebugConfig.DEBUG is set. The error is reported either
    // way.
    if (DebugConfig.DEBUG) {
      lbException.printStackTrace()
    }
    // This runs for every exception that reaches here, with the status produced by ErrorMapper.
    leaderboardCl.NoConnectionError(status, lbException)
  }

  /**
   * Called once per onInitialized and adds a new listener on the agent each time it runs.
   */
  private fun registerUserStatusListener() {
    val userStatusListener = object : UserStatusListener {
      override fun onProfileChange(success: Boolean) {}
      override fun onLogout(logoutReason: UserAgent.LogoutReason) {}
      override fun onLogin() {}
    }
    userAgent.addListener(userStatusListener)
  }

  companion object {
    /**
     * Tag used by the Log calls in the initialization listener.
     */
    private const val TAG = "nf_leaderboard"
  }
}
