/*
 * Turns a JSON tree into a typed DMockResponse. It reads the tree's "instrument" and "action"
 * string members, maps that pair through the Instrument and InstrumentAction enums to a generic
 * Type, and passes the tree and that Type to the shared Gson from GsonProvider. deserialize is the
 * getFallback entry point and hands everything to deserializeInstrument. A name that matches no
 * enum constant, or a pair with no case, gives null instead of a response; UPI with PAY_WITH_VPA
 * throws.
 */
package com.app.dream11.payment.dmock;

import com.app.dream11.react.D11PaymentManager;

import java.io.PrintStream;
import java.lang.reflect.Type;
import java.util.List;

import kotlin.NotImplementedError;

import o.CardBinInfo;
import o.CardDeleteData;
import o.DMockResponse;
import o.GsonProvider;
import o.SavedCard;
import o.UpiFetchData;
import o.WalletData;
import o.getFallback;
import o.getFitsSystemWindows;
import o.getImportantForAutofill;
import o.getLayerType;
import o.hasExplicitFocusable;

import unnamed.Instrument;
import unnamed.InstrumentAction;

public final class DMockDeserializer implements getFallback {
    @Override
    public Object deserialize(getImportantForAutofill json, Type type, getFitsSystemWindows context) {
        // The requested type and context are not used; the target type comes only from the JSON's
        // own instrument and action fields.
        return deserializeInstrument(json);
    }

    /**
     * Static, so callers can use it without a deserializer instance; returns null for a null tree,
     * when ag$a throws, or when the pair resolves to no Type.
     */
    public static DMockResponse<?> deserializeInstrument(getImportantForAutofill json) {
        String instrumentName, actionName;
        getLayerType jsonObject;

        if (null == json) {
            PrintStream printStream = System.out;
            printStream.println("Returning on null");
            return null;
        }
        try {
            // An exception here is printed and swallowed, so the caller gets null rather than a
            // propagated exception.
            jsonObject = json.ag$a();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Both members are read unconditionally, and their values must match enum constant names
        // exactly, e.g. "UPI" and "FETCH" select DMockResponse<UpiFetchData>.
        instrumentName = jsonObject.$values("instrument").ah$a();
        actionName = jsonObject.$values("action").ah$a();
        Type type = DMockDeserializer.resolveType(instrumentName, actionName);
        if (null != type) {
            // The original tree, not jsonObject, is what Gson parses against the resolved generic
            // type.
            return GsonProvider.getInstance().getGson().$values(json, type);
        }

        return null;
    }

    /**
     * Each anonymous subclass of hasExplicitFocusable exists so getType can report the full
     * parameterised DMockResponse type for the pair.
     */
    private static Type resolveType(String instrumentName, String actionName) {
        Instrument instrument = null;
        try {
            // valueOf throws IllegalArgumentException for an unknown name, which is caught so
            // instrument stays null and null is returned; a null name throws NullPointerException
            // here instead.
            instrument = Enum.valueOf(Instrument.class, instrumentName);
        } catch (IllegalArgumentException ex) {}
        if (null == instrument) {
            return null;
        }
        InstrumentAction action = null;
        try {
            action = Enum.valueOf(InstrumentAction.class, actionName);
        } catch (IllegalArgumentException ex) {}
        if (null == action) {
            return null;
        }

        switch (instrument) {
            case UPI:
                switch (action) {
                    case FETCH:
                        return new hasExplicitFocusable<DMockResponse<UpiFetchData>>() {
                        }.getType();
                    case PAY_WITH_VPA:
                        // The only pair that throws rather than returning; the error is not caught
                        // in deserializeInstrument and reaches its caller.
                        throw new NotImplementedError();
                    case PAY:
                        return new hasExplicitFocusable<DMockResponse<Object>>() {
                        }.getType();
                    case CHECK_SHOULD_SHOW_SDK:
                        return new hasExplicitFocusable<DMockResponse<D11PaymentManager.UPIApp>>() {
                        }.getType();
                    default:
                        return null;
                }
            case CARD:
                switch (action) {
                    case PAY:
                    // PAY and SAVE_AND_PAY fall through to share one untyped mapping.
                    case SAVE_AND_PAY:
                        return new hasExplicitFocusable<DMockResponse<Object>>() {
                        }.getType();
                    case FETCH_BIN_INFO:
                        return new hasExplicitFocusable<DMockResponse<CardBinInfo>>() {
                        }.getType();
                    case FETCH:
                        // Saved cards are read as a list payload.
                        return new hasExplicitFocusable<DMockResponse<List<? extends SavedCard>>>() {
                        }.getType();
                    case DELETE:
                        return new hasExplicitFocusable<DMockResponse<CardDeleteData>>() {
                        }.getType();
                    default:
                        return null;
                }
            case NET_BANKING:
                switch (action) {
                    case PAY:
                        return new hasExplicitFocusable<DMockResponse<Object>>() {
                        }.getType();
                    default:
                        return null;
                }
            case WALLET:
            // WALLET and PAY_LATER share one mapping: PAY is untyped, while FETCH, LINK and UNLINK
            // all expect WalletData.
            case PAY_LATER:
                switch (action) {
                    case PAY:
                        return new hasExplicitFocusable<DMockResponse<Object>>() {
                        }.getType();
                    case FETCH:
                    case LINK:
                    case UNLINK:
                        return new hasExplicitFocusable<DMockResponse<WalletData>>() {
                        }.getType();
                    default:
                        return null;
                }
        }
        // Reached only for an Instrument constant with no case above.
        return null;
    }
}
