/*
 * Holds an alert's optional title, message, error code, dismiss action and secondary action, with
 * each piece of text carried as a LocalizedStringFields under a __typename. Every class here
 * defines value equality by hand: equals compares each property in turn, and hashCode folds the
 * same properties together with the factor 31, using 0 for a null one, so objects that are equal
 * hash alike. toString prints every property, with nested objects shown through their own
 * toString.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo3.api.Fragment

class AlertFields(
  val title: Title?,
  val message: Message?,
  val errorCode: String?,
  val dismissAction: DismissAction?,
  val secondaryAction: SecondaryAction?,
) : Fragment.Data {
  /**
   * Returns errorCode unchanged, null included.
   */
  fun ParseError() = errorCode

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AlertFields) return false
    if (title != other.title) return false
    if (message != other.message) return false
    if (errorCode != other.errorCode) return false
    if (dismissAction != other.dismissAction) return false
    if (secondaryAction != other.secondaryAction) return false
    return true
  }

  override fun hashCode(): Int {
    // Worked example: if title hashes to 1 and the other four properties are null, the result is 1
    // times 31^4, which is 923521; larger hashes wrap around on Int overflow.
    var result = title?.hashCode() ?: 0
    result = 31 * result + (message?.hashCode() ?: 0)
    result = 31 * result + (errorCode?.hashCode() ?: 0)
    result = 31 * result + (dismissAction?.hashCode() ?: 0)
    result = 31 * result + (secondaryAction?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "AlertFields(title=$title, message=$message, errorCode=$errorCode, dismissAction=$dismissAction, secondaryAction=$secondaryAction)"

  /**
   * Title and Message have the same fields but are distinct classes, so equals never treats one as
   * equal to the other, even when their contents match.
   */
  class Title(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Title) return false
      if (__typename != other.__typename) return false
      if (localizedStringFields != other.localizedStringFields) return false
      return true
    }

    override fun hashCode(): Int {
      // Both properties are non-null here, so no 0 fallback is needed.
      var result = __typename.hashCode()
      result = 31 * result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String = "Title(__typename=$__typename, localizedStringFields=$localizedStringFields)"
  }

  class Message(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Message) return false
      if (__typename != other.__typename) return false
      if (localizedStringFields != other.localizedStringFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String = "Message(__typename=$__typename, localizedStringFields=$localizedStringFields)"
  }

  /**
   * DismissAction and SecondaryAction each carry only a nullable label; with no label, hashCode is
   * 0.
   */
  class DismissAction(
    val label: Label?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is DismissAction) return false
      if (label != other.label) return false
      return true
    }

    override fun hashCode(): Int {
      var result = label?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "DismissAction(label=$label)"
  }

  /**
   * Label belongs to DismissAction and Label1 to SecondaryAction; because each equals checks its
   * own class, a Label and a Label1 with the same text compare unequal.
   */
  class Label(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Label) return false
      if (__typename != other.__typename) return false
      if (localizedStringFields != other.localizedStringFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String = "Label(__typename=$__typename, localizedStringFields=$localizedStringFields)"
  }

  class SecondaryAction(
    val label: Label1?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SecondaryAction) return false
      if (label != other.label) return false
      return true
    }

    override fun hashCode(): Int {
      var result = label?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "SecondaryAction(label=$label)"
  }

  class Label1(
    val __typename: String,
    val localizedStringFields: LocalizedStringFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Label1) return false
      if (__typename != other.__typename) return false
      if (localizedStringFields != other.localizedStringFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + localizedStringFields.hashCode()
      return result
    }

    override fun toString(): String = "Label1(__typename=$__typename, localizedStringFields=$localizedStringFields)"
  }
}
