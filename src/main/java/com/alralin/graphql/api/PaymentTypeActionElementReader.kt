/*
 * Builds one Action from a response reader through Action's companion invoke, for
 * PaymentTypeActionReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object PaymentTypeActionElementReader : (remove) -> PaymentSectionsQuery.Action {override fun invoke(reader: remove): PaymentSectionsQuery.Action = PaymentSectionsQuery.Action.Companion.invoke(reader)}
