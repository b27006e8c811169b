/*
 * Builds the RefreshToken GraphQL mutation for Apollo's runtime and reads its reply. The
 * constructor wraps the token in Variables, which feeds the request body both as a key-value map
 * and through a marshaller that writes the one string. Replies go through
 * SimpleOperationResponseParser, which uses Data.Mapper for the nullable refreshToken object and
 * RefreshToken.read for its two strings. Each response type keeps one RESPONSE_FIELDS table, and
 * its reader and marshaller index it in the same order. Every parse overload ends in the
 * BufferedSource form, and every composeRequestBody overload delegates to
 * OperationRequestBodyComposer.
 */
package com.alneren.core;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/** Trades the stored refresh token for a new access token. */
public final class RefreshTokenMutation implements Mutation<RefreshTokenMutation.Data, RefreshTokenMutation.Data, RefreshTokenMutation.Variables> {
    public static final String OPERATION_ID = "";

    /**
     * Minified once when the class loads. The $refreshToken variable must match the key that
     * Variables writes, and the selected fields must match the RESPONSE_FIELDS tables of Data and
     * RefreshToken, or values would be sent or read under the wrong name.
     */
    public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            "mutation RefreshToken($refreshToken: String!) {\n"
                    + "  refreshToken(refreshToken: $refreshToken) {\n"
                    + "    __typename\n"
                    + "    accessToken\n"
                    + "  }\n"
                    + "}");

    /**
     * OperationName has a single method, so a lambda returning the operation's name implements it.
     */
    public static final OperationName OPERATION_NAME = () -> "RefreshToken";

    private final Variables variables;

    /**
     * The Variables are built once and never replaced, so every request composed from this
     * instance carries the same token.
     */
    public RefreshTokenMutation(String refreshToken) {
        this.variables = new Variables(refreshToken);
    }

    @Override
    public String operationId() {
        return OPERATION_ID;
    }

    @Override
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    /**
     * Data is both the raw and the wrapped data type here, so no conversion is needed.
     */
    @Override
    public Data wrapData(Data data) {
        return data;
    }

    @Override
    public Variables variables() {
        return variables;
    }

    @Override
    public ResponseFieldMapper<Data> responseFieldMapper() {
        return new Data.Mapper();
    }

    @Override
    public OperationName name() {
        return OPERATION_NAME;
    }

    /**
     * The other three parse overloads funnel into this one. Passing this operation lets the parser
     * reach its field mapper.
     */
    @Override
    public Response<Data> parse(BufferedSource source, ScalarTypeAdapters adapters) throws IOException {
        return SimpleOperationResponseParser.parse(source, this, adapters);
    }

    @Override
    public Response<Data> parse(ByteString byteString, ScalarTypeAdapters adapters) throws IOException {
        // An okio Buffer is itself a BufferedSource, so bytes take the same parsing path once
        // copied into one.
        return parse(new Buffer().write(byteString), adapters);
    }

    @Override
    public Response<Data> parse(BufferedSource source) throws IOException {
        return parse(source, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public Response<Data> parse(ByteString byteString) throws IOException {
        return parse(byteString, ScalarTypeAdapters.DEFAULT);
    }

    /**
     * The flag pair false, true is the default. The three-argument overload forwards its own two
     * flags in these same positions.
     */
    @Override
    public ByteString composeRequestBody(ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, false, true, adapters);
    }

    @Override
    public ByteString composeRequestBody() {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
    }

    @Override
    public ByteString composeRequestBody(boolean autoPersistQueries, boolean withQueryDocument, ScalarTypeAdapters adapters) {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, adapters);
    }

    /**
     * valueMap and marshaller must both use the key "refreshToken" so that the value binds to
     * $refreshToken in QUERY_DOCUMENT.
     */
    public static final class Variables extends Operation.Variables {
        private final String refreshToken;

        Variables(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        @Override
        public Map<String, Object> valueMap() {
            // A LinkedHashMap keeps insertion order, so the map iterates in a stable order.
            Map<String, Object> values = new LinkedHashMap<>();
            values.put("refreshToken", refreshToken);
            return values;
        }

        @Override
        public InputFieldMarshaller marshaller() {
            return writer -> writer.writeString("refreshToken", refreshToken);
        }
    }

    public static final class Data implements Operation.Data {
        /**
         * The argument map does not hold a literal. It holds the nested map from variable(), whose
         * "kind": "Variable" entry makes the argument refer to the operation's refreshToken
         * variable. The true flag marks the field as nullable.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forObject("refreshToken", "refreshToken",
                        Collections.singletonMap("refreshToken", (Object) variable("refreshToken")), true, Collections.emptyList())
        };

        private final RefreshToken refreshToken;

        public Data(RefreshToken refreshToken) {
            this.refreshToken = refreshToken;
        }

        public RefreshToken refreshToken() {
            return refreshToken;
        }

        @Override
        public ResponseFieldMarshaller marshaller() {
            // When no object came back, this writes null for the field. Otherwise it hands the
            // nested fields to RefreshToken's own marshaller.
            return writer -> writer.writeObject(RESPONSE_FIELDS[0], refreshToken == null ? null : refreshToken.marshaller());
        }

        /**
         * Builds the reference map used in RESPONSE_FIELDS. A new map is made for each call.
         */
        private static Map<String, Object> variable(String name) {
            Map<String, Object> reference = new LinkedHashMap<>();
            reference.put("kind", "Variable");
            reference.put("variableName", name);
            return reference;
        }

        public static final class Mapper implements ResponseFieldMapper<Data> {
            @Override
            public Data map(ResponseReader reader) {
                // readObject calls RefreshToken::read on a nested reader. Because the field is
                // optional, a JSON null gives a Data whose refreshToken() is null.
                return new Data(reader.readObject(RESPONSE_FIELDS[0], RefreshToken::read));
            }
        }
    }

    public static final class RefreshToken {
        /**
         * __typename is marked required (false) while accessToken is optional (true), so
         * accessToken() can return null.
         */
        static final ResponseField[] RESPONSE_FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("accessToken", "accessToken", null, true, Collections.emptyList())
        };

        private final String typename;
        private final String accessToken;

        public RefreshToken(String typename, String accessToken) {
            this.typename = typename;
            this.accessToken = accessToken;
        }

        public String accessToken() {
            return accessToken;
        }

        /**
         * Writes in table order: index 0 is __typename and index 1 is accessToken, the same
         * indices that read uses.
         */
        ResponseFieldMarshaller marshaller() {
            return writer -> {
                writer.writeString(RESPONSE_FIELDS[0], typename);
                writer.writeString(RESPONSE_FIELDS[1], accessToken);
            };
        }

        /**
         * Reads both strings in table order straight into the constructor, with no null check on
         * either.
         */
        static RefreshToken read(ResponseReader reader) {
            return new RefreshToken(reader.readString(RESPONSE_FIELDS[0]), reader.readString(RESPONSE_FIELDS[1]));
        }
    }
}
