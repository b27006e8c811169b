// Stand-in for the stories SDK's config (the SDK is not served): the product card reads its
// product config (the price formatter) and its font.
package o

import android.graphics.Typeface

class StorylyConfig(private val productConfig: ProductConfig?, private val fontConfig: FontConfig) {
    fun productConfig(): ProductConfig? = productConfig

    fun fontConfig(): FontConfig = fontConfig

    class FontConfig(val typeface: Typeface)
}
