package com.app.dream11.model;

/**
 * The wallet's answer to a withdrawal (WithdrawResponse's walletWithdrawResponse). No file reads
 * its fields, so none is declared.
 */
public class WalletWithdrawResponse {
}
