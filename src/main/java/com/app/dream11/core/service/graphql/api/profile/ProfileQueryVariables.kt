/*
 * Exposes the six arguments of a ProfileQuery in two forms: valueMap gives them as a name-to-value
 * map, and marshaller writes the same names with typed writers. Both read the wrapped query's
 * properties each time they are called, so nothing is captured in advance.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation

class ProfileQueryVariables(
  private val query: ProfileQuery
) : Operation.Variables() {
  /**
   * The keys here must match the names written by marshaller below, so both forms describe the
   * same variables.
   */
  override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
    put("userId", query.userId)
    put("sites", query.sites)
    put("limit", query.limit)
    put("after", query.after)
    put("isAwardsEnabled", query.isAwardsEnabled)
    put("showSkillScore", query.showSkillScore)
  }

  override fun marshaller(): InputFieldMarshaller =
      InputFieldMarshaller.invoke { writer -> writer.run {
        writeInt("userId", query.userId)
        // Writes each entry of sites as a string item, keeping the order of the list.
        writeList("sites") { listItemWriter ->
          query.sites.forEach {
              listItemWriter.writeString(it)
            }
        }
        writeInt("limit", query.limit)
        writeString("after", query.after)
        writeBoolean("isAwardsEnabled", query.isAwardsEnabled)
        writeBoolean("showSkillScore", query.showSkillScore)
      } }
}
