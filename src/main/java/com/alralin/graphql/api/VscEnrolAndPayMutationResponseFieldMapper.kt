/*
 * ResponseFieldMapper whose map builds VscEnrolAndPayMutation.Data straight from the reader,
 * leaving all field reads to that constructor.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VscEnrolAndPayMutationResponseFieldMapper : ResponseFieldMapper<VscEnrolAndPayMutation.Data> {
  override fun map(responseReader: ResponseReader): VscEnrolAndPayMutation.Data = VscEnrolAndPayMutation.Data(responseReader)}
