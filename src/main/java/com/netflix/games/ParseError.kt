/*
 * Utility functions grouped in one file. They cover Outcome helpers that unwrap or merge results,
 * a wrapper that builds a sendPriority, reading a stream into a string, a three-value null guard,
 * hiding the soft keyboard, a lazily created shared Logger, choosing the edge stack, and mapping
 * Volley errors to status codes. The last part builds an AndroidAppAuthData from a
 * NoConnectionError. Most functions stand alone. toNetflixStatus falls back to toStatusCode,
 * toMslError relies on decodeBytes, and the Outcome getters build on fold.
 */
package com.netflix.games

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.netflix.android.volley.EventSender
import com.netflix.android.volley.Request
import com.netflix.android.volley.ServerError
import com.netflix.android.volley.VolleyError
import com.netflix.android.volley.send
import com.netflix.android.volley.sendPriority
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.service.deviceauth.JSONException
import com.netflix.mediaclient.service.user.Logger
import com.netflix.mediaclient.service.webclient.volley.ParseException
import com.netflix.mediaclient.service.webclient.volley.ParsingException
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import com.netflix.mediaclient.util.eventAdded
import com.netflix.msl.MslCryptoException
import com.netflix.msl.MslEntityAuthException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.BlockingQueue

/**
 * The failure value is passed to Kotlin's error, so a Failure throws IllegalStateException whose
 * message is that value's toString().
 */
fun <A : Any, X : Any> Outcome<A, X>.getOrThrow(): A {
    return fold(::error)
}

/**
 * default is evaluated before the call even when the Outcome is a Success, and it is discarded in
 * that case.
 */
fun <A : Any, X : Any> Outcome<A, X>.getOrDefault(default: A): A {
    return fold { default }
}

fun <A : Any, X : Any> Outcome<A, X>.getOrNull(): A? {
    return when (this) {
        is Outcome.Success -> get()
        is Outcome.Failure -> null
    }
}

// Collects every value, or yields the first error found in the list.
fun <A : Any, X : Any> List<Outcome<A, X>>.combine(): Outcome<List<A>, X> {
    // Every element is visited with no early exit; because the fold runs right to left, the
    // leftmost error replaces any later one. For [ok 1, err e, ok 2] the result is
    // Failure(e). An empty list gives Success of an empty list.
    return foldRight(Outcome.Success(emptyList())) {
            // The lambda parameter named error is the current element, which may be a Success or a
            // Failure. acc is the result built so far from the elements to its right.
            error, acc ->
        when (error) {
            is Outcome.Success -> when (acc) {
                is Outcome.Success -> Outcome.Success(
                    listOf(
                        error.get()
                    ) + acc.get()
                )
                is Outcome.Failure -> Outcome.Failure(acc.get())
            }
            is Outcome.Failure -> Outcome.Failure(error.get())
        }
    }
}

/**
 * f runs only for Failure; a Success returns its value untouched.
 */
fun <A : Any, X : Any> Outcome<A, X>.fold(f: (X) -> A): A {
    return when (this) {
        is Outcome.Success -> get()
        is Outcome.Failure -> f(get())
    }
}

/**
 * Forwards all five arguments unchanged and in the same order to send.
 */
fun newSendPriority(
    cache: BlockingQueue<Request<*>?>,
    network: EventSender?,
    delivery: com.netflix.android.volley.JSONException,
    logger: com.netflix.android.volley.Logger?,
    eventBus: String?,
): sendPriority {
    return send(cache, network, delivery, logger, eventBus)
}

/**
 * Each line is appended with a trailing \n, so \r\n endings become \n and non-empty output always
 * ends in a newline. For example, "a\r\nb" gives "a\nb\n", and an empty stream gives "". The
 * reader uses the platform default charset.
 */
fun InputStream.readStreamAsString(): String {
    val sb = StringBuilder()
    val br = BufferedReader(InputStreamReader(this))
    try {
        var line: String?
        while (br.readLine().also { line = it } != null) {
            sb.append("$line\n")
        }
    } finally {
        // The stream itself is closed, not the reader. A close failure is swallowed, but a read
        // failure still propagates after the close.
        try {
            this.close()
        } catch (ignore: IOException) {
        }
    }
    return sb.toString()
}

/**
 * Returns null both when any argument is null and when block returns null, so callers cannot tell
 * the two cases apart.
 */
inline fun <T1:Any, T2:Any, T3:Any, R:Any> letAll(p1: T1?, p2: T2?, p3: T3?, block: (T1, T2, T3) -> R?): R? {
        return if (p1 != null && p2 != null && p3 != null) block(p1, p2, p3) else null
    }

    /**
     * Returns false when the fragment has no context or no InputMethodManager. With no focused
     * view, it uses the token of a new View that is never added to any window.
     */
    fun hideKeyboard(fragment: Fragment): Boolean {
        return (fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(
                (fragment.activity?.currentFocus ?: View(fragment.context)).windowToken,
                0
            ) ?: false
    }

/**
 * Created on the first getLogger call. The context from later calls is ignored.
 */
private var logger: Logger? = null
/**
 * Synchronized so concurrent first calls construct only one Logger.
 */
@Synchronized
fun getLogger(context: Context): Logger {
    if (logger == null) {
        logger = Logger(context)
    }
    return logger!!
}

private const val TAG = "endPointUtils"
/**
 * Returns PROD unless DebugConfig.DEBUG is set and eventAdded.ParseError returns a non-negative
 * value for "api_stack_preference". For example, a result of 2 gives
 * JSONException.JSONException(2), while -1 keeps PROD.
 */
fun getEdgeStack(context: Context): JSONException {
    var stack: JSONException = JSONException.PROD
    if (com.netflix.mediaclient.util.DebugConfig.DEBUG) {
        val edge = eventAdded.ParseError(context, "api_stack_preference", -1)
        if (edge >= 0) {
            stack = JSONException.JSONException(edge)
        }
    }
    Log.AuthFailureError(TAG, "edgeStack : %s", stack)
    return stack
}

fun VolleyError.toNetflixStatus(statusCode: StatusCode): NetflixStatus {
    val tag = "nf_volleyutils"
    var code = statusCode
    val errorMessage = message
    var tempStatusCode: StatusCode? = null
    // Subclass checks run top to bottom and the first match wins. Errors of other types are
    // classified by their cause through toStatusCode.
    tempStatusCode = when (this) {
        is ParsingException -> {
            ParsingException.JSONException(errorMessage)
        }
        is ParseException -> {
            StatusCode.RESPONSE_PARSE_ERROR
        }
        is ServerError -> {
            StatusCode.SERVER_ERROR
        }
        is com.netflix.android.volley.NoConnectionError -> {
            StatusCode.NO_CONNECTIVITY
        }
        is StatusCodeError -> {
            get()
        }
        else -> {
            toStatusCode()
        }
    }
    // When the chosen branch yields null, the statusCode passed in by the caller is kept.
    if (tempStatusCode != null) {
        code = tempStatusCode
    }
    Log.NetworkError(tag, "getStatus statusCode: $code")
    val netflixStatus = NetflixStatus(code)
        return netflixStatus
    }

    /**
     * Only the direct cause is checked, not nested causes. A missing cause or any other exception
     * type gives null.
     */
    fun VolleyError.toStatusCode(): StatusCode? {
        val ex = cause
        if (ex != null) {
            if (ex is UnknownHostException) {
                return StatusCode.NET_UNKNOWN_HOST_EXCEPTION
            }
            if (ex is ConnectException) {
                return StatusCode.NET_CONNECTION_EXCEPTION
            }
            if (ex is SocketTimeoutException) {
                return StatusCode.NET_SOCKET_TIMEOUT_EXCEPTION
            }
        }
        return null
    }

@Throws(MslEntityAuthException::class, MslCryptoException::class)
fun com.netflix.msl.client.e.NoConnectionError.toMslError(): com.netflix.msl.d.ParseError {
    // values() is called once, and its applicationId, keyVersion and key feed two of the
    // constructor arguments.
    val nfErrorCode = values()
    val error = com.netflix.msl.g.ApplicationIdentity(
        nfErrorCode.applicationId,
        nfErrorCode.keyVersion
    )
    val mslError = com.netflix.msl.client.a.ParseError(
        nfErrorCode.key
    )

    val errorSub = com.netflix.msl.i.JSONException.NetworkError(valueOf())
    return com.netflix.msl.d.AndroidAppAuthData(
        NetworkError(),
        errorSub,
        error,
        mslError,
        decodeBytes()
    )
}

/**
 * Returns null when Request() yields null or when AuthFailureError throws, so decoding failures
 * never reach toMslError.
 */
private fun com.netflix.msl.client.e.NoConnectionError.decodeBytes(): ByteArray? {
    return Request()?.let {
        try {
            com.netflix.msl.i.JSONException.AuthFailureError(it)
        } catch (e: Exception) {
            null
        }
    }
}
