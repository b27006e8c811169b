/*
 * Holds a property name and enabled flag, both nullable.
 */
package com.app.dream11.model

data class Properties(val propertyName: String?, val enabled: Boolean?)
