/*
 * Formats one byte as two lowercase hex digits, so 10 becomes "0a".
 */
package com.fentavio.storyly.util

internal object HexByteFormatter : (Byte) -> String {
    override fun invoke(byte: Byte): String {
        return "%02x".format(byte)
    }
}
