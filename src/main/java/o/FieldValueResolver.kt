/*
 * Declares how a response field and operation variables become a string key.
 */
package o

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation as GraphOperation

interface FieldValueResolver {

    fun resolve(field: ResponseField, variables: GraphOperation.Variables): String

}
