/*
 * Maps the GraphQL ID scalar to kotlin.String for Apollo's scalar type handling.
 */
package com.alneren.payment.type;

import com.apollographql.apollo.api.ScalarType;

public enum CustomType implements ScalarType {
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
