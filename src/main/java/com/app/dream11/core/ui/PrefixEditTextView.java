/*
 * Edit text that keeps a fixed prefix at the start of whatever the user types. The focus listener
 * sets the prefix up, and the text watcher puts it back after each edit. The prefix is written on
 * focus gain and cleared on focus loss if nothing follows it. The watcher's before-change step
 * saves the text without the prefix, so the after-change step can rebuild the field when the
 * prefix was damaged. The shared updating flag stops the watcher's own setText calls from
 * re-entering it.
 */
package com.app.dream11.core.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.app.dream11.ui.CustomEditTextView;

import o.PrefixFocusChangeListener;
import o.TextChecks;
import shared.ThreadUtilsKt;
import kotlin.Unit;

public class PrefixEditTextView extends CustomEditTextView implements PrefixFocusChangeListener.FocusCallback {
    /**
     * Field initialisers run after the super constructor, so this takes whatever text the
     * superclass set, trimmed.
     */
    private String prefix = getText().toString().trim();
    private String unprefixedText = "";
    private String defaultPrefix = "";
    private boolean updating = false;

    public PrefixEditTextView(Context context) {
        super(context);
        setUpListeners();
    }

    public PrefixEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpListeners();
    }

    public PrefixEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpListeners();
    }

    public void setPrefix(String prefix) {
        // Also stored as defaultPrefix, because focus loss can blank prefix and focus gain
        // restores it from here.
        this.defaultPrefix = this.prefix = prefix.trim();
    }

    private void setUpListeners() {

        TextWatcher textWatcher = new TextWatcher() {

            // Every setText below fires this watcher again, and updating turns that nested call
            // into a no-op.
            public void afterTextChanged(Editable s) {
                if (!updating) {
                    updating = true;
                    if (s != null) {
                        try {
                            if (!TextChecks.isEmpty(s.toString())) {
                                String input = s.toString();
                                // Input shorter than the prefix, such as "+9" with prefix "+91",
                                // is reset to just the prefix.
                                int minimumInputLength = prefix.length();
                                if (input.length() < minimumInputLength) {
                                    input = prefix;
                                    setText(input);
                                    moveSelectionToEnd(input);
                                } else if (!input.substring(0, minimumInputLength)
                                        .equals(prefix)) {
                                    // The prefix occurs somewhere else in the input, for example
                                    // prefix "+91" and input "9+91123", which becomes "+91" +
                                    // "9123" = "+919123".
                                    if (java.util.regex.Pattern.compile(escapeRegex(prefix)).matcher(input).find()) {
                                        input = prefix + input.replace(prefix, "");
                                        setText(input);
                                        moveSelectionToEnd(input);
                                    } else {
                                        // The prefix is gone entirely, so the text saved in
                                        // beforeTextChanged is restored behind it, undoing the
                                        // edit.
                                        input = prefix + unprefixedText;
                                        setText(input);
                                        final String finalInput = input;
                                        // The cursor move goes through runOnMainThread instead of
                                        // running at once like the other branches.
                                        ThreadUtilsKt.runOnMainThread(() -> {
                                            moveSelectionToEnd(finalInput);
                                            return null;
                                        });
                                    }
                                }
                            }
                        } finally {
                            updating = false;
                        }
                    }
                    // Also resets the flag on the path where s is null, which skips the
                    // try/finally.
                    updating = false;
                }
            }

            public Unit moveSelectionToEnd(String input) {
                setSelection(input.length());
                return null;
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s != null && !TextChecks.isEmpty(s.toString())) {
                    // Saves the pre-edit text with every copy of the prefix removed, ready for the
                    // restore branch in afterTextChanged.
                    unprefixedText = s.toString().replace(prefix, "");
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do Nothing
            }
        };
        this.addTextChangedListener(textWatcher);

        // Routes focus changes back to onFocusChanged through the FocusCallback this view
        // implements.
        this.setOnFocusChangeListener(new PrefixFocusChangeListener(this, 0));
    }

    public void onFocusChanged(boolean focusGained) {
        // On focus gain, an empty field gets the default prefix with the cursor after it.
        if (focusGained) {
            prefix = defaultPrefix;
            if (TextChecks.isEmpty(getText().toString())) {
                setText(prefix);
                if (!TextChecks.isEmpty(prefix))
                    setSelection(prefix.length());
            }
        } else if (!TextChecks.isEmpty(getText().toString()) && getText()
                .toString().equals(prefix)) {
            prefix = "";
            setText("");
        }
    }

    /**
     * Escapes only +, $, ^, * and ? with a backslash, so a prefix like "+91" is matched literally
     * by the find in afterTextChanged.
     */
    private static String escapeRegex(String error) {
        error = error.replace("+", "\\+");
        error = error.replace("$", "\\$");
        error = error.replace("^", "\\^");
        error = error.replace("*", "\\*");
        error = error.replace("?", "\\?");
        return error;
    }

    /**
     * Static setter that ignores a null view or null prefix instead of calling the instance
     * method.
     */
    public static void setPrefix(PrefixEditTextView view, String prefix) {
        if (view != null && prefix != null) {
            view.setPrefix(prefix);
        }
    }
}
