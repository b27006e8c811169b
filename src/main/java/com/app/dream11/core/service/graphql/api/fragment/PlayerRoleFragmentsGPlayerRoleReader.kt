/*
 * Singleton function value that parses a GPlayerRole from a response reader by delegating to
 * GPlayerRole.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerRoleFragmentsGPlayerRoleReader : (ResponseReader) -> GPlayerRole {
  override fun invoke(reader: ResponseReader): GPlayerRole = GPlayerRole.invoke(reader)
}
