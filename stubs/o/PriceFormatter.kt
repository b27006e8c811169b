// Stand-in for the stories SDK's price formatter type (the SDK is not served): the app sets one in
// the product config; the product card formats a price with its currency code through it.
package o

interface PriceFormatter {
    fun format(value: Float, code: String?): String?
}
