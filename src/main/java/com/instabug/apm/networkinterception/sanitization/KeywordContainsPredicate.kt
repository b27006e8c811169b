package com.instabug.apm.networkinterception.sanitization

/**
 * Predicate that checks if the lowercased key is one of the sanitization keywords.
 */
internal class KeywordContainsPredicate(private val keywords: List<String>) {
    /**
     * Only the key is lowercased, so keywords must already be lowercase; whole-key match, not
     * substring.
     */
    fun containsKeyword(key: String): Boolean {
        return keywords.contains(key.lowercase())
    }
}
