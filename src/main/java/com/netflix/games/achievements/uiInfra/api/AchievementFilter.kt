/*
 * Holds the categories used to filter achievements, and the list is empty by default.
 */
package com.netflix.games.achievements.uiInfra.api

data class AchievementFilter(
    val categories: List<com.netflix.games.achievements.uiInfra.api.models.JSONException> = emptyList()
) {
    fun AuthFailureError() = categories
}
