package com.netflix.NGP.Poinpy

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.runUntil
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.nfgsdk.internal.GameAppContext
import com.yoyogames.runner.RunnerJNILib
import gameserver.GameServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicLong
import java.util.function.BiConsumer

/**
 * The GameMaker host's part, under Robolectric: starts the stand-in game server on a free port,
 * creates the game's activity, loads NetflixWrapper by name, calls Init() and then each call named
 * in the system property "calls", and prints every async event the runner receives. Not a test by
 * name; README "Start" gives its command.
 */
@RunWith(RobolectricTestRunner::class)
class HostExample {
    @Test
    fun run() = start(System.getProperty("calls", "").split(' ').filter(String::isNotEmpty)) { type, map ->
        println("host: event $type $map")
    }

    companion object {
        /**
         * Calls Init(), unless it comes first in [calls], then each call, "Name" or "Name:arg1:arg2...",
         * as the runner does: by name, an argument that reads as a number passed as a double and any
         * other as a String; after each, runs the main looper while events come.
         */
        fun start(calls: List<String>, onEvent: (Int, Map<String, String>) -> Unit) {
            val server = GameServer.start(0)
            println("host: game server at ${server.url()}")
            try {
                callHost(calls, onEvent)
            } finally {
                server.stop()
            }
        }

        private fun callHost(calls: List<String>, onEvent: (Int, Map<String, String>) -> Unit) {
            newProcess()
            val lastEvent = AtomicLong()
            RunnerJNILib.host = BiConsumer { type, map -> lastEvent.set(System.nanoTime()); onEvent(type, map) }
            // Android creates the manifest's content providers at app start; Robolectric leaves it to the host.
            val app = RuntimeEnvironment.getApplication()
            for (p in app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider::class.java)).create(p.authority)
            }
            Robolectric.buildActivity(RunnerActivity::class.java).setup()
            val wrapper = Class.forName("com.netflix.NGP.Poinpy.NetflixWrapper").getConstructor().newInstance()
            for (call in if (calls.firstOrNull() == "Init") calls else listOf("Init") + calls) {
                val name = call.substringBefore(':')
                val args = call.split(':').drop(1).map<String, Any> { it.toDoubleOrNull() ?: it }
                val types = args.map { if (it is Double) Double::class.javaPrimitiveType else String::class.java }
                val returned = if (name == "SignIn") signIn(args[0] as String, args[1] as String)
                    else wrapper.javaClass.getMethod(name, *types.toTypedArray()).invoke(wrapper, *args.toTypedArray())
                println("host: $call returned $returned")
                // Results come asynchronously: run the main looper until no event came for a second.
                lastEvent.set(System.nanoTime())
                while (System.nanoTime() - lastEvent.get() < 1_000_000_000) {
                    try {
                        shadowOf(Looper.getMainLooper()).idle()
                    } catch (e: RuntimeException) {
                        println("host: $call failed on the main looper: $e")
                    }
                    Thread.sleep(50)
                }
            }
        }

        /**
         * "SignIn:loginId:password" plays the part of the sign-in screens, which are not in yet: once
         * the platform is up, signs in with the password through the user agent and selects the
         * account's first profile. Returns the two statuses.
         */
        private fun signIn(loginId: String, password: String): String {
            runUntil { NetflixPlatformProvider.netflixPlatform?.NoConnectionError()?.NetworkError(UserAgentImpl::class.java)?.ServerError() == true }
            val userAgent = NetflixPlatformProvider.netflixPlatform!!.NoConnectionError().NetworkError(UserAgentImpl::class.java)!!
            val statuses = mutableListOf<StatusCode>()
            val callback = object : UserAgentCallback {
                override fun onLoginComplete(status: Status, accountOwnerGuid: String?) {
                    statuses += status.JSONException()
                    if (status.NetworkError()) userAgent.selectProfile(userAgent.allProfiles!!.first().profileGuid, null, this)
                }
                override fun onProfileSelected(status: Status) { statuses += status.JSONException() }
            }
            userAgent.loginUser(LoginParams(loginId, password), callback)
            runUntil { statuses.size == 2 || statuses.singleOrNull()?.isSuccess() == false }
            return "sign-in $statuses"
        }

        /**
         * Each run is a new app process: the SDK objects that a process keeps (components, client
         * context, platform, games API), left in this JVM by an earlier run, are dropped.
         */
        fun newProcess() {
            for ((owner, field) in listOf(
                NetflixSdkProvider::class.java to "sSdkComponentProvider", GameAppContext::class.java to "instance",
                NetflixPlatformProvider::class.java to "netflixPlatform", NetflixGames::class.java to "instance",
            )) {
                owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
            }
        }
    }
}
