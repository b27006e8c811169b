/*
 * Lists the schema's one custom scalar, JSONObject, which adapters map to and from kotlin.Any.
 */
package com.alralin.graphql.type

import com.apollographql.apollo.api.ScalarType
import kotlin.String

/**
 * The payments schema's custom scalars.
 */
enum class CustomType : ScalarType {
  JSONOBJECT {
    override fun typeName(): String = "JSONObject"

    override fun className(): String = "kotlin.Any"
  }
}
