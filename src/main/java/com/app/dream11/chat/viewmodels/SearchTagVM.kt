/*
 * Holds a single tag name as an immutable value with generated equality.
 */
package com.app.dream11.chat.viewmodels

data class SearchTagVM(val tagName: String)
