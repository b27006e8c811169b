/*
 * Writes a list of ProfilePic entries through their marshallers; a null entry is written as a null
 * object, and a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

object ProfilePicListWriter : Function2<List<ProfileQuery.ProfilePic?>?, ResponseWriter.ListItemWriter, Unit>
    {
  override fun invoke(value: List<ProfileQuery.ProfilePic?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    if (value != null) {
      for (v in value) {
        listItemWriter.writeObject(v?.marshaller())
      }
    }
  }
}
