/*
 * Serializable popup name and message array; equality compares the array by reference.
 */
package com.app.dream11.model

import java.io.Serializable

data class PopupInfo(val name: String, val message: Array<String>) : Serializable
