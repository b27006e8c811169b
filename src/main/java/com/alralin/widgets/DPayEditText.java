/*
 * A card number field that groups digits in fours with a configurable separator, reports validity
 * on each user edit and starts a BIN lookup once the first six digits settle. afterTextChanged
 * removes separators, rewrites the text (its own echo is skipped through formattedText), updates
 * amexCard and shouldMoveToNext, tells the CardListener, then pushes the bare number into
 * cardNumberSubject. That subject is debounced, buildHelper compares the six-digit prefix with
 * previousText, and applyLookupResult either calls CardOperations or restores default limits.
 * configure must supply request and checksum before lookups run; dispose detaches the watcher and
 * the subscriptions.
 */
package com.alralin.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;

import androidx.appcompat.widget.AppCompatEditText;

import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.cards.BinDetailsPaymentFlow;
import com.alralin.commons.cards.BinInfo;
import com.alralin.nonui.CardValidator;

import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import o.CardLengthLimits;
import o.CardOperations;
import o.ErrorConsumer;
import o.LengthLimits;
import o.StringReplacer;
import com.lib.dreampay.R;
import o.ItemConsumer;

/**
 * The view is its own TextWatcher, registered in initialize and removed in dispose.
 */
public final class DPayEditText extends AppCompatEditText implements TextWatcher {
    private BinDetailsPaymentFlow paymentFlow;
    private final long debounceMillis;
    /**
     * Number of leading digits that form the BIN prefix compared and sent for lookup.
     */
    private final int minLookupLength;
    private final CompositeDisposable disposables;
    private final PublishSubject<String> cardNumberSubject;
    // Card number prefix used for the last BIN lookup
    private String previousText;
    private CardListener listener;
    private String base64Request;
    private String checksum;
    /**
     * True only after an edit whose number passed every check in afterTextChanged.
     */
    private boolean shouldMoveToNext;
    private boolean amexCard;
    /**
     * A space unless the style attribute gives another separator.
     */
    private String separator = " ";
    private int minCardNumberLength;
    /**
     * Last text this view wrote itself, so its own setText can be recognized and ignored.
     */
    private String formattedText = "";
    /**
     * Used until BIN metadata or refreshLimits replaces it.
     */
    private int maxCardNumberLength = 23;

    /**
     * Each constructor sets the same defaults before initialize, since initialize subscribes to
     * cardNumberSubject and uses debounceMillis, so these must already exist.
     */
    public DPayEditText(Context context) {
        super(context);
        previousText = "";
        cardNumberSubject = PublishSubject.create();
        debounceMillis = 700L;
        minLookupLength = 6;
        disposables = new CompositeDisposable();
        paymentFlow = BinDetailsPaymentFlow.NORMAL;
        initialize(null);
    }

    public DPayEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        previousText = "";
        cardNumberSubject = PublishSubject.create();
        debounceMillis = 700L;
        minLookupLength = 6;
        disposables = new CompositeDisposable();
        paymentFlow = BinDetailsPaymentFlow.NORMAL;
        initialize(attrs);
    }

    public DPayEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        previousText = "";
        cardNumberSubject = PublishSubject.create();
        debounceMillis = 700L;
        minLookupLength = 6;
        disposables = new CompositeDisposable();
        paymentFlow = BinDetailsPaymentFlow.NORMAL;
        initialize(attrs);
    }

    public final void setMinCardNumberLength(int minCardNumberLength) {
        this.minCardNumberLength = minCardNumberLength;
    }

    public final int getMaxCardNumberLength() {
        return maxCardNumberLength;
    }

    public final void setMaxCardNumberLength(int maxCardNumberLength) {
        this.maxCardNumberLength = maxCardNumberLength;
    }

    public final void setShouldMoveToNext(boolean shouldMoveToNext) {
        this.shouldMoveToNext = shouldMoveToNext;
    }

    public final boolean getShouldMoveToNext() {
        return shouldMoveToNext;
    }

    public final void setAmexCard(boolean amexCard) {
        this.amexCard = amexCard;
    }

    public final boolean isAmexCard() {
        return amexCard;
    }

    public final void setMPaymentFlow(BinDetailsPaymentFlow paymentFlow) {
        this.paymentFlow = paymentFlow;
    }

    private void initialize(AttributeSet attrs) {
        this.readStyleAttributes(attrs);
        // Disable copy/paste actions on the card number
        this.setCustomSelectionActionModeCallback(new SelectionCallback());
        this.setLongClickable(false);
        this.setTextIsSelectable(false);
        this.setupCardLookup();
        this.addTextChangedListener(this);
    }

    private void readStyleAttributes(AttributeSet attrs) {
        TypedArray attributes = this.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.DPayEditText, 0, 0);
        try {
            String it = attributes.getString(R.styleable.DPayEditText_separator);
            // A missing separator attribute gives null, and the space default is kept.
            if (it == null) {
                it = " ";
            }
            separator = it;
        } finally {
            attributes.recycle();
        }
    }

    /**
     * The flag picks MANAGE_PAYMENTS when true and NORMAL when false, replacing any value given to
     * setMPaymentFlow.
     */
    public final void configure(CardListener listener, String base64Request, String checksum, boolean paymentFlow) {
        this.listener = listener;
        this.base64Request = base64Request;
        this.checksum = checksum;
        this.paymentFlow = paymentFlow ? BinDetailsPaymentFlow.MANAGE_PAYMENTS : BinDetailsPaymentFlow.NORMAL;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = String.valueOf(editable);
        // Ignore the change caused by setting the formatted text
        if (text.equals(this.formattedText)) {
            return;
        }

        // With a space separator, "4111 1111 1" becomes "411111111", the digits alone.
        String cardNumber = StringReplacer.replace(text, this.separator, "", false, 4);
        // This setText fires afterTextChanged again; the equality check above ends that second
        // pass.
        this.formatCardNumber(cardNumber);
        this.amexCard = CardValidator.Companion.isAmexCard(cardNumber);
        boolean lengthValid = this.isLengthValid(cardNumber);
        // An Amex number never counts as valid here, whatever its length or checksum.
        boolean valid = !this.amexCard && lengthValid && new CardValidator(cardNumber).isValidCardNumber();

        this.shouldMoveToNext = valid;
        CardListener listener = this.listener;
        if (listener != null) {
            listener.onValidationChanged(valid, this.amexCard);
        }

        this.cardNumberSubject.onNext(cardNumber);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Inclusive range: with defaults min 0 and max 23, any length from 0 to 23 passes.
     */
    private final boolean isLengthValid(String cardNumber) {
        int length = cardNumber.length();
        if (length > this.maxCardNumberLength) {
            return false;
        }
        return this.minCardNumberLength <= length;
    }

    private final void formatCardNumber(String cardNumber) {
        int count = cardNumber.length();
        StringBuilder result = new StringBuilder();
        // Insert the separator after every group of four digits
        for (int index = 0; index < count; index++) {
            // "123456789" becomes "1234 5678 9": a separator goes before indexes 4 and 8, never
            // before the first digit.
            if (index % 4 == 0 && index != 0) {
                result.append(this.separator);
            }
            result.append(cardNumber.charAt(index));
        }

        // The caret is read before setText resets it, and stays after the same number of digits
        // (past the separators before them); at the end it moves to the end of the formatted text.
        int selection = this.getSelectionStart();
        int digits = StringReplacer.replace(String.valueOf(getText()).substring(0, Math.max(selection, 0)), this.separator, "", false, 4).length();
        this.formattedText = result.toString();
        this.setText(this.formattedText);
        // Five digits before the caret with a space separator give 5 + (4 / 4) * 1 = 6, just after
        // "1234 5"; four digits give 4, before the separator.
        this.setSelection(digits == 0 ? 0 : digits + (digits - 1) / 4 * this.separator.length());
    }

    private final void setupCardLookup() {
        // Held with the lookups, so dispose (the screen leaving) also drops a value still waiting
        // out the pause.
        this.disposables.add(this.cardNumberSubject.debounce(this.debounceMillis, TimeUnit.MILLISECONDS)
                .flatMap(input -> buildHelper(this, input))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> applyLookupResult(this, pair)));
    }

    // Returns whether the card prefix changed since the last lookup, together with the prefix
    private static final Observable<Pair> buildHelper(DPayEditText instance, String input) {
        // "411111" the first time gives (true, "411111"); more digits with the same prefix give
        // (false, "411111"), so no repeat lookup.
        int minLength = instance.minLookupLength;
        if (input.length() < minLength) {
            // Clearing the prefix means retyping the same six digits later starts a fresh lookup.
            instance.previousText = "";
            Pair pair = new Pair<>(false, "");
            return Observable.just(pair);
        }

        String prefix = input.substring(0, minLength);
        Pair pair;
        if (!prefix.equals(instance.previousText)) {
            pair = new Pair<>(true, prefix);
        } else {
            pair = new Pair<>(false, prefix);
        }
        // Stored on both branches, so the next comparison is always against the latest prefix.
        instance.previousText = prefix;
        return Observable.just(pair);
    }

    private static final void applyLookupResult(DPayEditText instance, Pair pair) {
        // A changed prefix starts a lookup; an empty prefix (fewer than six digits) resets limits;
        // an unchanged prefix does nothing.
        if ((Boolean) pair.first) {
            instance.performLookup((String) pair.second);
            return;
        }

        if (((CharSequence) pair.second).length() == 0) {
            instance.refreshLimits();
        }
    }

    private final void performLookup(String cardNumber) {
        // No lookup runs until configure has given a non-empty request and checksum.
        if (this.base64Request.length() == 0 || this.checksum.length() == 0) {
            return;
        }

        // Added to disposables so dispose also cancels a lookup in flight; failures go to
        // ErrorConsumer with this view.
        this.disposables.add(CardOperations.INSTANCE.checkCardBinEligibility(this.base64Request, this.checksum, cardNumber, this.paymentFlow)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(binInfo -> applyBinInfo(this, binInfo), new ErrorConsumer(this)));
    }

    /**
     * Static adapter used as the lookup's success consumer.
     */
    private static final void applyBinInfo(DPayEditText instance, BinInfo binInfo) {
        instance.onBinInfo(binInfo);
    }

    private static final void applyLimits(DPayEditText instance) {
        instance.refreshLimits();
    }

    /**
     * Clearing disposes the debounce pipeline too and nothing subscribes it again, so after this
     * the field neither rewrites its text nor looks up.
     */
    public final void dispose() {
        this.removeTextChangedListener(this);
        this.disposables.clear();
    }

    private final void onBinInfo(BinInfo binInfo) {
        // A null result is treated like a short number: limits return to their defaults.
        if (binInfo == null) {
            this.refreshLimits();
            return;
        }

        CardListener listener = this.listener;
        if (listener != null) {
            listener.onBinInfo(binInfo);
        }

        // The listener hears first, then min and max digits come from the BIN metadata and feed
        // isLengthValid on later edits.
        this.setMaxCardNumberLength(binInfo.getBinMetaData().getMaxLength());
        this.setMinCardNumberLength(binInfo.getBinMetaData().getMinLength());
        // With a non-empty separator the maximum passes through CardLengthLimits.clamp before
        // limitLength; otherwise the digit count is applied as is.
        if (this.separator.length() >= 1) {
            ExtensionsKt.limitLength(this, CardLengthLimits.clamp(this.getMaxCardNumberLength()));
        } else {
            ExtensionsKt.limitLength(this, this.getMaxCardNumberLength());
        }
    }

    // Restores the default card number length limits
    private final void refreshLimits() {
        // The new limits count for the next edit's length check.
        this.maxCardNumberLength = LengthLimits.maxLength();
        this.minCardNumberLength = LengthLimits.minLength();
        CardListener listener = this.listener;
        if (listener != null) {
            listener.onReset();
        }
    }

    /**
     * Public entry to the prefix comparison, with the same effect on previousText.
     */
    public static Observable<Pair> createHelper(DPayEditText instance, String it) {
        return buildHelper(instance, it);
    }

    public static void update(DPayEditText instance) {
        applyLimits(instance);
    }

    /**
     * onValidationChanged follows each user edit; onBinInfo only a non-null lookup result; onReset
     * a prefix under six digits or a null result.
     */
    public interface CardListener {
        void onReset();

        void onValidationChanged(boolean isValid, boolean isAmex);

        void onBinInfo(BinInfo binInfo);
    }
}
