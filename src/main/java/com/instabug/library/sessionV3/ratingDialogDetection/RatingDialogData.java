/*
 * Immutable value holding one rating-dialog result. equals, hashCode and toString all cover the
 * same three fields, so equal objects hash alike. The keyboard duration is the only nullable
 * field.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import java.util.Objects;

/**
 * Data model representing a rating dialog interaction.
 *
 * endTimeStampMicros: timestamp of dialog dismissal, in microseconds since the epoch.
 * dialogDurationMicros: duration the dialog was visible, in microseconds.
 * keyboardDurationMicros: total time the keyboard was visible, in microseconds. Optional.
 */
public final class RatingDialogData {
    private final long endTimeStampMicros;
    private final long dialogDurationMicros;
    /**
     * Boxed so absence can be null; two nulls compare equal in equals.
     */
    private final Long keyboardDurationMicros;

    public RatingDialogData(long endTimeStampMicros, long dialogDurationMicros, Long keyboardDurationMicros) {
        this.endTimeStampMicros = endTimeStampMicros;
        this.dialogDurationMicros = dialogDurationMicros;
        this.keyboardDurationMicros = keyboardDurationMicros;
    }

    public final long getDialogDurationMicros() {
        return dialogDurationMicros;
    }

    public final long getEndTimeStampMicros() {
        return endTimeStampMicros;
    }

    public final Long getKeyboardDurationMicros() {
        return keyboardDurationMicros;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingDialogData)) {
            return false;
        }
        RatingDialogData data = (RatingDialogData) other;
        // The two primitive fields are compared first, and the nullable duration last through
        // Objects.equals.
        if (endTimeStampMicros != data.endTimeStampMicros) {
            return false;
        }
        if (dialogDurationMicros != data.dialogDurationMicros) {
            return false;
        }
        return Objects.equals(keyboardDurationMicros, data.keyboardDurationMicros);
    }

    @Override
    public int hashCode() {
        // The hash folds the fields in order with factor 31. For values 1, 2 and null, 1 becomes
        // 1*31+2=33, then 33*31+0=1023.
        int result = Long.hashCode(endTimeStampMicros);
        result = result * 31 + Long.hashCode(dialogDurationMicros);
        return result * 31 + (keyboardDurationMicros == null ? 0 : keyboardDurationMicros.hashCode());
    }

    @Override
    public String toString() {
        // A null keyboard duration prints as null, for example
        // RatingDialogData(endTimeStampMicros=5, dialogDurationMicros=3,
        // keyboardDurationMicros=null).
        return "RatingDialogData(endTimeStampMicros=" + endTimeStampMicros
                + ", dialogDurationMicros=" + dialogDurationMicros
                + ", keyboardDurationMicros=" + keyboardDurationMicros + ')';
    }
}
