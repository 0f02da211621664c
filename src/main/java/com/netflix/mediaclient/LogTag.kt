package com.netflix.mediaclient

/** Gives a class (through its companion) the tag it logs under. */
open class LogTag(val logTag: String)
