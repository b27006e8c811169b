/*
 * Function object that builds PaymentSectionsQuery.Icon5 by passing the response reader unchanged
 * to Icon5.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object Health3IconReader : Function1<remove, PaymentSectionsQuery.Icon5> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Icon5 = PaymentSectionsQuery.Icon5.invoke(reader)}
