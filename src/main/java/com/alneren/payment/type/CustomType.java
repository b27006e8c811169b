package com.alneren.payment.type;

import o.ValueHolder;

/**
 * Single custom scalar: ID is carried as a Kotlin String.
 */
public enum CustomType implements ValueHolder {
    ID {
        @Override
        public String typeName() {
            return "ID";
        }

        @Override
        public String className() {
            return "kotlin.String";
        }
    }
}
