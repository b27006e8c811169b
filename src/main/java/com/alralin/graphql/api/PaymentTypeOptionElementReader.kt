/*
 * Builds one Option from a response reader through Option's companion invoke, for
 * PaymentTypeOptionReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object PaymentTypeOptionElementReader : (remove) -> PaymentSectionsQuery.Option {override fun invoke(reader: remove): PaymentSectionsQuery.Option = PaymentSectionsQuery.Option.Companion.invoke(reader)}
