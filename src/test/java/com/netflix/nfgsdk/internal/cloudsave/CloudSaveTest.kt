/*
 * Drives cloud save through the CloudSave API against a GameServer. setUp starts the server, adds
 * a second profile, creates the SDK, waits for its user agent, signs in and selects the owner
 * profile, in that order. Each callback call becomes a blocking one through await, which polls
 * with runUntil until the callback has stored its result. show prints each result and hands it
 * back for asserting. serverSlots and otherDeviceSaves query the server directly through the
 * GraphQL client reached from userAgent(), to see what was really sent and to change a slot
 * without the device knowing. Connectivity is switched with Robolectric's ConnectivityManager
 * shadow.
 */
package com.netflix.nfgsdk.internal.cloudsave

import android.content.Context
import android.net.ConnectivityManager
import com.netflix.NGP.Poinpy.HostExample
import com.netflix.android.api.cloudsave.CloudSave
import com.netflix.android.api.cloudsave.CloudSaveResolution
import com.netflix.android.api.cloudsave.CloudSaveResolution.KEEP_LOCAL
import com.netflix.android.api.cloudsave.CloudSaveResolution.KEEP_REMOTE
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_NETWORK
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_SIZE_LIMIT_EXCEEDED
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_SLOT_LIMIT_EXCEEDED
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_UNKNOWN_SLOT_ID
import com.netflix.android.api.cloudsave.CloudSaveStatus.ERROR_USER_PROFILE_NOT_SELECTED
import com.netflix.android.api.cloudsave.CloudSaveStatus.OK
import com.netflix.android.api.cloudsave.CloudSaveStatus.SLOT_CONFLICT
import com.netflix.android.api.cloudsave.SlotInfo
import com.netflix.android.api.netflixsdk.NetflixSdkProvider
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.runUntil
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.UserAgentCallback
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.data.Logger as GetSlotIds
import com.netflix.nfgsdk.internal.graphql.data.reinitForVppa as SaveSlot
import com.netflix.nfgsdk.internal.userAgent
import gameserver.GameServer
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Cloud save from the SDK's start: a signed-in player's slots, through the public API, to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CloudSaveTest {
    /**
     * Started in setUp and stopped in tearDown, so the limits and availability each test sets
     * apply to its own server only.
     */
    private lateinit var server: GameServer
    private lateinit var cloudSave: CloudSave
    /**
     * Added at the server before sign-in, so it is among the profiles the sign-in returns; only
     * the profile switch test selects it.
     */
    private lateinit var otherProfile: String
    private lateinit var owner: String
    /**
     * Read when the test instance is made, and JUnit makes one per test, so network holds the
     * active network as it was before any test called offline().
     */
    private val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val network = connectivity.activeNetworkInfo

    @Before
    fun setUp() {
        server = GameServer.start(0)
        // Added before loginUser so the owner lookup below can tell the two profiles apart.
        otherProfile = server.addProfile("player@example.com", "other", false, null)
        cloudSave = NetflixSdkProvider.createNetflixSdkComponentProvider(RuntimeEnvironment.getApplication()).cloudSave!!
        // Each ?. step that meets null, as before the platform exists, makes the comparison false
        // and keeps polling, so sign-in is only sent once the agent reports isReady.
        runUntil { NetflixPlatformProvider.netflixPlatform?.NoConnectionError()?.NetworkError(com.netflix.mediaclient.service.user.UserAgentImpl::class.java)?.isReady() == true }
        var signedIn = false
        // The flag is set on any completion; the login status is not checked here.
        userAgent().loginUser(LoginParams("player@example.com", "secret"), object : UserAgentCallback {
            override fun onLoginComplete(status: Status, accountOwnerGuid: String?) { signedIn = true }
        })
        runUntil { signedIn }
        // first{} throws when the account holds no profile besides otherProfile, failing setUp
        // instead of hanging.
        owner = userAgent().allProfiles!!.first { it.profileGuid != otherProfile }.profileGuid
        select(owner)
    }

    private fun select(profileGuid: String) {
        var selected = false
        userAgent().selectProfile(profileGuid, null, object : UserAgentCallback {
            override fun onProfileSelected(status: Status) { selected = true }
        })
        runUntil { selected }
    }

    @After
    fun tearDown() {
        server.stop()
        HostExample.newProcess()
    }

    /**
     * The run: two slots saved, listed, one read back byte for byte, one deleted, and a conflict
     * (another device of the player saved meanwhile) resolved both ways.
     */
    @Test
    fun slotsAreSavedListedReadDeletedAndConflictsResolved() {
        // Holds zero, -1 and both ends of the signed byte range, so assertArrayEquals on the
        // read-back catches any byte changed on the way.
        val bytes = byteArrayOf(0, 1, 2, -1, 127, -128)
        assertEquals(OK, show("saveSlot(slot1)", save("slot1", bytes)).status)
        assertEquals(OK, show("saveSlot(slot2)", save("slot2", "two".toByteArray())).status)
        // Compared as a list, so slot1 must come before slot2.
        assertEquals(listOf("slot1", "slot2"), show("getSlotIds", ids()).slotIds)
        val read = show("readSlot(slot1)", read("slot1"))
        assertEquals(OK, read.status)
        assertArrayEquals(bytes, read.slotInfo.dataBytes)
        assertEquals(OK, show("deleteSlot(slot2)", delete("slot2")).status)
        assertEquals(listOf("slot1"), show("getSlotIds", ids()).slotIds)

        // Runs twice: with KEEP_REMOTE the server's "theirs" must win, then with KEEP_LOCAL the
        // device's "mine". Each pass starts a fresh conflict, because the other device writes over
        // whatever the previous resolution left.
        for ((resolution, kept) in listOf(KEEP_REMOTE to "theirs", KEEP_LOCAL to "mine")) {
            otherDeviceSaves("slot1", "theirs")
            // The device saves from the snapshot it last knew, which the other device just
            // replaced, so the answer is SLOT_CONFLICT.
            val conflict = show("saveSlot(slot1)", save("slot1", "mine".toByteArray()))
            assertEquals(SLOT_CONFLICT, conflict.status)
            assertEquals("theirs", String(conflict.conflictResolution!!.remote.dataBytes!!))
            assertEquals("mine", String(conflict.conflictResolution!!.local.dataBytes!!))
            // Until the conflict is resolved, reading the slot reports the conflict instead of
            // returning data.
            assertEquals(SLOT_CONFLICT, show("readSlot(slot1)", read("slot1")).status)
            assertEquals(OK, show("resolveConflict(slot1, $resolution)", resolve("slot1", resolution)).status)
            val resolved = show("readSlot(slot1)", read("slot1"))
            assertEquals(OK, resolved.status)
            assertEquals(kept, String(resolved.slotInfo.dataBytes!!))
        }
    }

    @Test
    fun resultsCarryTheStatusesTheServersAnswersMapTo() {
        assertEquals(ERROR_UNKNOWN_SLOT_ID, read("none").status)
        assertEquals(ERROR_UNKNOWN_SLOT_ID, delete("none").status)
        server.maxSlotBytes = 4
        // With a 4-byte limit, 5 bytes are refused; the 4-byte saves below sit exactly at the
        // limit and pass.
        assertEquals(ERROR_SIZE_LIMIT_EXCEEDED, save("big", ByteArray(5)).status)
        server.maxSlots = 1
        // With maxSlots at 1, first is accepted because the refused big slot was never stored.
        assertEquals(OK, save("first", ByteArray(4)).status)
        assertEquals(ERROR_SLOT_LIMIT_EXCEEDED, save("second", ByteArray(4)).status)
        // A delete based on an older snapshot than the server holds is a conflict too; kept local, the slot is deleted.
        otherDeviceSaves("first", "new")
        assertEquals(SLOT_CONFLICT, delete("first").status)
        assertEquals(OK, resolve("first", KEEP_LOCAL).status)
        // The kept-local delete reached the server, and neither big nor second was ever stored
        // there.
        assertEquals(emptyList<String>(), serverSlots())

        // (The server's answer to a sign-out is not read: its type names are hidden strings.)
        server.unavailable = true
        userAgent().logoutUser(null)
        // logoutUser gets no callback, so the wait is on currentProfileGuid becoming null.
        runUntil { userAgent().currentProfileGuid == null }
        assertEquals(ERROR_USER_PROFILE_NOT_SELECTED, ids().status)
    }

    /** What could not be sent (offline, or the server unavailable) stays on the device and is sent by the next operation. */
    @Test
    fun pendingSavesAndDeletesAreSentWhenTheServerIsReached() {
        assertEquals(OK, save("synced", ByteArray(1)).status)
        assertEquals(OK, save("deleted", ByteArray(1)).status)
        server.unavailable = true
        // Reported as ERROR_NETWORK, yet unsent is listed below, so it stayed on the device.
        assertEquals(ERROR_NETWORK, save("unsent", ByteArray(1)).status)
        server.unavailable = false
        // Offline, the save and the delete both report OK at once, and neither reaches the server.
        offline()
        assertEquals(OK, save("offline", ByteArray(1)).status)
        assertEquals(OK, delete("deleted").status)
        // Offline, the slots on the device are listed, but for the one deleted.
        assertEquals(listOf("offline", "synced", "unsent"), ids().slotIds.sorted())
        assertEquals(listOf("deleted", "synced"), serverSlots().sorted())

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // This listing is the next operation: it sends both pending saves and the delete.
        assertEquals(listOf("offline", "synced", "unsent"), ids().slotIds.sorted())
        // Both sides are sorted because only the set of slots is checked, not its order.
        assertEquals(listOf("offline", "synced", "unsent"), serverSlots().sorted())
    }

    /** A profile switch while a listing is at the server interrupts it, even when the server could not answer. */
    @Test
    fun aProfileSwitchInterruptsAnOperationInFlight() {
        // Once selected online, the other profile can be selected offline.
        select(otherProfile)
        select(owner)
        server.unavailable = true
        // server.unavailable stays true for the rest of the test, so the held listing gets no
        // usable answer and must still report the profile switch.
        assertEquals(ERROR_NETWORK, save("unsent", ByteArray(1)).status)
        var listed: CloudSave.GetSlotIdsResult? = null
        // The server answers one request at a time: holding it keeps the listing's request there.
        synchronized(server) {
            // Sent while this thread holds the server's monitor; its callback only records the
            // result.
            cloudSave.getSlotIds(object : CloudSave.GetSlotIdsCallback {
                override fun onResult(result: CloudSave.GetSlotIdsResult) { listed = result }
            })
            // Polls every thread's stack until one is BLOCKED in a GameServer frame, which means
            // the listing's request reached the server and waits on the monitor held here.
            runUntil { Thread.getAllStackTraces().any { (thread, trace) -> thread.state == Thread.State.BLOCKED && trace.any { it.className == GameServer::class.java.name } } }
            // Offline first, so selecting the other profile does not need the server this thread
            // is holding.
            offline()
            userAgent().selectProfile(otherProfile, null, null)
            runUntil { userAgent().currentProfileGuid == otherProfile }
            // The network comes back before the server is released, so the listing can only go on
            // after the profile has changed.
            shadowOf(connectivity).setActiveNetworkInfo(network)
        }
        // Leaving the synchronized block frees the server, so the held request finishes and the
        // callback runs.
        runUntil { listed != null }
        val result = listed!!
        assertEquals(ERROR_INTERRUPTED_BY_PROFILE_SWITCH, result.status)
        assertEquals(emptyList<String>(), result.slotIds)
    }

    private fun offline() = shadowOf(connectivity).setActiveNetworkInfo(null)

    /**
     * Prints a line such as "cloudsave: getSlotIds -> OK [slot1]". It adds read bytes via
     * contentToString and, for save or read results with a conflict, both copies in base64, then
     * returns the result it was given.
     */
    private fun <T : CloudSave.CallbackResult> show(call: String, result: T): T = result.also {
        val data = when (it) {
            is CloudSave.GetSlotIdsResult -> " ${it.slotIds}"
            is CloudSave.ReadSlotResult -> " ${it.slotInfo.dataBytes?.contentToString()}"
            else -> ""
        }
        val conflict = when (it) {
            is CloudSave.SaveSlotResult -> it.conflictResolution
            is CloudSave.ReadSlotResult -> it.conflictResolution
            else -> null
        }?.let { c -> " remote=${c.remote.base64String} local=${c.local.base64String}" } ?: ""
        println("cloudsave: $call -> ${it.status}$data$conflict")
    }

    /**
     * Lists what the server itself holds, apart from anything the device keeps pending; !! fails
     * if the response has no data.
     */
    private fun serverSlots() = runBlocking { userAgent().ParseError().ParseError(GetSlotIds()).data!!.ngpProgress_slots.map { it.slotClientId } }

    /** Another device of the same player saves the slot over the server's snapshot. */
    private fun otherDeviceSaves(slotId: String, data: String) = runBlocking {
        val client = userAgent().ParseError()
        // single{} fails unless the server holds exactly one slot with this id. The write is based
        // on that slot's current snapshot, so the device's own snapshot falls behind.
        val snapshot = client.ParseError(GetSlotIds()).data!!.ngpProgress_slots.single { it.slotClientId == slotId }.currentSnapshot.id
        val base64 = Base64.getEncoder().encodeToString(data.toByteArray())
        client.JSONException(SaveSlot(slotId, snapshot, base64, null))
    }

    /**
     * Passes call a function that stores the callback's value, then polls until it is set; a null
     * value would never end the wait.
     */
    private fun <T> await(call: ((T) -> Unit) -> Unit): T {
        var result: T? = null
        call { result = it }
        runUntil { result != null }
        return result!!
    }

    /**
     * save, ids, read, delete and resolve each wrap one CloudSave call this way, passing the
     * callback's result to done.
     */
    private fun save(slotId: String, data: ByteArray) = await<CloudSave.SaveSlotResult> { done ->
        cloudSave.saveSlot(slotId, SlotInfo(data), object : CloudSave.SaveSlotCallback {
            override fun onResult(result: CloudSave.SaveSlotResult) = done(result)
        })
    }

    private fun ids() = await<CloudSave.GetSlotIdsResult> { done ->
        cloudSave.getSlotIds(object : CloudSave.GetSlotIdsCallback {
            override fun onResult(result: CloudSave.GetSlotIdsResult) = done(result)
        })
    }

    private fun read(slotId: String) = await<CloudSave.ReadSlotResult> { done ->
        cloudSave.readSlot(slotId, object : CloudSave.ReadSlotCallback {
            override fun onResult(result: CloudSave.ReadSlotResult) = done(result)
        })
    }

    private fun delete(slotId: String) = await<CloudSave.DeleteSlotResult> { done ->
        cloudSave.deleteSlot(slotId, object : CloudSave.DeleteSlotCallback {
            override fun onResult(result: CloudSave.DeleteSlotResult) = done(result)
        })
    }

    private fun resolve(slotId: String, resolution: CloudSaveResolution) = await<CloudSave.ResolveConflictResult> { done ->
        cloudSave.resolveConflict(slotId, resolution, object : CloudSave.ResolveConflictCallback {
            override fun onResult(result: CloudSave.ResolveConflictResult) = done(result)
        })
    }
}
