// Stand-in for the client-logging library's stats model (see com.netflix.cl.Logger).
package com.netflix.cl.model.game

enum class StatsService { fetchAggregatedStat, submitStat, submitStatNow }

data class StatItem(val name: String, val idempotentKey: String?, val value: String)

data class StatDbRecord(val timestamp: String, val statItem: StatItem, val profileGuid: String, val retries: Long)
