/*
 * Tests the order in which the platform starts a list of agents and what it reports when they
 * finish. Each Step agent appends its name to one shared list when it is started, so the order of
 * that list shows whether each agent waited for its dependencies, and InitResult collects whatever
 * the registered callback receives. The first test expects one result; a callback registered late
 * still gets it. The second makes one agent throw and expects a single failure status while the
 * error batch still runs.
 */
package com.netflix.mediaclient.service

import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.PlatformClientContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class PlatformStartTest {
    /**
     * Synchronized because Step agents may append from threads other than the test's, while the
     * assertions compare its exact order.
     */
    private val started: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** An agent that records its start and succeeds, or fails by throwing. */
    private inner class Step(ctx: PlatformClientContext, private val name: String, deps: List<String>, private val fails: Boolean = false) :
        AgentImpl(ctx, deps) {
        override fun agentName() = name
        override fun TimeoutError() {
            started += name
            if (fails) throw IllegalStateException("$name can't start")
            ParseError(CommonStatus.OK)
        }
    }

    @Test
    fun agentsStartAfterTheirDependenciesAndOneResultIsReported() {
        val ctx = TestClientContext()
        // Listed as c, b, a on purpose: if agents started in list order, started would read c, b,
        // a instead of the expected a, b, c.
        val agents = listOf(Step(ctx, "c", listOf("a", "b")), Step(ctx, "b", listOf("a")), Step(ctx, "a", emptyList()))
        val platform = NetflixPlatformImpl(ctx, agents, emptyList())
        val result = InitResult()
        platform.registerCallback(result)
        platform.initialize()
        runUntil { result.results.isNotEmpty() }

        assertEquals(listOf("a", "b", "c"), started)
        // No user agent is among these agents, so onInitialized receives null, which InitResult
        // records as the string "no user agent".
        assertEquals(listOf<Any?>("no user agent"), result.results)
        // A callback registered after the result gets it at once.
        val late = InitResult()
        platform.registerCallback(late)
        assertEquals(listOf<Any?>("no user agent"), late.results)
    }

    @Test
    fun aFailingAgentFailsTheStartAndStartsTheErrorBatch() {
        val ctx = TestClientContext()
        // b throws, so c, which depends on b, must never start; started should stop at a and b and
        // then show the error batch's onError step.
        val agents = listOf(Step(ctx, "a", emptyList()), Step(ctx, "b", listOf("a"), fails = true), Step(ctx, "c", listOf("b")))
        val platform = NetflixPlatformImpl(ctx, agents, listOf(Step(ctx, "onError", emptyList())))
        val result = InitResult()
        platform.registerCallback(result)
        platform.initialize()
        // Waits for onError as well, since the failure result alone does not show that the error
        // batch has started.
        runUntil { result.results.isNotEmpty() && started.contains("onError") }

        assertEquals(listOf("a", "b", "onError"), started)
        assertEquals(1, result.results.size)
        // The exception thrown by b reaches the callback as a Status whose code is
        // UNEXPECTED_INTERNAL_FAILURE.
        assertEquals(StatusCode.UNEXPECTED_INTERNAL_FAILURE, (result.results[0] as Status).JSONException())
        assertTrue((result.results[0] as Status).ParseError())
    }
}
