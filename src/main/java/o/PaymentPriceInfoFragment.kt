/*
 * Models a GraphQL price-info selection as immutable Apollo response objects: a type name, an
 * optional discount and a required total amount. Each class builds itself in a companion
 * fromReader from a ResponseReader and writes itself back through createMarshaller, mostly by
 * picking entries of its RESPONSE_FIELDS array by index. Discount nests a Price, and Price and
 * TotalAmount each wrap an AmountFragment through a Fragments holder that reads from the same
 * response object. Required values are unwrapped with !!, so a null there makes the whole read
 * throw.
 */
package o

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PaymentPriceInfoFragment(
  val __typename: String,
  val discount: Discount?,
  val totalAmount: TotalAmount
) {
  /**
   * Writes fields in the same index order fromReader reads them; a null discount hands the writer
   * a null marshaller for that field.
   */
  fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeObject(RESPONSE_FIELDS[1], discount?.createMarshaller())
    writer.writeObject(RESPONSE_FIELDS[2], totalAmount.createMarshaller())
  }

  /**
   * Both discount amounts are nullable, so a discount may carry either, both or neither; price and
   * info are required.
   */
  data class Discount(
    val __typename: String,
    val price: Price,
    val priceDiscount: Double?,
    val percentageDiscount: Double?,
    val info: String
  ) {
    /**
     * Each property is paired with RESPONSE_FIELDS by position, so adding or reordering entries
     * means updating these indices and fromReader together.
     */
    fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], price.createMarshaller())
      writer.writeDouble(RESPONSE_FIELDS[2], priceDiscount)
      writer.writeDouble(RESPONSE_FIELDS[3], percentageDiscount)
      writer.writeString(RESPONSE_FIELDS[4], info)
    }

    companion object {
      /**
       * Index order is the contract with fromReader and createMarshaller, e.g. index 2 is
       * priceDiscount and index 3 is percentageDiscount.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "price",
          fieldName = "price",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forDouble(
          responseName = "priceDiscount",
          fieldName = "priceDiscount",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forDouble(
          responseName = "percentageDiscount",
          fieldName = "percentageDiscount",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "info",
          fieldName = "info",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * The !! on __typename, price and info throws NullPointerException when the response holds
       * null there, while the two Double? reads pass null straight into the result.
       */
      fun fromReader(reader: ResponseReader): Discount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val price = reader.readObject<Price>(RESPONSE_FIELDS[1]) { reader ->
          Price.fromReader(reader)
        }!!
        val priceDiscount = reader.readDouble(RESPONSE_FIELDS[2])
        val percentageDiscount = reader.readDouble(RESPONSE_FIELDS[3])
        val info = reader.readString(RESPONSE_FIELDS[4])!!
        return Discount(
          __typename = __typename,
          price = price,
          priceDiscount = priceDiscount,
          percentageDiscount = percentageDiscount,
          info = info
        )
      }
    }
  }

  /**
   * Holds only __typename plus an AmountFragment whose fields are read from this same price
   * object, not from a nested child.
   */
  data class Price(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment marshaller writes into this same writer, so its fields land beside __typename
      // rather than under a child key.
      fragments.createMarshaller().marshal(writer)
    }

    /**
     * Holder for fragment spreads on the price object; only AmountFragment is read, and it is
     * required.
     */
    data class Fragments(
      val amountFragment: AmountFragment
    ) {
      fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(amountFragment.createMarshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        /**
         * readFragment runs AmountFragment.fromReader against the current object; !! turns a null
         * result into a NullPointerException.
         */
        fun fromReader(reader: ResponseReader): Fragments {
          val amountFragment = reader.readFragment<AmountFragment>(RESPONSE_FIELDS[0]) { reader ->
            AmountFragment.fromReader(reader)
          }!!
          return Fragments(
            amountFragment = amountFragment
          )
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Reads __typename first, then passes the same reader to Fragments, so AmountFragment reads
       * its fields from this price object.
       */
      fun fromReader(reader: ResponseReader): Price {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.fromReader(reader)
        return Price(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Same shape and read/write path as Price, used for the required total.
   */
  data class TotalAmount(
    val __typename: String,
    val fragments: Fragments
  ) {
    fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.createMarshaller().marshal(writer)
    }

    data class Fragments(
      val amountFragment: AmountFragment
    ) {
      fun createMarshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(amountFragment.createMarshaller())
      }

      companion object {
        val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        fun fromReader(reader: ResponseReader): Fragments {
          val amountFragment = reader.readFragment<AmountFragment>(RESPONSE_FIELDS[0]) { reader ->
            AmountFragment.fromReader(reader)
          }!!
          return Fragments(
            amountFragment = amountFragment
          )
        }
      }
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * As in Price, the fragment is read from the totalAmount object itself after its __typename.
       */
      fun fromReader(reader: ResponseReader): TotalAmount {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.fromReader(reader)
        return TotalAmount(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  companion object {
    /**
     * Index 1 (discount) is optional and index 2 (totalAmount) is not; fromReader applies !! only
     * to the required entries.
     */
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString(
        responseName = "__typename",
        fieldName = "__typename",
        arguments = null,
        optional = false,
        conditions = null
      ),
      ResponseField.forObject(
        responseName = "discount",
        fieldName = "discount",
        arguments = null,
        optional = true,
        conditions = null
      ),
      ResponseField.forObject(
        responseName = "totalAmount",
        fieldName = "totalAmount",
        arguments = null,
        optional = false,
        conditions = null
      )
    )

    /**
     * Builds the tree from the top down. The discount read has no !!, so a response with discount:
     * null yields discount = null, which createMarshaller later writes back as null. A null
     * totalAmount or __typename throws instead.
     */
    fun fromReader(reader: ResponseReader): PaymentPriceInfoFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val discount = reader.readObject<Discount>(RESPONSE_FIELDS[1]) { reader ->
        Discount.fromReader(reader)
      }
      val totalAmount = reader.readObject<TotalAmount>(RESPONSE_FIELDS[2]) { reader ->
        TotalAmount.fromReader(reader)
      }!!
      return PaymentPriceInfoFragment(
        __typename = __typename,
        discount = discount,
        totalAmount = totalAmount
      )
    }
  }
}
