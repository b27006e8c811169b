/*
 * Function object that builds a NetworkInfoFragment from a response reader by passing that reader
 * straight to NetworkInfoFragment.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MyNetworkInfoFragmentsNetworkInfoFragmentReader :
    (ResponseReader) -> NetworkInfoFragment {
  override fun invoke(reader: ResponseReader): NetworkInfoFragment =
      reader.run {
        NetworkInfoFragment.invoke(this)
      }
}
