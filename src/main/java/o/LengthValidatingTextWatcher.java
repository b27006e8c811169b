/*
 * TextWatcher base that, on each text change, records whether the new length lies within
 * minLength..maxLength. It then passes the field's current text to the subclass through
 * onValueChanged. isValid reports the latest result and is false before the first change.
 * beforeTextChanged and afterTextChanged only move static counters.
 */
package o;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public abstract class LengthValidatingTextWatcher implements TextWatcher {
    // These two counters only choose between the branches below
    private static int branchState = 1;
    private static int branchSeed = 0;
    private static long decodeKey = 1972024192473304898L;
    /**
     * Result of the last length check; stays false until onTextChanged first runs.
     */
    private boolean valid;
    private final EditText editText;
    private int minLength;
    private int maxLength;

    protected abstract void onValueChanged(String str);

    public LengthValidatingTextWatcher(EditText editText) {
        ExpressionChecks.InstrumentAction(editText, "mCardTextInputLayout");
        this.editText = editText;
        // Both bounds are read from InputLimits.length() at construction and are not reassigned
        // anywhere in this class.
        InputLimits minLimits = InputLimits.Companion;
        this.minLength = InputLimits.length();
        InputLimits maxLimits = InputLimits.Companion;
        this.maxLength = InputLimits.length();
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        branchState = (branchSeed + 117) % 128;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        branchState = (branchSeed + 97) % 128;
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = branchSeed + 21;
        branchState = i % 128;
        int i2 = i % 2;
        ExpressionChecks.InstrumentAction(s, decode(new char[]{}, Color.blue(0) + 41801).intern());
        // valid is set before onValueChanged runs, so a subclass calling isValid inside the
        // callback sees the verdict for this very text.
        this.valid = isLengthInRange(s);
        // The subclass receives the EditText's current text, not the s argument.
        onValueChanged(this.editText.getText().toString());
        int i3 = branchSeed + 87;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 24 / 0;
        }
    }

    /**
     * Inclusive on both ends: with min 3 and max 5, lengths 3, 4 and 5 pass, and 2 and 6 fail.
     */
    private final boolean isLengthInRange(CharSequence charSequence) {
        int min = this.minLength;
        int max = this.maxLength;
        // Length is the count of UTF-16 chars in the string form, so one emoji can count as two.
        int length = charSequence.toString().length();
        boolean z = true;
        if (min <= length) {
            int i = branchSeed + 87;
            branchState = i % 128;
            if (i % 2 == 0) {
                int i2 = 47 / 0;
                if (length > max) {
                    z = false;
                }
            } else if (length > max) {
                z = false;
            }
        } else {
            z = false;
        }
        int i3 = branchSeed + 23;
        branchState = i3 % 128;
        if (i3 % 2 == 0) {
            int length2 = ((Object[]) null).length;
        }
        return z;
    }

    public final boolean isValid() {
        int i = branchSeed + 75;
        branchState = i % 128;
        boolean z = this.valid;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = branchSeed + 91;
        branchState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 88 / 0;
        }
        return z;
    }

    // Decodes a string hidden by XOR with the index, the given key and decodeKey
    private static String decode(char[] encoded, int key) {
        char[] decoded;
        // KeyedDecoderState holds a static key and cursor shared by all callers, so both are set
        // and used only under its lock.
        synchronized (KeyedDecoderState.lock) {
            KeyedDecoderState.key = key;
            char[] chars = new char[encoded.length];
            KeyedDecoderState.index = 0;
            while (KeyedDecoderState.index < encoded.length) {
                // Char i becomes encoded[i] XOR (i * key) XOR decodeKey, narrowed to 16 bits by
                // the cast.
                chars[KeyedDecoderState.index] = (char) (int) (encoded[KeyedDecoderState.index] ^ KeyedDecoderState.index * KeyedDecoderState.key ^ decodeKey);
                KeyedDecoderState.index++;
            }
            decoded = chars;
        }
        return new String(decoded);
    }
}
