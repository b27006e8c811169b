package common

/** How the reaction tray comes in when it is shown. */
sealed class ArrowAnimation {
    sealed class Enter : ArrowAnimation() {
        /** Slides the tray vertically from the first offset (px) to the second. */
        data class Translate(val values: Pair<Int, Int>) : Enter()
    }
}
