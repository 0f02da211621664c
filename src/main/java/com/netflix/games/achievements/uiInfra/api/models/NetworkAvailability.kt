package com.netflix.games.achievements.uiInfra.api.models

/**
 * Class representing if the network is available for use or not.
 *
 * [isUnknown] If the network availability is unknown.
 * [isUnknownOrAvailable] If the network availability is either unknown or available.
 * [isAvailable] If the network availability is known and available.
 */
class NetworkAvailability {
    private var availability = Availability.UNKNOWN

    fun isAvailable(): Boolean {
        return availability == Availability.AVAILABLE
    }

    /**
     * AVAILABLE is sticky: once reached, later false reports are ignored. NOT_AVAILABLE can still
     * move to AVAILABLE, and nothing here returns the state to UNKNOWN.
     */
    fun setAvailable(available: Boolean) {
        if (availability == Availability.AVAILABLE) {
            return
        }
        availability = if (available) {
            Availability.AVAILABLE
        } else {
            Availability.NOT_AVAILABLE
        }
    }

    /**
     * Marks the network as available. If network has already been marked
     * as available, this is no-op
     */
    fun markAvailable() {
        if (availability != Availability.AVAILABLE) {
            availability = Availability.AVAILABLE
        }
    }

    fun isUnknown(): Boolean {
        return availability == Availability.UNKNOWN
    }

    /**
     * Stays true until a false report arrives before any true one.
     */
    fun isUnknownOrAvailable(): Boolean {
        return availability == Availability.UNKNOWN || availability == Availability.AVAILABLE
    }

    enum class Availability {
        UNKNOWN,
        NOT_AVAILABLE,
        AVAILABLE
    }
}
