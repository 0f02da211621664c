package com.netflix.msl.io

/**
 * The push-message logger that the SDK core hands the messaging API (internal.g.NetflixMessagingImpl),
 * which takes it and calls nothing on it: the messaging client logs each push event itself.
 */
class PushMessageLogger
