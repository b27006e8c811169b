/*
 * Reads a GraphQL tier response into nested Data, Tier and TierBenefit objects, writes that tree
 * back out, and supplies the query's variables. Each companion invoke reads its fields from a
 * ResponseReader and hands each list item to the next level's invoke. Each marshaller walks the
 * same tree in the same order to write it. responseFieldMapper is the entry point into
 * Data.invoke. TierBenefit reads and writes no fields.
 */
package com.app.dream11.core.service.graphql.api.tier

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class TierDataQuery(
    val tierId: Input<Int>,
    val isCbFlowEnabled: Boolean
) {
  class Data(val tiers: List<Tier?>?) {
    companion object {
      /**
       * Index 0 is shared by invoke and marshaller, so both use the "tiers" key; the true flag
       * marks the field optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forList("tiers", "tiers", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Each list item is read as a nested Tier object
        val tiers = reader.readList<Tier>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<Tier> { reader ->
            Tier.invoke(reader)
          }
        }
        // tiers is null when the response has no list, and individual items may also be null.
        return Data(tiers)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Data.tiers) { list, listItemWriter ->
        if (list != null) {
          for (tier in list) {
            // A null tier is written as a null object, which keeps list positions intact.
            listItemWriter.writeObject(tier?.marshaller())
          }
        }
      }
    }
  }

  class Tier(val tierBenefits: List<TierBenefit>?) {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forList("tierBenefits", "tierBenefits", null, true, null)
      )

      /**
       * The final map with !! throws NullPointerException if any benefit item is null, so a
       * non-null tierBenefits never holds nulls; a missing list stays null.
       */
      operator fun invoke(reader: ResponseReader): Tier {
        // Each list item is read as a nested TierBenefit object
        val tierBenefits = reader.readList<TierBenefit>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<TierBenefit> { reader ->
            TierBenefit.invoke(reader)
          }
        }?.map { it!! }
        return Tier(tierBenefits)
      }

      fun Mapper(): ResponseFieldMapper<Tier> = ResponseFieldMapper.invoke { responseReader ->
        Tier.invoke(responseReader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], this@Tier.tierBenefits) { list, listItemWriter ->
        if (list != null) {
          for (benefit in list) {
            // No null check is needed here because the list's element type is non-null.
            listItemWriter.writeObject(benefit.marshaller())
          }
        }
      }
    }
  }

  class TierBenefit {
    companion object {
      operator fun invoke(reader: ResponseReader): TierBenefit {
        // The reader is ignored, so every benefit is an empty object whatever the response holds.
        return TierBenefit()
      }

      fun Mapper(): ResponseFieldMapper<TierBenefit> = ResponseFieldMapper.invoke { responseReader ->
        TierBenefit.invoke(responseReader)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    }
  }

  val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      // An absent tierId is left out of the map entirely, while a defined null value is still put
      // in as null.
      if (this@TierDataQuery.tierId.defined) {
        map["tierId"] = this@TierDataQuery.tierId.value
      }
      // isCbFlowEnabled is non-nullable, so it is always sent.
      map["isCbFlowEnabled"] = this@TierDataQuery.isCbFlowEnabled
      return map
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (this@TierDataQuery.tierId.defined) {
          // This uses the same defined check as valueMap, so both outputs carry the same keys.
          writer.writeInt("tierId", this@TierDataQuery.tierId.value)
        }
        writer.writeBoolean("isCbFlowEnabled", this@TierDataQuery.isCbFlowEnabled)
      }
    }
  }

  fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
    Data.invoke(responseReader)
  }
}
