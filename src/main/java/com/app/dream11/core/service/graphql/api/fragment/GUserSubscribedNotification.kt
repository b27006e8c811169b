/*
 * Converts a GraphQL fragment on Match, describing a user's notification subscriptions, between
 * Apollo responses and Kotlin objects in both directions. Each of the three data classes pairs a
 * private RESPONSE_FIELDS array with an invoke(reader) that reads fields by index and a
 * marshaller() that writes them by the same indexes. Because of this, the arrays, both methods and
 * the constructor order must stay aligned. Reading runs top-down: the outer invoke reads
 * subscription objects, and each of those reads its option objects. Mapper() exposes invoke
 * through Apollo's mapper interface.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The "Match" default for __typename applies only when the class is built directly; invoke always
 * passes the value read from the response.
 */
data class GUserSubscribedNotification(
  val __typename: String = "Match",
  val isNotificationSubscribed: Boolean?,
  val notificationSubscriptions: List<NotificationSubscription>?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Both this flag and the list are declared optional in RESPONSE_FIELDS, so a null value is
      // handed to the writer unchanged.
      writer.writeBoolean(RESPONSE_FIELDS[1], isNotificationSubscribed)
      // When the list is null, the lambda writes no items. Otherwise each subscription is written
      // through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptions) { value, listItemWriter ->
        if (value != null) {
          for (item in value) {
            listItemWriter.writeObject(item!!.marshaller())
          }
        }
      }
    }
  }

  /**
   * This is one named group of options inside notificationSubscriptions. Unlike the outer fields,
   * all of its fields are required.
   */
  data class NotificationSubscription(
    val __typename: String = "NotificationSubscription",
    val name: String,
    val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
        writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptionOptions) { value,
            listItemWriter ->
          if (value != null) {
            for (item in value) {
              listItemWriter.writeObject(item!!.marshaller())
            }
          }
        }
      }
    }

    companion object {
      /**
       * Every field here is declared non-optional, which matches the `!!` reads in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null), ResponseField.forList(
          "notificationSubscriptionOptions", "notificationSubscriptionOptions", null, false,
          null))

      operator fun invoke(reader: ResponseReader): NotificationSubscription {
        // A missing name or options list throws NullPointerException, and `map { it!! }` also
        // throws on any null element. The result therefore holds a list of non-null options.
        return NotificationSubscription(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!,
            reader.readList<NotificationSubscriptionOption>(RESPONSE_FIELDS[2]) { reader ->
              reader.readObject<NotificationSubscriptionOption> { reader ->
                NotificationSubscriptionOption(reader)
              }
            }!!.map { it!! })
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscription> {
        return object : ResponseFieldMapper<NotificationSubscription> {
          override fun map(responseReader: ResponseReader): NotificationSubscription {
            return invoke(responseReader)
          }
        }
      }
    }
  }

  /**
   * This holds one selectable option inside a subscription; all five fields are required.
   */
  data class NotificationSubscriptionOption(
    val __typename: String = "NotificationSubscriptionOptions",
    val id: Int,
    val type: String,
    val name: String,
    val isSelected: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], type)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forBoolean("isSelected", "isSelected", null, false, null))

      operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
        // readInt returns a nullable value, so `!!` enforces presence before toInt. The same `!!`
        // applies to type, name and isSelected, so any missing field aborts parsing of the whole
        // fragment.
        return NotificationSubscriptionOption(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readInt(RESPONSE_FIELDS[1])!!.toInt(), reader.readString(RESPONSE_FIELDS[2])!!,
            reader.readString(RESPONSE_FIELDS[3])!!, reader.readBoolean(RESPONSE_FIELDS[4])!!)
      }

      fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> {
        return object : ResponseFieldMapper<NotificationSubscriptionOption> {
          override fun map(responseReader: ResponseReader): NotificationSubscriptionOption {
            return invoke(responseReader)
          }
        }
      }
    }
  }

  companion object {
    /**
     * The index order is 0 `__typename`, 1 `isNotificationSubscribed`, 2
     * `notificationSubscriptions`. Only `__typename` is required here.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
        "__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isNotificationSubscribed", "isNotificationSubscribed", null, true,
            null), ResponseField.forList("notificationSubscriptions", "notificationSubscriptions",
        null, true, null))

    /**
     * trimMargin removes everything up to and including each leading `|`, so the indentation after
     * the bar is what remains in the query text.
     */
    val FRAGMENT_DEFINITION: String =
        """fragment GUserSubscribedNotification on Match {
  |  __typename
  |  isNotificationSubscribed
  |  notificationSubscriptions {
  |    __typename
  |    name
  |    notificationSubscriptionOptions {
  |      __typename
  |      id
  |      type
  |      name
  |      isSelected
  |    }
  |  }
  |}""".trimMargin()

    operator fun invoke(reader: ResponseReader): GUserSubscribedNotification {
      // Here the flag and the list are read without `!!`, so an absent list stays null through
      // `?.map`. A null element inside a list that is present still throws.
      return GUserSubscribedNotification(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readBoolean(RESPONSE_FIELDS[1]),
          reader.readList<NotificationSubscription>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<NotificationSubscription> { reader ->
              NotificationSubscription(reader)
            }
          }?.map { it!! })
    }

    /**
     * Each call returns a new anonymous mapper that delegates to invoke, so parsing is the same
     * whichever entry point is used.
     */
    fun Mapper(): ResponseFieldMapper<GUserSubscribedNotification> {
      return object : ResponseFieldMapper<GUserSubscribedNotification> {
        override fun map(responseReader: ResponseReader): GUserSubscribedNotification {
          return invoke(responseReader)
        }
      }
    }
  }
}
