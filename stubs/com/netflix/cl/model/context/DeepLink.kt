// Stand-in for the client-logging library's contexts (see com.netflix.cl.Logger).
package com.netflix.cl.model.context

data class DeepLinkInput(val processedByGame: Boolean, val deepLink: String, val version: Double)

data class DeepLinkSharedContext(val sharedContext: String?)
