/*
 * Carries a coupon code and product ids as a GraphQL input object; its marshaller writes the code
 * as a string field and each id, in list order, into a string list.
 */
package o

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ApplyCouponInput(
    val couponCode: String,
    val productIds: List<String>
) : InputType {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString(
            "couponCode",
            couponCode
        )
        writer.writeList("productIds") { listItemWriter ->
            productIds.forEach {
                listItemWriter.writeString(
                    it
                )
            }
        }
    }
}
