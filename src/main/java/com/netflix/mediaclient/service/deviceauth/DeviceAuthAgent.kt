package com.netflix.mediaclient.service.deviceauth

import android.content.Context
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.UUID

/**
 * The device-authentication agent: it holds the id this install uses for the device, made on
 * the first start and kept.
 */
class DeviceAuthAgent(clientContext: PlatformClientContext) : AgentImpl(clientContext, emptyList()) {
    private lateinit var deviceId: String

    override fun agentName(): String = NAME

    override fun TimeoutError() {
        val prefs = c_().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        deviceId = prefs.getString(DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(DEVICE_ID, it).apply()
        }
        ParseError(CommonStatus.OK)
    }

    /** The device id; set once init has run. */
    fun `Request$ResourceLocationType`(): String = deviceId

    companion object {
        const val NAME = "deviceauth"
        private const val PREFS = "nf_device_auth"
        private const val DEVICE_ID = "device_id"
    }
}
