package core

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Watches a CVV field: the CVV is valid while it has 3 or 4 digits, and each change reports the
 * field's text to onCvvChanged.
 */
abstract class CvvTextWatcher(private val editText: EditText) : TextWatcher {

    private var valid = false

    protected abstract fun onCvvChanged(pin: String)

    fun isValid(): Boolean = valid

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        valid = s.length in 3..4
        onCvvChanged(editText.text.toString())
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
