/*
 * Builds one Health3 from a response reader by delegating to the companion invoke of Health3.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object PaymentTypeHealthReader : (remove) -> PaymentSectionsQuery.Health3 {override fun invoke(reader: remove): PaymentSectionsQuery.Health3 = PaymentSectionsQuery.Health3.Companion.invoke(reader)}
