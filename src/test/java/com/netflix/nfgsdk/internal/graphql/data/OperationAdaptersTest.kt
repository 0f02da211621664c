/*
 * Feeds hand-written JSON responses to three operations' parseJsonResponse and reads the parsed
 * data back through the generated accessors; no client or server is involved. dataAssertNoErrors
 * gives the data and fails on a response with errors. Each accessor chain follows the nesting of
 * its JSON, so a wrong branch or field shows up as null or as a mismatched value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo3.api.parseJsonResponse
import com.netflix.nfgsdk.internal.graphql.data.b.cancelSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/**
 * Adapter rules that the jobs do not reach with a plain success: union branches chosen by
 * __typename, fragments read again from the same object, and the error members of a union.
 */
class OperationAdaptersTest {

    @Test
    fun unionBranchIsChosenByTypename() {
        // message and secondaryAction are explicitly null, so the adapter must accept null there.
        val alert = """{"__typename":"AlertDialog","title":{"__typename":"NGPLocalizedString","value":"Taken"},
            "message":null,"errorCode":"E1","dismissAction":{"label":{"__typename":"NGPLocalizedString","value":"OK"}},
            "secondaryAction":null}"""
        val moderated = handleExclusiveSession("h").parseJsonResponse(
            """{"data":{"upiSetHandle":{"__typename":"UPIHandleModerationError","alert":$alert}}}"""
        ).dataAssertNoErrors.NoConnectionError()!!
        // NetworkError() returns the __typename as read. Of the four branch accessors, only
        // AuthFailureError() is non-null for this type.
        assertEquals("UPIHandleModerationError", moderated.NetworkError())
        assertNull(moderated.ParseError())
        assertNull(moderated.JSONException())
        assertNull(moderated.NoConnectionError())
        // Alert fields are reached through the branch and its alert; title and dismissAction each
        // carry a localized string's value.
        val fields = moderated.AuthFailureError()!!.NoConnectionError()!!.JSONException()
        assertEquals("E1", fields.errorCode)
        assertEquals("Taken", fields.title!!.localizedStringFields.value)
        assertEquals("OK", fields.dismissAction!!.label!!.localizedStringFields.value)

        // A __typename the adapter does not know still parses, with every branch accessor null.
        val unknown = handleExclusiveSession("h").parseJsonResponse(
            """{"data":{"upiSetHandle":{"__typename":"SomethingNew"}}}"""
        ).dataAssertNoErrors.NoConnectionError()!!
        assertNull(unknown.ParseError() ?: unknown.AuthFailureError() ?: unknown.NoConnectionError() ?: unknown.JSONException())

        // Without __typename the union cannot be read, and parsing throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) {
            handleExclusiveSession("h").parseJsonResponse("""{"data":{"upiSetHandle":{"handle":null}}}""")
        }
    }

    @Test
    fun leaderboardFragmentsAreReadFromTheSameObject() {
        // Position 1, rank 2 and statValue 300 all differ, so swapped accessors would fail the
        // checks below.
        val entry = """{"node":{"__typename":"NGPLeaderboard_Entry","position":1,"rank":2,"statValue":300,
            "player":{"__typename":"NGPPlayer","id":"p1","publicIdentity":{"__typename":"PublicIdentity","handle":{"fullHandle":"ann#1"}}}}}"""
        val board = ServerError("lb", 10).parseJsonResponse(
            """{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard","name":"lb","topEntries":{"__typename":"NGPLeaderboard_EntriesConnection",
            "pageInfo":{"__typename":"PageInfo","hasNextPage":true,"hasPreviousPage":false,"startCursor":"a","endCursor":"b"},
            "edges":[$entry]}}}}"""
        ).dataAssertNoErrors.AuthFailureError()!!
        val entries = board.AuthFailureError()!!.AuthFailureError()!!.JSONException()
        val page = entries.NetworkError().JSONException()
        // The four page-info values are distinct, so any mix-up among these accessors shows.
        assertEquals(listOf(true, false, "a", "b"), listOf(page.NetworkError(), page.AuthFailureError(), page.ParseError(), page.JSONException()))
        val first = entries.JSONException().single().NetworkError().AuthFailureError()
        assertEquals(listOf(1, 2, 300), listOf(first.JSONException(), first.NetworkError(), first.AuthFailureError()))
        val player = first.NoConnectionError().ParseError()
        assertEquals("p1", player.JSONException())
        // The handle is the fullHandle under the player's publicIdentity.
        assertEquals("ann#1", player.NetworkError()!!.NetworkError()!!.AuthFailureError())

        val missing = ServerError("lb", 10).parseJsonResponse(
            """{"data":{"ngpLeaderboard":{"__typename":"NGPLeaderboard_NotFoundError"}}}"""
        ).dataAssertNoErrors.AuthFailureError()!!
        // For the not-found member the typename is still read, while the leaderboard accessor is
        // null.
        assertEquals("NGPLeaderboard_NotFoundError", missing.NoConnectionError())
        assertNull(missing.AuthFailureError())
    }

    @Test
    fun errorMembersKeepTheirOwnFields() {
        // Built with one cancelSession input; the response lists three members, each of a
        // different union type.
        val results = TimeoutError(listOf(cancelSession("a", "k"))).parseJsonResponse(
            """{"data":{"ngpAchievement_unlockedMarkAsRead":[
            {"__typename":"NGPAchievement_MarkAsReadSuccess","achievementName":"a","idempotentKey":"k","readAt":"2024-01-01"},
            {"__typename":"NGPAchievement_UnknownAchievementError","achievementName":"b","message":"unknown"},
            {"__typename":"NGPAchievement_AchievementLockedError","achievementName":"c","message":"locked"}]}}"""
        ).dataAssertNoErrors.NetworkError()
        assertEquals("a", results[0].NetworkError()!!.NoConnectionError())
        assertEquals("2024-01-01", results[0].NetworkError()!!.ParseError())
        // Each error type keeps its own fields: the unknown one its name and message, the locked
        // one its message under another accessor.
        assertEquals("b", results[1].NoConnectionError()!!.JSONException())
        assertEquals("unknown", results[1].NoConnectionError()!!.ParseError())
        assertEquals("locked", results[2].ParseError()!!.AuthFailureError())
        // The locked member's other branches stay null.
        assertNull(results[2].NetworkError() ?: results[2].NoConnectionError())
    }
}
