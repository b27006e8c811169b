/*
 * Maps the GraphQL fragment DepositSubSection to and from Apollo's response reader and writer.
 * RESPONSE_FIELDS lists the five fields once. Both invoke and marshaller address them by the same
 * index, so the array order links reading and writing. Mapper wraps invoke for Apollo, and
 * FRAGMENT_DEFINITION holds the query text selecting the same fields.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ListingItemType
import com.app.dream11.core.service.graphql.api.type.SubSectionType
import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.internal.ResponseWriter as FieldWriter

data class DepositSubSection(
  val __typename: String = "DepositSubSection",
  val itemType: ListingItemType,
  val displayName: String,
  val iconURL: String?,
  val type: SubSectionType
) {
  fun marshaller(): FieldMarshaller = FieldMarshaller { writer: FieldWriter ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // Enum fields are written as their rawValue strings and read back through safeValueOf, so the
    // two enum fields travel as plain strings.
    writer.writeString(RESPONSE_FIELDS[1], itemType.rawValue)
    writer.writeString(RESPONSE_FIELDS[2], displayName)
    writer.writeString(RESPONSE_FIELDS[3], iconURL)
    writer.writeString(RESPONSE_FIELDS[4], type.rawValue)
  }

  companion object {
    val FRAGMENT_DEFINITION: String =
      """fragment DepositSubSection on DepositSubSection {
  |  __typename
  |  itemType
  |  displayName
  |  iconURL
  |  type
  |}
  """.trimMargin()

    /**
     * Index 3 (iconURL) is the only field marked nullable. The other four are required, which is
     * why invoke asserts them non-null.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forEnum("itemType", "itemType", null, false, null),
      ResponseField.forString("displayName", "displayName", null, false, null),
      ResponseField.forString("iconURL", "iconURL", null, true, null),
      ResponseField.forEnum("type", "type", null, false, null)
    )

    operator fun invoke(reader: FieldReader): DepositSubSection {
      // Required fields use !!, so a missing value throws a NullPointerException instead of
      // building a partial object.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val itemType =
        ListingItemType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
      val displayName = reader.readString(RESPONSE_FIELDS[2])!!
      val iconURL = reader.readString(RESPONSE_FIELDS[3])
      val type =
        SubSectionType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)

      return DepositSubSection(
        __typename = __typename,
        itemType = itemType,
        displayName = displayName,
        iconURL = iconURL,
        type = type
      )
    }

    fun Mapper(): FieldMapper<DepositSubSection> = FieldMapper {
      invoke(it)
    }
  }
}
