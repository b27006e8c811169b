package o

/** A row of the card tokenisation sheet (BulletPointAdapter): its text, with the bullet marker shown for bullet points. */
data class BulletPoint(val text: String, val isVisible: Boolean = false)
