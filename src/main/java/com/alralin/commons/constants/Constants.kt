package com.alralin.commons.constants

object Constants {

    object ErrorMessages {
        /** The message of error FE005: the wallet does not support the operation. */
        fun unsupported(operation: String, wallet: String) = "$operation is not supported for $wallet"
    }
}
