package com.alralin.nonui

/** Checks a card number typed into DPayEditText (digits only, separators removed). */
class CardValidator(private val cardNumber: String) {

    /** Luhn checksum over the digits; any other character fails. */
    fun isValidCardNumber(): Boolean {
        if (cardNumber.isEmpty() || !cardNumber.all { it.isDigit() }) return false
        var sum = 0
        cardNumber.reversed().forEachIndexed { index, c ->
            var digit = c - '0'
            if (index % 2 == 1) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }

    companion object {
        /** American Express numbers start with 34 or 37. */
        fun isAmexCard(cardNumber: String) = cardNumber.startsWith("34") || cardNumber.startsWith("37")
    }
}
