/*
 * The backend's reply to behaviour calls: a nullable list of tracks with their values.
 */
package com.dream.common.api.model

data class BehaviorResponse(var tracks: MutableList<Track>? = null) {
    data class Track(val mapType: String = "", val opValue: Int = 0)
}
