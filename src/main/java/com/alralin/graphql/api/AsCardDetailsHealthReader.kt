/*
 * Function object that builds PaymentSectionsQuery.Health by passing the response reader unchanged
 * to Health.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object AsCardDetailsHealthReader : Function1<remove, PaymentSectionsQuery.Health> {
  override fun invoke(reader: remove): PaymentSectionsQuery.Health = PaymentSectionsQuery.Health.invoke(reader)}
