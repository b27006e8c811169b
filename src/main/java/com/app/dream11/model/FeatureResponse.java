package com.app.dream11.model;

/**
 * A feature's response carrying a value of type T (WithdrawResponse's response). No file reads its
 * fields, so none is declared.
 */
public class FeatureResponse<T> {
}
