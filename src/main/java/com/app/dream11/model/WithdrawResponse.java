/*
 * Holds the outcome of a withdrawal call as three independent fields: a FeatureResponse of String,
 * a WalletWithdrawResponse and a TYPE of WITHDRAW or RECHARGE_AND_WITHDRAW; the accessors do no
 * checks or copying.
 */
package com.app.dream11.model;

public class WithdrawResponse {
    private FeatureResponse<String> response;
    private WalletWithdrawResponse walletWithdrawResponse;
    /**
     * Package-private, unlike the other fields, so code in com.app.dream11.model can read or set
     * it without the accessors.
     */
    TYPE type;

    public WalletWithdrawResponse getWalletWithdrawResponse() {
        return walletWithdrawResponse;
    }

    public void setWalletWithdrawResponse(WalletWithdrawResponse walletWithdrawResponse) {
        this.walletWithdrawResponse = walletWithdrawResponse;
    }

    public enum TYPE {
        WITHDRAW, RECHARGE_AND_WITHDRAW
    }

    public FeatureResponse<String> getResponse() {
        return response;
    }

    public void setResponse(FeatureResponse<String> response) {
        this.response = response;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE type) {
        this.type = type;
    }
}
