/*
 * Carries the name of an action as a single immutable value.
 */
package com.app.dream11.model

data class UPCActionEvent(val name: String)
