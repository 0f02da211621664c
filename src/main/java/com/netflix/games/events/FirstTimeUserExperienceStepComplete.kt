/*
 * In-game event carrying a step's number, name and a description that defaults to empty, under a
 * fixed event name.
 */
package com.netflix.games.events

class FirstTimeUserExperienceStepComplete(
    val stepNumber: Double,
    val stepName: String,
    val stepDesc: String = ""
): InGameEvent("game.inGame.FTUEStepComplete")
