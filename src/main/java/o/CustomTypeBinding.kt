package o

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.ScalarType

/** A GraphQL custom scalar and the adapter the client reads and writes it with. */
class CustomTypeBinding<T>(val customType: ScalarType, val adapter: CustomTypeAdapter<T>)
