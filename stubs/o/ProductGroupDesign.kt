// Stand-in for the stories SDK's product group design (the SDK is not served): the colours, button
// text and visibility flags the product card is drawn with; a null value takes the card's default.
package o

class ProductGroupDesign(
    val backgroundColor: Int? = null,
    val borderColor: Int? = null,
    val buttonColor: Int? = null,
    val oldPriceColor: Int? = null,
    val textColor: Int? = null,
    val buttonText: String? = null,
    val titleVisible: Boolean? = null,
    val priceVisible: Boolean? = null,
    val oldPriceVisible: Boolean? = null
)
