/*
 * Turns digits typed into an EditText into MM/YY form and reports whether the result is a future
 * card expiry. onTextChanged runs the new text through formatInput, which compares it with
 * previousText to tell deletions from insertions. It then writes the formatted text back, moves
 * the cursor, and checks any five-character text with isValidExpiry. That check stores the parsed
 * month and year in fields, and onValueChanged hands them to the subclass with the validity flag.
 */
package o

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Calendar

abstract class ExpiryTextWatcher(private val editText: EditText) : TextWatcher {

    /**
     * The last text this watcher wrote or saw. formatInput compares against it to tell a deletion
     * from an insertion.
     */
    private var previousText: String = editText.text.toString()

    private var isValid = false

    /**
     * Set only by isValidExpiry. While the text is not five characters long, these keep the
     * previous parse and are still passed to onValueChanged.
     */
    private var month = 0
    private var year = 0

    override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
        lateinit var currInput: String
        val expiry = sequence.toString()

        if (expiry != previousText) {
            currInput = formatInput(expiry)
            // Updated before setText because setText fires onTextChanged again. The nested call
            // finds the text equal to previousText and skips reformatting.
            previousText = currInput

            val cp = editText.selectionStart
            editText.setText(currInput)

            if (cp >= sequence.length) {
                editText.setSelection(currInput.length)
            } else {
                // If the position lies beyond the new, shorter text, setSelection throws and the
                // cursor stays where setText put it.
                try {
                    // step over the inserted slash
                    editText.setSelection(if (cp == 2) cp + 1 else cp)
                } catch (e: Exception) {
                }
            }
        }

        isValid = false

        // The field's text: after setText above, sequence still holds the unformatted input
        val shown = editText.text.toString()
        if (shown.length == 5) {
            if (isValidExpiry(shown)) {
                isValid = true
            }
        }

        onValueChanged(isValid, month, year)
    }

    /**
     * For example, "3" gives "03/", "1" stays "1", "13" drops back to "1", "12" gives "12/", "00"
     * drops to "0", and "1225" without a slash gives "12/25". If parseInt meets a non-digit, it
     * throws, and the input is returned unchanged.
     */
    fun formatInput(input: String): String {
        var currInput = input

        try {
            // back delete
            if (previousText.length > currInput.length) {
                // Deleting from "05/" arrives as "05". The digit before the slash goes too,
                // leaving "0".
                return if (previousText.endsWith("/")) {
                    currInput.substring(0, currInput.length - 1)
                } else {
                    currInput
                }
            }

            if (currInput.length == 1) {
                return if (Integer.parseInt(currInput) > 1) {
                    "0" + currInput + "/"
                } else {
                    currInput
                }
            }

            if (currInput.length == 2) {
                if (currInput.startsWith("0")) {
                    currInput = if (currInput.endsWith("0")) {
                        "0"
                    } else {
                        currInput + "/"
                    }
                } else if (currInput.startsWith("1")) {
                    val secondDigit = currInput.substring(1)
                    currInput = if (Integer.parseInt(secondDigit) > 2) {
                        "1"
                    } else {
                        currInput + "/"
                    }
                }
                return currInput
            }

            if (currInput.contains("/")) {
                return currInput
            }

            if (currInput.length > 2) {
                val month = currInput.substring(0, 2)
                val year = currInput.substring(2)
                currInput = "$month/$year"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return currInput
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}

    fun isValid(): Boolean {
        return isValid
    }

    private fun isValidExpiry(expiry: String): Boolean {
        var isValid = false

        try {

            if (expiry.length != 5)
                return false

            val curr = Calendar.getInstance()
            val currYear = curr.get(Calendar.YEAR)
            // zero-based, so the expiry month itself still passes
            val currMonth = curr.get(Calendar.MONTH)
            // Takes the last two digits of the four-digit year, to compare with the two-digit YY
            // from the field.
            val currYStr = currYear.toString().substring(2)
            val currentYear = Integer.parseInt(currYStr)
            val expStr = expiry.split("/").toTypedArray()

            try {
                if (expStr[0].length != 2)
                    return false

                month = Integer.parseInt(expStr[0])
                year = Integer.parseInt(expStr[1])

                if (month < 1 || month > 12) {
                    return false
                }

                // A later year passes. In the same year, the zero-based current month must be
                // below the expiry month.
                isValid = currentYear < year || currentYear == year && currMonth < month

            } catch (e: Exception) {
                isValid = false
            }

        } catch (e: Exception) {
            isValid = false
        }

        return isValid
    }

    protected abstract fun onValueChanged(isValid: Boolean, month: Int, year: Int)


}
