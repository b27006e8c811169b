/*
 * Wraps one UserInfo value in a property named like its type.
 */
package com.app.dream11.model

import o.UserInfo

data class MyProfile(val UserInfo: UserInfo)
