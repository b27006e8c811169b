/*
 * Function object that builds PaymentSectionsQuery.PaymentType by handing the response reader
 * unchanged to PaymentType.invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object PaymentSectionPaymentTypeReader : Function1<remove, PaymentSectionsQuery.PaymentType>
    {
  override fun invoke(reader: remove): PaymentSectionsQuery.PaymentType =
      PaymentSectionsQuery.PaymentType.invoke(reader)}
