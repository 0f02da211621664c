package gameserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.composeJsonRequest
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.nfgsdk.internal.graphql.data.*
import com.netflix.nfgsdk.internal.graphql.data.b.EngagementState
import com.netflix.nfgsdk.internal.graphql.data.b.TestAllocations
import com.netflix.nfgsdk.internal.graphql.data.b.add
import com.netflix.nfgsdk.internal.graphql.data.b.cancelSession
import com.netflix.nfgsdk.internal.graphql.data.b.flush
import com.netflix.nfgsdk.internal.graphql.data.b.removeExclusiveContext as LoginCredentials
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.CRC32
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the stand-in game server keeps, through HTTP as the SDK's transport reaches it. Under
 * Robolectric, for the operations' adapters that read Android's classes.
 */
@RunWith(RobolectricTestRunner::class)
class GameServerTest {
    private val server = GameServer.start(0)

    @After
    fun stop() = server.stop()

    /** Posts an operation as Apollo does with persisted queries (name, variables, hash; no query). */
    private fun post(operation: String?, variables: Map<String, Any?> = emptyMap()): JsonObject {
        val body = mapOf("operationName" to operation, "variables" to variables,
            "extensions" to mapOf("persistedQuery" to mapOf("version" to 1, "sha256Hash" to "0")))
        return JsonParser.parseString(postBody(Gson().toJson(body))).asJsonObject
    }

    private fun postBody(body: String): String {
        val connection = URL(System.getProperty(GameServer.URL_PROPERTY)).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
        return connection.inputStream.reader().readText()
    }

    private fun data(operation: String, variables: Map<String, Any?> = emptyMap()) =
        post(operation, variables).getAsJsonObject("data")

    private fun signIn(loginId: String) =
        data("NgpLogin", mapOf("credentials" to mapOf("userLoginId" to loginId, "password" to "secret")))

    private fun submit(stat: String, value: Long, key: String) = data("SubmitStatsBatch",
        mapOf("statsArray" to listOf(mapOf("statDefinitionName" to stat, "statValue" to value, "idempotentKey" to key))))
        .getAsJsonArray("ngpStat_submitStatValues")[0].asJsonObject

    private fun board(operation: String, vararg variables: Pair<String, Any?>) =
        data(operation, mapOf("leaderboardName" to "board1", *variables)).getAsJsonObject("ngpLeaderboard")

    /** "position:rank:player" of each entry of a page. */
    private fun entries(page: JsonObject) = page.getAsJsonArray("edges").map {
        val node = it.asJsonObject.getAsJsonObject("node")
        "${node["position"]}:${node["rank"]}:${node["statValue"]}:${node.getAsJsonObject("player")["id"].asString}"
    }

    @Test
    fun leaderboardRanksBestScoresAndPagesAroundCursors() {
        val scores = listOf("a" to 50L, "b" to 80L, "c" to 80L, "e" to 90L, "d" to 20L)
        val players = scores.associate { (login, score) ->
            val id = signIn(login).getAsJsonObject("ngpLogin").getAsJsonObject("account")
                .getAsJsonArray("profiles")[0].asJsonObject["userId"].asString
            submit("board1", score, "$login-1")
            submit("board1", score - 10, "$login-2")
            login to id
        }
        val (a, b, c, d, e) = listOf("a", "b", "c", "d", "e").map { players.getValue(it) }
        assertEquals(5, board("LeaderboardInfo")["totalPlayerEntries"].asInt)

        val top = board("LeaderboardTopEntries", "maxEntries" to 2).getAsJsonObject("topEntries")
        assertEquals(listOf("1:1:90:$e", "2:2:80:$b"), entries(top))
        val topInfo = top.getAsJsonObject("pageInfo")
        assertEquals(listOf(true, false), listOf(topInfo["hasNextPage"].asBoolean, topInfo["hasPreviousPage"].asBoolean))

        val next = board("LeaderboardMoreEntriesForward", "first" to 2, "after" to topInfo["endCursor"].asString)
            .getAsJsonObject("moreEntries")
        assertEquals(listOf("3:2:80:$c", "4:4:50:$a"), entries(next))
        val back = board("LeaderboardMoreEntriesBackward", "last" to 5,
            "before" to next.getAsJsonObject("pageInfo")["startCursor"].asString).getAsJsonObject("moreEntries")
        assertEquals(listOf("1:1:90:$e", "2:2:80:$b"), entries(back))
        assertEquals(false, back.getAsJsonObject("pageInfo")["hasPreviousPage"].asBoolean)

        // d, signed in last, is the player of the requests
        val own = board("LeaderboardCurrentPlayerEntry").getAsJsonObject("currentPlayerEntry")
        assertEquals("5:5:20", "${own["position"]}:${own["rank"]}:${own["statValue"]}")
        val around = board("LeaderboardPlayerCenteredEntries", "maxEntries" to 3).getAsJsonObject("playerCentricEntries")
        assertEquals(listOf("3:2:80:$c", "4:4:50:$a", "5:5:20:$d"), entries(around))

        signIn("f")
        assertEquals("NGPLeaderboard_EntryNotFoundError",
            board("LeaderboardCurrentPlayerEntry").getAsJsonObject("currentPlayerEntry")["__typename"].asString)
        assertEquals("NGPLeaderboard_NotFoundError", data("LeaderboardInfo", mapOf("leaderboardName" to "board2"))
            .getAsJsonObject("ngpLeaderboard")["__typename"].asString)
    }

    @Test
    fun saveBasedOnAnOlderSnapshotIsAConflict() {
        signIn("saver")
        fun save(basedOn: String?, data: String) = data("NgpProgressSaveSlot",
            mapOf("slotName" to "slot1", "snapShotId" to basedOn, "base64Data" to data, "crc" to null))
            .getAsJsonObject("ngpProgress_saveSlot")
        fun snapshot(outcome: JsonObject, path: String) =
            path.split(".").fold(outcome) { o, key -> o.getAsJsonObject(key) }

        val first = snapshot(save(null, "AQI="), "slot.currentSnapshot")["id"].asString
        val second = snapshot(save(first, "AwQ="), "slot.currentSnapshot")["id"].asString
        val conflict = save(first, "BQY=")
        assertEquals("NGPProgress_SlotConflictError", conflict["__typename"].asString)
        assertEquals(second, snapshot(conflict, "currentSnapshot")["id"].asString)
        assertEquals("AwQ=", snapshot(conflict, "currentSnapshot.directDownload")["base64Data"].asString)
        assertEquals("NGPProgress_SlotConflictError", save(null, "BQY=")["__typename"].asString)

        val read = data("NgpProgressReadSlot", mapOf("slotName" to "slot1")).getAsJsonObject("ngpProgress_slot")
        assertEquals("AwQ=", snapshot(read, "currentSnapshot.directDownload")["base64Data"].asString)
        assertEquals(second, data("NgpProgressGetSlotIds").getAsJsonArray("ngpProgress_slots")[0]
            .asJsonObject.getAsJsonObject("currentSnapshot")["id"].asString)

        fun delete(basedOn: String) = data("NgpProgressDeleteSlot", mapOf("slotName" to "slot1", "snapShotId" to basedOn))
            .getAsJsonObject("ngpProgress_deleteSlot")["__typename"].asString
        assertEquals("NGPProgress_SlotConflictError", delete(first))
        assertEquals("NGPProgress_DeleteSlotSuccess", delete(second))
        assertEquals("NGPProgress_SlotNotFoundError", data("NgpProgressReadSlot", mapOf("slotName" to "slot1"))
            .getAsJsonObject("ngpProgress_slot")["__typename"].asString)
    }

    @Test
    fun statsAggregateAsDefinedAndCountEachKeyOnce() {
        server.defineStat("plays", true, false)
        server.defineStat("old", false, true)
        signIn("player")
        assertEquals(120, submit("score", 120, "k1")["aggregatedStatValue"].asLong)
        assertEquals(120, submit("score", 100, "k2")["aggregatedStatValue"].asLong)
        assertEquals(3, submit("plays", 3, "k3")["aggregatedStatValue"].asLong)
        assertEquals(5, submit("plays", 2, "k4")["aggregatedStatValue"].asLong)
        assertEquals(5, submit("plays", 2, "k4")["aggregatedStatValue"].asLong)
        assertEquals("NGPStat_ArchivedStatDefinitionError", submit("old", 1, "k5")["__typename"].asString)

        fun aggregated(stat: String) = data("GetAggregatedStatValue", mapOf("aggregatedStatName" to stat))
            .getAsJsonObject("ngpStat_aggregatedStatValue")
        assertEquals(5, aggregated("plays")["aggregatedStatValue"].asLong)
        assertEquals("NGPStat_UnknownStatDefinitionError", aggregated("never")["__typename"].asString)
        signIn("other")
        assertEquals("NGPStat_StatValueNotFoundError", aggregated("plays")["__typename"].asString)
    }

    @Test
    fun failuresComeAsGraphQLErrorsWithStatus200() {
        fun errorType(answer: JsonObject): String {
            assertTrue(answer["data"].isJsonNull)
            return answer.getAsJsonArray("errors")[0].asJsonObject.getAsJsonObject("extensions")["errorType"].asString
        }
        assertEquals("UNAUTHENTICATED", errorType(post("NgpProgressGetSlotIds")))
        val wrong = data("NgpLogin", mapOf("credentials" to mapOf("userLoginId" to "x@y.z", "password" to "wrong")))
        assertEquals("INCORRECT_PASSWORD", wrong.getAsJsonObject("ngpLogin")["cause"].asString)
        assertEquals("UNAUTHENTICATED", errorType(post("NgpProgressGetSlotIds")))

        signIn("x@y.z")
        submit("board1", 1, "k")
        assertEquals("BAD_REQUEST", errorType(post("LeaderboardMoreEntriesForward",
            mapOf("leaderboardName" to "board1", "first" to 1, "after" to "elsewhere"))))
        assertEquals("BAD_REQUEST", errorType(post("NoSuchOperation")))
        assertEquals("PersistedQueryNotFound",
            post(null).getAsJsonArray("errors")[0].asJsonObject["message"].asString)
        server.unavailable = true
        assertEquals("UNAVAILABLE", errorType(post("NgpProgressGetSlotIds")))
    }

    /**
     * Each of the SDK's operations, sent as Apollo composes it, is answered in a shape that its own
     * response adapter reads, on the branch that the state before it gives.
     */
    @Test
    fun everyOperationReadsItsAnswerWithItsOwnAdapter() {
        server.defineAchievement("first", "First", "Win once", false)
        val second = server.addProfile("ann@example.com", "Kid", true, null)
        val roots = mutableListOf<String>()
        fun <D : Operation.Data> ask(operation: Operation<D>): JsonObject {
            val request = Buffer()
            operation.composeJsonRequest(BufferedSinkJsonWriter(request))
            val answer = postBody(request.readUtf8())
            val response = operation.parseJsonResponse(answer)
            assertEquals(operation.name(), null, response.errors)
            assertNotNull(operation.name(), response.data)
            val root = JsonParser.parseString(answer).asJsonObject.getAsJsonObject("data").entrySet().first().value
            roots += if (root.isJsonObject && root.asJsonObject.has("__typename")) root.asJsonObject["__typename"].asString
                else if (root.isJsonArray) "[${root.asJsonArray.size()}]" else "-"
            return JsonParser.parseString(answer).asJsonObject.getAsJsonObject("data")
        }
        val avatar = EngagementState.AVATAR_SIZE_64
        ask(NgpLoginConfigurationQuery())
        ask(removeExclusiveContext(null))
        val player = ask(VolleyError(LoginCredentials("ann@example.com", "secret", Optional.Absent), null, avatar))
            .getAsJsonObject("ngpLogin").getAsJsonObject("account").getAsJsonArray("profiles")[0].asJsonObject["userId"].asString
        ask(removeIfExclusiveContext(avatar))
        ask(logPriorityEvent(second, null))
        ask(send(null, null))
        val sso = ask(sendPriority())["createSSOToken"].asString
        val renewed = ask(init(sso)).getAsJsonObject("renewSSOToken")["ssoToken"].asString
        ask(removeContext(renewed, avatar, "en"))
        ask(ParseError(add.UNKNOWN__))
        ask(JSONException(com.netflix.nfgsdk.internal.graphql.data.b.Operation()))
        ask(addContext("push-1", "1.0"))
        ask(start("push-1"))
        ask(shouldSample(listOf(TestAllocations("board1", 120L, "k1"))))
        ask(AuthFailureError("board1"))
        listOf(values("board1"), ServerError("board1", 10), Request("board1", 10, null),
            Request.ResourceLocationType("board1", 10, null), NetworkError("board1"), valueOf("board1", 10)).forEach { ask(it) }
        ask(logEvent("ann_1"))
        ask(handleExclusiveSession("ann_1"))
        ask(ExtLogger(listOf(player, "nobody")))
        val saved = ask(reinitForVppa("slot1", null, "AQI=", CRC32().apply { update("AQI=".toByteArray()) }.value.toString()))
            .getAsJsonObject("ngpProgress_saveSlot").getAsJsonObject("slot").getAsJsonObject("currentSnapshot")["id"].asString
        ask(Logger())
        ask(eventAdded("slot1"))
        ask(canSendEvent("slot1", saved))
        ask(NoConnectionError())
        ask(getSession(listOf(flush("first", "k2"))))
        ask(TimeoutError(listOf(cancelSession("first", "k3"))))
        // The success member's adapter of NgpLogout reads a hidden field name (data/e/logEvent.kt),
        // where its path stops (GUIDE section 7); the failure member is read after a plain logout.
        assertEquals("NGPLogoutSuccess", post("NgpLogout").getAsJsonObject("data").getAsJsonObject("ngpLogout")["__typename"].asString)
        ask(EventSender())
        assertEquals(listOf("-", "-", "LoginSuccess", "Account", "NGPProfileSwitchSuccess", "NGPAccess", "-",
            "SSOTokenRenewed", "NGPSSOLoginSuccess", "-", "[0]", "-", "-", "[1]", "NGPStat_StatValueSuccess",
            "NGPLeaderboard", "NGPLeaderboard", "NGPLeaderboard", "NGPLeaderboard", "NGPLeaderboard", "NGPLeaderboard",
            "UPIHandleAvailable", "UPISetHandleSuccess", "[2]", "NGPProgress_SaveSlotSuccess", "[1]", "NGPProgress_Slot",
            "NGPProgress_DeleteSlotSuccess", "[1]", "[1]", "[1]", "NGPLogoutFailure"), roots)
    }
}
