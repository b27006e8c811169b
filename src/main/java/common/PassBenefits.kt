package common

import com.alneren.payment.GetPaymentPassesQuery

/** One expandable benefits section of the listing: a pass's title and what it gives. */
class PassBenefits(val title: String, val benefits: List<String>)

object PassBenefitsMapper {
    /** One section per pass that lists any benefit, in the passes' order. */
    @JvmStatic
    fun map(passes: List<GetPaymentPassesQuery.Pass>): ArrayList<PassBenefits> =
        passes.filter { it.benefits.isNotEmpty() }.mapTo(ArrayList()) { PassBenefits(it.title, it.benefits) }
}
