/*
 * Converts the JSON of an ngpLogin response to and from typed objects, with one adapter object per
 * nested selection. DataAdapter reads the root field. NgpLoginAdapter reads __typename and then
 * picks the LoginSuccess or LoginFailure branch. OnLoginSuccessAdapter reads the account, and
 * AccountAdapter passes that object on to the account fragment adapter. The callers of the two
 * adapters that rewind the reader wrap them with obj(true), which buffers the object so it can be
 * read more than once. Writing mirrors reading, putting each field name before its value inside
 * the object that the obj wrapper opens.
 */
package com.netflix.nfgsdk.internal.graphql.data.e

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.VolleyError.AuthFailureError as Account
import com.netflix.nfgsdk.internal.graphql.data.VolleyError.JSONException as NgpLogin
import com.netflix.nfgsdk.internal.graphql.data.VolleyError.NetworkError as Data
import com.netflix.nfgsdk.internal.graphql.data.VolleyError.NoConnectionError as OnLoginFailure
import com.netflix.nfgsdk.internal.graphql.data.VolleyError.ResourceLocationType as OnLoginSuccess
import com.netflix.nfgsdk.internal.graphql.data.b.d.StartAdapter as LoginFailureCauseAdapter
import com.netflix.nfgsdk.internal.graphql.data.b.start as LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFieldsAdapters.AccountFieldsAdapter as AccountFragmentAdapter

class NgpLoginAdapters {
  object AccountAdapter : Adapter<Account> {
    /**
     * Only __typename is matched here, because the fragment adapter reads its own fields after the
     * rewind below.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Account {
      var __typename: String? = null
      // Reads fields until selectName returns an index outside RESPONSE_NAMES, which ends the loop
      // through the else branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws IllegalStateException with this message instead of building an
      // Account without a type.
      check(__typename != null) {
        "__typename was not found"
      }
      // The fragment adapter reads the same object again from its start.
      reader.rewind()
      val fragment = AccountFragmentAdapter.fromJson(reader, customScalarAdapters)
      return Account(
       __typename,
       fragment
      ) 
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Account,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      // The fragment adapter writes its fields into the same open object right after __typename,
      // not under a nested name.
      AccountFragmentAdapter.toJson(writer, customScalarAdapters, value.ParseError())
    }
  }

  object DataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "ngpLogin"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      // Stays null when the field is absent or JSON null, because the nullable wrapper below
      // accepts null.
      var ngpLogin: NgpLogin? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the object so NgpLoginAdapter can rewind it once for each inline
          // fragment, and nullable() passes a JSON null through as null.
          0 -> ngpLogin = NgpLoginAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return Data(
        ngpLogin
      ) 
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: Data,
    ) {
      writer.name("ngpLogin")
      // Uses the same wrapper chain as reading, so a null value is written as JSON null.
      NgpLoginAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ParseError())
    }
  }

  object NgpLoginAdapter : Adapter<NgpLogin> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpLogin {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // Each inline fragment is read from the start of the object, only when the typename matches.
      reader.rewind()
      var onLoginSuccess: OnLoginSuccess? = null
      // Example: with __typename "LoginFailure" this test is false, so onLoginSuccess stays null
      // and only the failure branch below is read.
      if (possibleTypes("LoginSuccess").evaluate(customScalarAdapters.variables(), __typename)) {
        onLoginSuccess = OnLoginSuccessAdapter.fromJson(reader, customScalarAdapters)
      }

      // Rewinds again so the failure branch starts at the object's first field, even after the
      // success branch has consumed it.
      reader.rewind()
      var onLoginFailure: OnLoginFailure? = null
      if (possibleTypes("LoginFailure").evaluate(customScalarAdapters.variables(), __typename)) {
        onLoginFailure = OnLoginFailureAdapter.fromJson(reader, customScalarAdapters)
      }

      return NgpLogin(
        __typename,
        onLoginSuccess,
        onLoginFailure
      ) 
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpLogin,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.AuthFailureError())
      // Branch fields are written flat into the same object after __typename, and a null branch
      // writes nothing.
      if (value.ParseError() != null) {
        OnLoginSuccessAdapter.toJson(writer, customScalarAdapters, value.ParseError()!!)
      }
      if (value.NetworkError() != null) {
        OnLoginFailureAdapter.toJson(writer, customScalarAdapters, value.NetworkError()!!)
      }
    }
  }

  object OnLoginFailureAdapter : Adapter<OnLoginFailure> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "cause",
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnLoginFailure {
      // Both fields are required: the !! at the return throws NullPointerException when either one
      // is missing from the JSON.
      var cause: LoginFailureCause? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cause = LoginFailureCauseAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return OnLoginFailure(
        cause!!,
        __typename!!
      ) 
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnLoginFailure,
    ) {
      writer.name("cause")
      LoginFailureCauseAdapter.toJson(writer, customScalarAdapters, value.JSONException())
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.NetworkError())
    }
  }

  object OnLoginSuccessAdapter : Adapter<OnLoginSuccess> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "account"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnLoginSuccess {
      var account: Account? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the account object because AccountAdapter rewinds it to read the
          // fragment.
          0 -> account = AccountAdapter.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing account field makes account!! throw NullPointerException.
      return OnLoginSuccess(
        account!!
      ) 
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OnLoginSuccess,
    ) {
      writer.name("account")
      AccountAdapter.obj(true).toJson(writer, customScalarAdapters, value.NoConnectionError())
    }
  }
}
