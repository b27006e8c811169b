/*
 * Writes each GUserTeam.PlayerType into a response list as one object through its own marshaller,
 * in list order; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object PlayerTypeListWriter : Function2<List<GUserTeam.PlayerType>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GUserTeam.PlayerType>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
