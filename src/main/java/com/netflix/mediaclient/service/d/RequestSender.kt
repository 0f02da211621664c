package com.netflix.mediaclient.service.d

import com.android.volley.ExecutorDelivery
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.netflix.mediaclient.net.EndpointType
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest

/**
 * The request sender: queues each GraphQL request on a Volley queue, which sends it to the URL of
 * its endpoint kind. Answers are delivered on the queue's own threads.
 */
class RequestSender {
    private val queue = RequestQueue(NoCache(), BasicNetwork(HurlStack()), THREADS, ExecutorDelivery { it.run() })
        .apply { start() }

    /** Queues the request; false when its endpoint has no address set. */
    fun send(request: GraphQLMSLVolleyRequest): Boolean {
        request.endpointUrl = (request.endpointType() as EndpointType).url() ?: return false
        queue.add(request)
        return true
    }

    companion object {
        private const val THREADS = 4
    }
}
