/*
 * Maps the ProfileAvatarDimension schema enum to Kotlin constants whose raw value equals their
 * name, with UNKNOWN__ catching any string the enum does not list.
 */
package com.netflix.nfgsdk.internal.graphql.data.b

import com.apollographql.apollo3.api.EnumType

public enum class EngagementState(
  public val rawValue: String,
) {
  AVATAR_SIZE_32("AVATAR_SIZE_32"),
  AVATAR_SIZE_34("AVATAR_SIZE_34"),
  AVATAR_SIZE_50("AVATAR_SIZE_50"),
  AVATAR_SIZE_52("AVATAR_SIZE_52"),
  AVATAR_SIZE_56("AVATAR_SIZE_56"),
  AVATAR_SIZE_64("AVATAR_SIZE_64"),
  AVATAR_SIZE_66("AVATAR_SIZE_66"),
  AVATAR_SIZE_80("AVATAR_SIZE_80"),
  AVATAR_SIZE_100("AVATAR_SIZE_100"),
  AVATAR_SIZE_104("AVATAR_SIZE_104"),
  AVATAR_SIZE_112("AVATAR_SIZE_112"),
  AVATAR_SIZE_116("AVATAR_SIZE_116"),
  AVATAR_SIZE_160("AVATAR_SIZE_160"),
  AVATAR_SIZE_190("AVATAR_SIZE_190"),
  AVATAR_SIZE_200("AVATAR_SIZE_200"),
  AVATAR_SIZE_310("AVATAR_SIZE_310"),
  AVATAR_SIZE_320("AVATAR_SIZE_320"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    init {
      // Schema type of this enum; it is built but not kept
      EnumType("ProfileAvatarDimension")
    }

    /**
     * Linear, case-sensitive search over every constant, so "AVATAR_SIZE_64" gives AVATAR_SIZE_64
     * while "AVATAR_SIZE_48" or "avatar_size_64" falls back to UNKNOWN__ instead of throwing.
     */
    public fun fromRawValue(rawValue: String): EngagementState = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
