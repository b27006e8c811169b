/*
 * Reads one list item as an object, handing its nested reader to OfficialTickReader to build an
 * OfficialTick.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object OfficialTickField : Function1<ResponseReader.ListItemReader, ProfileQuery.OfficialTick?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.OfficialTick? =
      reader.readObject(OfficialTickReader)
}
