/*
 * Writes each GUserTeam.Player into a response list as one object through its own marshaller, in
 * list order; a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object PlayerListWriter : Function2<List<GUserTeam.Player>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GUserTeam.Player>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
