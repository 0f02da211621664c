package com.netflix.mediaclient.a.a.c.b

/** The priority of a GraphQL request. */
enum class Priority { NORMAL }
