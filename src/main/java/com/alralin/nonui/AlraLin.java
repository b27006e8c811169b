/*
 * Static facade that hands out five shared operation singletons (wallet, card, UPI, net banking
 * and pay later) and handles SDK setup and teardown. init takes the Application and runs three
 * steps in order: Widgets initialization, the Bootstrap load, then UPI setup with the same
 * application. wipe clears stored preferences through a SharedPreferencesStorage built on the
 * given context.
 */
package com.alralin.nonui;

import android.app.Application;
import android.content.Context;

import com.alralin.commons.storage.SharedPreferencesStorage;

import internal.Bootstrap;
import internal.Checks;
import internal.Widgets;

public final class AlraLin {

    /**
     * These fields hold the INSTANCE singletons, so each getter returns the same object on every
     * call.
     */
    private static final WalletOps wallet = WalletOps.INSTANCE;
    private static final CardOps card = CardOps.INSTANCE;
    private static final UpiOps upi = UpiOps.INSTANCE;
    private static final NetBankingOps netBanking = NetBankingOps.INSTANCE;
    private static final PayLaterOps payLater = PayLaterOps.INSTANCE;

    public static final WalletOps getWallet() {
        return AlraLin.wallet;
    }

    public static final CardOps getCard() {
        return AlraLin.card;
    }

    public static final UpiOps getUpi() {
        return AlraLin.upi;
    }

    public static final NetBankingOps getNetBanking() {
        return AlraLin.netBanking;
    }

    public static final PayLaterOps getPayLater() {
        return AlraLin.payLater;
    }

    /**
     * Initializes the SDK.
     */
    public static final void init(Application application) {
        Checks.checkNotNull(application, "application");

        Widgets.INSTANCE.initialize(application);
        Bootstrap.Companion.load(application);

        AlraLin.upi.init(application);
    }

    /**
     * Clears the SDK's stored preferences.
     *
     * @param context context of the application instance
     */
    public static final void wipe(Context context) {
        Checks.checkNotNull(context, "context");
        new SharedPreferencesStorage(context).clear();
    }

}
