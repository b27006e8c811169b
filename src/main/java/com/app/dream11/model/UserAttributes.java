package com.app.dream11.model;

/**
 * The user's attributes beside the profile in MyProfileLiteResponse. No file reads its fields, so none
 * is declared.
 */
public class UserAttributes {
}
