/*
 * A named statistic holding a mutable Long value that defaults to zero.
 */
package com.netflix.android.api.stats

data class StatItem(
    @JvmField var name: String = "",
    @JvmField var value: Long = 0L
)
