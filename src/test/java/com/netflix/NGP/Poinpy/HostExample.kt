package com.netflix.NGP.Poinpy

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.ui.auth.login.LoginActivity
import com.netflix.mediaclient.ui.profiles_gate.ProfileView
import com.netflix.mediaclient.ui.profiles_gate.ProfilesGateActivity
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.databinding.LoginFormBinding
import com.netflix.nfgsdk.internal.GameAppContext
import com.yoyogames.runner.RunnerJNILib
import gameserver.GameServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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
                callHost(server, calls, onEvent)
            } finally {
                server.stop()
            }
        }

        private fun callHost(server: GameServer, calls: List<String>, onEvent: (Int, Map<String, String>) -> Unit) {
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
                val text = call.split(':').drop(1)
                val args = text.map<String, Any> { it.toDoubleOrNull() ?: it }
                val types = args.map { if (it is Double) Double::class.javaPrimitiveType else String::class.java }
                val returned = when (name) {
                    "SignIn" -> signIn(wrapper, text)
                    "Profile" -> server.addProfile(text[0], text[1], false, text.getOrNull(2))
                    "SignOut" -> signOut()
                    else -> wrapper.javaClass.getMethod(name, *types.toTypedArray()).invoke(wrapper, *args.toTypedArray())
                }
                println("host: $call returned $returned")
                // Results come asynchronously: run the main looper until no event came for a second.
                lastEvent.set(System.nanoTime())
                while (System.nanoTime() - lastEvent.get() < 1_000_000_000) {
                    try {
                        shadowOf(Looper.getMainLooper()).idle()
                        runScreens()
                    } catch (e: RuntimeException) {
                        println("host: $call failed on the main looper: $e")
                    }
                    Thread.sleep(50)
                }
            }
        }

        /** The SDK's screens that Android runs: started when the app asks, ended once they finish. */
        internal val screens = mutableListOf<ActivityController<out Activity>>()

        /** Android's part: starts each activity the app asked for, and ends each that finished. */
        private fun runScreens() {
            while (true) {
                val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                screens += Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
            }
            screens.removeAll { screen -> screen.get().isFinishing.also { if (it) screen.pause().stop().destroy() } }
        }

        /** The SDK screen of that class that is open, if any. */
        internal inline fun <reified T : Activity> screen(): T? = screens.map { it.get() }.filterIsInstance<T>().lastOrNull { !it.isFinishing }

        /** Runs the main looper and the screens until the condition holds. */
        private fun waitFor(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition()) {
                check(System.currentTimeMillis() < deadline) { "timed out" }
                shadowOf(Looper.getMainLooper()).idle()
                runScreens()
                Thread.sleep(5)
            }
        }

        private fun userAgent(): UserAgent = NetflixPlatformProvider.netflixPlatform!!.NoConnectionError().NetworkError(UserAgent::class.java)!!

        /**
         * "SignIn:loginId:password[:profile[:pin]]" signs in as a user does: signs out whoever is signed
         * in, opens the sign-in screen through NetflixCheckUserAuth unless it is open, types the login id and the password into it
         * and presses its button; when the profiles gate opens, taps the profile of that name (else the
         * first) and types its PIN. Returns what the screens ended with.
         */
        private fun signIn(wrapper: Any, args: List<String>): String {
            if (screen<LoginActivity>() == null) {
                val state = NetflixPlatformProvider.netflixPlatform?.NoConnectionError()?.NetworkError(UserAgent::class.java)?.userState
                if (state != null && state != UserAgent.UserState.NotSignedIn) signOut()
                wrapper.javaClass.getMethod("NetflixCheckUserAuth").invoke(wrapper)
                waitFor { screen<LoginActivity>() != null }
            }
            val login = screen<LoginActivity>()!!
            val form = LoginFormBinding.bind(login.findViewById(R.id.login_form))
            form.loginEmail.setText(args[0])
            form.loginPassword.setText(args[1])
            form.loginActionButton.performClick()
            waitFor { login.isFinishing || form.loginActionButton.isEnabled }
            if (!login.isFinishing) {
                val shown = listOf(form.emailInlineError, form.passwordInlineError, login.findViewById<TextView>(R.id.login_status_message)!!)
                return "sign-in screen shows: " + shown.filter { it.isShown }.joinToString(" ") { it.text }
            }
            waitFor { screen<ProfilesGateActivity>() != null || userAgent().userState == UserAgent.UserState.SignedIn }
            val gate = screen<ProfilesGateActivity>() ?: return "signed in: ${userAgent().currentProfile?.profileName}"
            waitFor { views<ProfileView>(gate.window.decorView).isNotEmpty() }
            val tiles = views<ProfileView>(gate.window.decorView)
            (tiles.find { it.profile?.profileName == args.getOrNull(2) } ?: tiles.first()).performClick()
            val pinDialog = { gate.supportFragmentManager.findFragmentByTag("ProfilePinDialogFragment_TAG")?.view }
            if (args.size > 3) {
                waitFor { pinDialog() != null }
                pinDialog()!!.findViewById<EditText>(R.id.pin_input)!!.setText(args[3])
            }
            val pinError = { pinDialog()?.takeIf { it.findViewById<View>(R.id.pin_ic_input_error)!!.visibility == View.VISIBLE }?.let { it.findViewById<TextView>(R.id.pin_message)!!.text } }
            waitFor { gate.isFinishing || pinError() != null }
            return pinError()?.let { "PIN dialog shows: $it" } ?: "signed in: ${userAgent().currentProfile?.profileName}"
        }

        private inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

        private fun allViews(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

        /** "SignOut" signs the user out through the user agent, as the menu's sign-out does. */
        private fun signOut(): String {
            val statuses = mutableListOf<StatusCode>()
            userAgent().logoutUser(object : UserAgentCallback {
                override fun onLogoutComplete(status: Status, message: String?) { statuses += status.JSONException() }
            })
            waitFor { statuses.isNotEmpty() }
            return "signed out ${statuses[0]}, ${userAgent().userState}"
        }

        /**
         * Each run is a new app process: the SDK objects that a process keeps (components, client
         * context, platform, games API), left in this JVM by an earlier run, are dropped.
         */
        fun newProcess() {
            screens.clear()
            for ((owner, field) in listOf(
                NetflixSdkProvider::class.java to "sSdkComponentProvider", GameAppContext::class.java to "instance",
                NetflixPlatformProvider::class.java to "netflixPlatform", NetflixGames::class.java to "instance",
            )) {
                owner.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
            }
        }
    }
}
