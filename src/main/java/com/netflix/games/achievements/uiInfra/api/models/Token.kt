package com.netflix.games.achievements.uiInfra.api.models

/**
 * Each object is a single instance, so an equality check is enough to tell First from Second.
 */
interface Token {
    object First : Token
    object Second : Token
}
