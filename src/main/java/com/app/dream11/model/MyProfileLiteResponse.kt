/*
 * Pairs a MyProfile with UserAttributes in one immutable response value.
 */
package com.app.dream11.model

data class MyProfileLiteResponse(val user: MyProfile, val userAttributes: UserAttributes)
