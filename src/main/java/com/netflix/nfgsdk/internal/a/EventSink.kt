package com.netflix.nfgsdk.internal.a

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.Log
import org.json.JSONObject

/**
 * Registra eventos no provider eventlog do pacote atual.
 */
object EventSink {
  /**
   * Insere um evento no provider eventlog; falhas são apenas registradas em log.
   */
  fun logEvent(context: Context, name: String, data: JSONObject?) {
    // Any exception is logged and swallowed; callers never see a failed insert.
    try {
      Log.NetworkError("nf_EventSink", "EventSink logEvent($name, $data)")
      // Authority comes from the package name, so each app writes to its own eventlog provider.
      val uri = Uri.parse("content://${context.packageName}.provider/eventlog")
      val values = ContentValues().apply {
        put("eventName", name)
        put("eventData", data?.toString())
      }
      context.contentResolver.insert(uri, values)
    } catch (e: Exception) {
      Log.NetworkError("nf_EventSink", "EventSink logEvent($name, $data) failed with $e")
    }
  }
}
