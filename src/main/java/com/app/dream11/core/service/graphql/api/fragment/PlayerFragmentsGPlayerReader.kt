/*
 * Singleton function value that parses a GPlayer from a response reader by delegating to
 * GPlayer.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerFragmentsGPlayerReader : (ResponseReader) -> GPlayer {
  override fun invoke(reader: ResponseReader): GPlayer = GPlayer.invoke(reader)
}
