/*
 * Writes a list of OfficialTick entries through their marshallers; a null entry is written as a
 * null object, and a null list writes nothing at all.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

object OfficialTickListWriter : Function2<List<ProfileQuery.OfficialTick?>?, ResponseWriter.ListItemWriter,
    Unit> {
  override fun invoke(value: List<ProfileQuery.OfficialTick?>?, listItemWriter: ResponseWriter.ListItemWriter):
      Unit {
    if (value != null) {
      for (v in value) {
        listItemWriter.writeObject(v?.marshaller())
      }
    }
  }
}
