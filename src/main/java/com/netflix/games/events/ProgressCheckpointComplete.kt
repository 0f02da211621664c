/*
 * In-game event for a completed checkpoint, holding its number, name and type, with a description
 * that defaults to empty.
 */
package com.netflix.games.events

class ProgressCheckpointComplete(
    val checkpointNumber: Double,
    val checkpointName: String,
    val checkpointType: String,
    val checkpointDesc: String = ""
): InGameEvent("game.inGame.ProgressCheckpointComplete")
