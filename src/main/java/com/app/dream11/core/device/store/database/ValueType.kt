package com.app.dream11.core.device.store.database

/** The type of a value kept in the preference store, which tells a reader how to decode it. */
enum class ValueType {
    BOOLEAN,
    INT,
    FLOAT,
    STRING,
    LONG,
}
