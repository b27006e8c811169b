/*
 * Reads one list item as an object, handing its nested reader to ProfilePicReader to build a
 * ProfilePic.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object ProfilePicField : Function1<ResponseReader.ListItemReader, ProfileQuery.ProfilePic?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.ProfilePic? =
      reader.readObject(ProfilePicReader)
}
