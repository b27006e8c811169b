/*
 * Function object that builds PaymentSectionsQuery.Icon2 by passing the response reader unchanged
 * to Icon2.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object Health1IconReader : Function1<remove, PaymentSectionsQuery.Icon2> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Icon2 = PaymentSectionsQuery.Icon2.invoke(reader)}
