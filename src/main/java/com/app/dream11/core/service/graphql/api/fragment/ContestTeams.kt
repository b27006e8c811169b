/*
 * Converts the GraphQL UserTeam fragment between Apollo response readers and writers and Kotlin
 * data classes. ContestTeams holds a nested User and an optional WinningAmount, and each class has
 * its own RESPONSE_FIELDS array. The reader (invoke) and the marshaller of a class both index that
 * array by the same positions. Mapper wraps invoke as a ResponseFieldMapper, and marshaller nests
 * the child marshallers through writeObject. Fields declared non-optional are forced with !!,
 * while rank and winningAmount pass through as null.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ContestTeams(
  val __typename: String = "UserTeam",
  val id: Int,
  val name: String,
  val user: User,
  val rank: Int?,
  val winningAmount: WinningAmount?
) {
  /**
   * Writes the fields in RESPONSE_FIELDS order. The user object always goes through its own
   * marshaller, while a null winningAmount is written as a null object.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], this.__typename)
    writer.writeInt(RESPONSE_FIELDS[1], this.id)
    writer.writeString(RESPONSE_FIELDS[2], this.name)
    writer.writeObject(RESPONSE_FIELDS[3], this.user.marshaller())
    // rank is nullable here, matching the optional flag of its field descriptor.
    writer.writeInt(RESPONSE_FIELDS[4], this.rank)
    writer.writeObject(RESPONSE_FIELDS[5], this.winningAmount?.marshaller())
  }

  data class User(
    val __typename: String = "User",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.id)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null)
      )

      /**
       * Both fields are required, so a missing value throws a NullPointerException from !!.
       */
      operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        return User(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class WinningAmount(
    val __typename: String = "Currency",
    val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeDouble(RESPONSE_FIELDS[1], this.amount)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): WinningAmount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val amount = reader.readDouble(RESPONSE_FIELDS[1])!!
        return WinningAmount(
          __typename = __typename,
          amount = amount
        )
      }

      fun Mapper(): ResponseFieldMapper<WinningAmount> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * invoke and marshaller both depend on these index positions, so reordering the array without
     * updating both would pair values with the wrong fields. The fourth argument marks a field
     * optional, and only rank and winningAmount set it to true.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forObject("user", "user", null, false, null),
      ResponseField.forInt("rank", "rank", null, true, null),
      ResponseField.forObject("winningAmount", "winningAmount", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): ContestTeams {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      // user is required, so an absent user object throws here.
      val user = reader.readObject<User>(RESPONSE_FIELDS[3]) { reader ->
              User.invoke(reader)
      }!!
      val rank = reader.readInt(RESPONSE_FIELDS[4])
      // There is no !!, so an absent winningAmount stays null.
      val winningAmount = reader.readObject<WinningAmount>(RESPONSE_FIELDS[5]) { reader ->
              WinningAmount.invoke(reader)
      }
      return ContestTeams(
        __typename = __typename,
        id = id,
        name = name,
        user = user,
        rank = rank,
        winningAmount = winningAmount
      )
    }

    fun Mapper(): ResponseFieldMapper<ContestTeams> = ResponseFieldMapper { invoke(it) }

    /**
     * This GraphQL text selects the same fields as the RESPONSE_FIELDS arrays of all three
     * classes, so changes must be made in both places.
     */
    private const val FRAGMENT_DEFINITION: String =
      """fragment ContestTeams on UserTeam {
  __typename
  id
  name
  user {
    __typename
    id
  }
  rank
  winningAmount {
    __typename
    amount
  }
}"""

    /**
     * Exposes the private definition through a getter-style function.
     */
    fun getFRAGMENT_DEFINITION() = FRAGMENT_DEFINITION
  }
}
