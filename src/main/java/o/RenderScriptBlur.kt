/*
 * Holds RenderScript blur state: the context and a four-channel 8-bit intrinsic blur script are
 * created lazily on first access, beside a mutable allocation and two indices starting at -1.
 */
package o

import android.content.Context
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class RenderScriptBlur(context: Context) {
    val renderScript: RenderScript by lazy {
        RenderScript.create(context)
    }

    val blurScript: ScriptIntrinsicBlur by lazy {
        ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
    }

    var allocation: Allocation? = null

    var pendingIndex = -1

    var activeIndex = -1
}
