package com.netflix.mediaclient.ui.impl

/** The client logging of the SDK's screens, handed to the SDK UI service. */
object SdkUICLImpl
