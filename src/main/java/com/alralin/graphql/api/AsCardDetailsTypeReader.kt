/*
 * Function object that builds PaymentSectionsQuery.Type by passing the response reader unchanged
 * to Type.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object AsCardDetailsTypeReader : Function1<remove, PaymentSectionsQuery.Type> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Type = PaymentSectionsQuery.Type.invoke(reader)}
