/*
 * Builds tracking JSON from a push payload string, keeping only trackingUuid, messageUuid and
 * messageGuid. A top-level localTrackingGuid first fills all three keys. The keys are then copied
 * from the nested trackingInfo when it parses, otherwise from the top-level payload, and a copied
 * key overwrites the guid. A null or unparsable payload leaves the object empty.
 */
package com.netflix.nfgsdk.internal.g

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

class PushTrackingInfo(jsonData: String?) : TrackingInfo {
    private val pushTrackingInfoKey = "pushTrackingInfo"
    private val trackingInfoKey = "trackingInfo"

    private val localTrackingGuidKey = "localTrackingGuid"
    private val messageUuidKey = "messageUuid"
    private val trackingUuidKey = "trackingUuid"

    private val messageGuidKey = "messageGuid"

    private val trackingJson = JSONObject()
    init {
        jsonData?.let {
            try {
                var payload = JSONObject(it)
                if (payload.has(localTrackingGuidKey)) {
                    val originalGuid = payload.optString(localTrackingGuidKey)
                    trackingJson.putOpt(trackingUuidKey, originalGuid)
                    trackingJson.putOpt(messageUuidKey, originalGuid)
                    trackingJson.putOpt(messageGuidKey, originalGuid)
                }
                // optString also turns a nested object into JSON text, so trackingInfo may be a
                // string or an object. Example: localTrackingGuid g with trackingInfo holding
                // messageUuid m gives trackingUuid g, messageUuid m, messageGuid g.
                if (payload.has(trackingInfoKey)) {
                    // tracking info
                    val trackingInfoStr = payload.optString(trackingInfoKey)
                    try {
                        payload = JSONObject(trackingInfoStr)
                    } catch (e: Exception) {
                        Log.ParseError(pushTrackingInfoKey, "can't parse push trackingInfo ")
                    }
                }
                copyField(trackingUuidKey, payload, trackingJson)
                copyField(messageUuidKey, payload, trackingJson)
                copyField(messageGuidKey, payload, trackingJson)
            } catch (e: Exception) {
                Log.ParseError(pushTrackingInfoKey, "can't parse push payload")
            }
        }
    }

    /**
     * Returns the built object itself, not a copy, so a caller's changes also show in toString.
     */
    @Throws(org.json.JSONException::class)
    override fun toJSONObject(): JSONObject = trackingJson

    override fun toString(): String = trackingJson.toString()

    /**
     * Copies the value as a string, so a numeric id arrives as text; a failure affects only this
     * one key.
     */
    private fun copyField(key: String, source: JSONObject, target: JSONObject) {
        try {
            if (source.has(key)) {
                target.putOpt(key, source.optString(key))
            }
        } catch (e: Exception) {
            Log.ParseError(pushTrackingInfoKey, "can't parse $key")
        }
    }
}
