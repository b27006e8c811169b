/*
 * Keeps one contact row's state as a single integer stream and derives from it both the checkbox
 * drawable and the row's opacity. Callers change the state only through setSelected or
 * setDisabled, and bound views follow the derived fields. The three state codes are exposed
 * through Companion for comparison elsewhere.
 */
package com.app.dream11.chat.viewmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.ui.databinding.RxObservableField;
import com.app.dream11Pro.R;

import io.reactivex.functions.Function;
import o.NullChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import o.Mapper;

public class BaseSelectedContactVM extends BaseObservable {
    public static final Companion Companion = new Companion(null);

    private static final int DEFAULT;
    private static final int SELECTED;
    private static final int DISABLED;

    private int userId;
    private final ObservableBoolean shouldShowSeperator = new ObservableBoolean(true);

    /**
     * Starts at DEFAULT (1), so a new row shows the unselected box at full opacity.
     */
    private final RxObservableField<Integer> selection =
            new RxObservableField<>(DEFAULT);

    // Default-argument constructor: mask 2 leaves the second argument at its default value.
    private final RxObservableField<Integer> selectionImg =
            new RxObservableField<>(selection.asObservable()
                    .map((Function<Integer, Integer>) it -> {
                        NullChecks.checkNotNullParameter(it, "it");
                        // Only SELECTED (2) gives the checked box; DEFAULT and DISABLED both give
                        // the unselected one.
                        return it == SELECTED ? R.drawable.chkbxselcted : R.drawable.ic_checkbox_unselected;
                    }), null, 2, null);

    private final RxObservableField<Float> alpha =
            new RxObservableField<>(selection.asObservable()
                    .map((Function<Integer, Float>) it -> {
                        NullChecks.checkNotNullParameter(it, "it");
                        // For example, after setDisabled the value 3 maps to 0.5f, while 1 or 2
                        // give 1.0f.
                        return it == DISABLED ? 0.5f : 1.0f;
                    }), null, 2, null);

    public int getUserId() {
        return userId;
    }

    public final ObservableBoolean getShouldShowSeperator() {
        return shouldShowSeperator;
    }

    public final RxObservableField<Integer> getSelection() {
        return selection;
    }

    public final RxObservableField<Integer> getSelectionImg() {
        return selectionImg;
    }

    public final RxObservableField<Float> getAlpha() {
        return alpha;
    }

    public interface ContactSelectionHandler {
        void onItemClicked(BaseSelectedContactVM baseVM);
    }

    public final void setSelected(boolean flag) {
        // Passing false writes DEFAULT, so it also replaces a DISABLED state and restores full
        // opacity.
        selection.set(flag ? SELECTED : DEFAULT);
    }

    public final void setDisabled() {
        selection.set(DISABLED);
    }

    static {
        DEFAULT = 1;
        SELECTED = 2;
        DISABLED = 3;
    }

    /**
     * Lets other classes read the state codes to compare against values from getSelection.
     */
    public static final class Companion {
        private Companion() {
        }

        public final int getDEFAULT() {
            return DEFAULT;
        }

        public final int getSELECTED() {
            return SELECTED;
        }

        public final int getDISABLED() {
            return DISABLED;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
