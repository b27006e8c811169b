/*
 * Builds one Icon from a response reader by delegating to the companion invoke of Icon.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object PaymentTypeIconReader : (remove) -> PaymentSectionsQuery.Icon {override fun invoke(reader: remove): PaymentSectionsQuery.Icon = PaymentSectionsQuery.Icon.Companion.invoke(reader)}
