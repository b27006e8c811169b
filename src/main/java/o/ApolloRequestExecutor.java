package o;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.exception.ApolloHttpException;
import com.garmeza.infra.graphql.models.GraphQLError;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Runs Apollo queries and mutations and maps failures to {@link GraphQLError}.
 *
 * Two kinds of failure are handled:
 * 1. Exceptions raised by the call; an {@link ApolloHttpException} becomes a
 *    {@link GraphQLError} carrying its message and HTTP code.
 * 2. GraphQL errors returned inside a response; their extensions are read to
 *    build a {@link GraphQLError}.
 *
 * Any resulting error can additionally be transformed by the error handler
 * passed to the constructor.
 */
public final class ApolloRequestExecutor<Q extends Throwable> implements GraphQLExecutor {
    private final Transform<Operation<?, ?, ?>, GraphQLClient> apolloFactory;
    private final Transform<Operation<?, ?, ?>, GraphQLClient> reactApolloFactory;
    private final Transform<Throwable, Q> errorHandler;
    private final String statusKey;
    private final String errorKey;
    private final String msgCodeKey;
    private final String msgTextKey;
    private final String msgTitleKey;
    private final String msgActionTitleKey;
    private final String codeKey;
    private final String messageKey;
    private final String defaultErrorMessage;

    public ApolloRequestExecutor(Transform<? super Operation<?, ?, ?>, GraphQLClient> createApolloClient, Transform<? super Operation<?, ?, ?>, GraphQLClient> createReactApolloClient, Transform<? super Throwable, ? extends Q> started) {
        Checks.checkParameter(createApolloClient, "createApolloClient");
        Checks.checkParameter(createReactApolloClient, "createReactApolloClient");
        this.apolloFactory = (Transform<Operation<?, ?, ?>, GraphQLClient>) createApolloClient;
        this.reactApolloFactory = (Transform<Operation<?, ?, ?>, GraphQLClient>) createReactApolloClient;
        this.errorHandler = (Transform<Throwable, Q>) started;
        this.statusKey = "status";
        this.errorKey = "error";
        this.msgCodeKey = "MsgCode";
        this.msgTextKey = "MsgText";
        this.msgTitleKey = "MsgTitle";
        this.msgActionTitleKey = "MsgActionTitle";
        this.codeKey = "code";
        this.messageKey = "message";
        this.defaultErrorMessage = "Something went wrong, please try again";
    }

    private static <T> ErrorTransform<Throwable, ResponseStream<? extends Response2<T>>> errorTransformFor(ApolloCall<T> call) {
        return (e) -> mapError(call, e);
    }

    private static final ResponseStream mapError(ApolloCall call, Throwable it) {
        Checks.checkParameter(call, "$call");
        Checks.checkParameter(it, "it");
        String operationName = call.operation().name().name();
        ResultSingle policy;
        // An HTTP failure becomes a GraphQLError with the HTTP code and operation name; any other
        // Throwable is passed through unchanged.
        if (it instanceof ApolloHttpException) {
            ApolloHttpException e = (ApolloHttpException) it;
            String message = e.message();
            Checks.checkExpression(message, "it.message()");
            policy = ResultSingle.error((Throwable) (new GraphQLError(message, e.code(), operationName)));
        } else {
            policy = ResultSingle.error(it);
        }

        return (ResponseStream) policy;
    }

    private final <T> ErrorTransform<Throwable, ResponseStream<? extends Response2<T>>> errorTransform() {
        ApolloRequestExecutor executor = this;
        return (e) -> {
            return handleError(executor, e);
        };
    }

    private static final ResponseStream handleError(ApolloRequestExecutor this$0, Throwable it) {
        Checks.checkParameter(this$0, "this$0");
        Checks.checkParameter(it, "it");
        Transform handler = this$0.errorHandler;
        // The handler is not checked in the constructor and may be null; a null handler, or a
        // handler returning null, keeps the original error.
        if (handler != null) {
            Throwable e = (Throwable) handler.invoke(it);
            if (e != null) {
                it = e;
            }
        }

        return (ResponseStream) ResultSingle.error(it);
    }

    @Override
    public <T> ResultSingle<Response2<T>> query(Query<? extends Operation.Data, T, ? extends Operation.Variables> query) {
        Checks.checkParameter(query, "query");
        QueryRequest result = apolloFactory.invoke(query).query(query);
        Checks.checkExpression(result, "createApolloClient(query).query(query)");
        // This second fallback wraps the whole chain, so HTTP-mapped errors, other call failures
        // and GraphQL errors from the response all pass through the error handler.
        ResultSingle policy = toResult((ApolloCall) result).onErrorResumeNext(errorTransform());
        Checks.checkExpression(policy, "mapToObservableFailOnErr\u2026xt(mapErrorToHostModel())");
        return policy;
    }

    @Override
    public <T> ResultSingle<Response2<T>> mutate(Mutation<? extends Operation.Data, T, ? extends Operation.Variables> mutation) {
        Checks.checkParameter(mutation, "mutation");
        // Mutations use the same client factory as query.
        MutationRequest instance = apolloFactory.invoke(mutation).mutate(mutation);
        Checks.checkExpression(instance, "createApolloClient(mutation).mutate(mutation)");
        ResultSingle policy = toResult((ApolloCall) instance).onErrorResumeNext(errorTransform());
        Checks.checkExpression(policy, "mapToObservableFailOnErr\u2026xt(mapErrorToHostModel())");
        return policy;
    }

    @Override
    public <T> ResultSingle<Response2<T>> reactQuery(Query<? extends Operation.Data, T, ? extends Operation.Variables> query) {
        Checks.checkParameter(query, "query");
        // reactQuery differs from query only in using the client from the second factory.
        QueryRequest result = reactApolloFactory.invoke(query).query(query);
        Checks.checkExpression(result, "createReactApolloClient(query).query(query)");
        ResultSingle policy = toResult((ApolloCall) result).onErrorResumeNext(errorTransform());
        Checks.checkExpression(policy, "mapToObservableFailOnErr\u2026xt(mapErrorToHostModel())");
        return policy;
    }

    private final <T> ResultSingle<Response2<T>> toResult(ApolloCall<T> call) {
        return execute(call, false);
    }

    private final <T> ResultSingle<Response2<T>> execute(ApolloCall<T> call, boolean allowErrors) {
        ApolloRequestExecutor executor = this;
        // The error fallback sits before map, so only failures of the call itself get HTTP
        // mapping; errors raised by toStream for GraphQL errors in a response skip mapError.
        ResultSingle policy = CallSource.from(call).onErrorResumeNext(errorTransformFor(call)).map((res) -> {
            return mapResponse(executor, allowErrors, res);
        });
        Checks.checkExpression(policy, "from(call)\n             \u2026Error(res, allowErrors) }");
        return policy;
    }

    private static final ResponseStream mapResponse(ApolloRequestExecutor this$0, boolean allowErrors, Response2 res) {
        Checks.checkParameter(this$0, "this$0");
        Checks.checkParameter(res, "res");
        return (ResponseStream) this$0.toStream(res, allowErrors);
    }

    public final <T> GraphQLError getError(Response2<T> tResponse, boolean allowErrors) {
        Checks.checkParameter(tResponse, "tResponse");
        List<ErrorItem> list = tResponse.errors();
        GraphQLError e = null;
        // A null or empty error list yields null, which toStream treats as success.
        if (list != null && !((Collection) list).isEmpty()) {
            Iterator<ErrorItem> iterator = list.iterator();
            // toGraphQLError never returns null, so the first error item alone decides the result
            // and the rest are not read.
            do {
                if (!iterator.hasNext()) {
                    return e;
                }
                e = toGraphQLError(iterator.next(), tResponse.operation().name().name(), allowErrors);
            } while (e == null);

        }
        return e;
    }

    private final <T> ResponseStream<Response2<T>> toStream(Response2<T> tResponse, boolean allowErrors) {
        GraphQLError e = getError(tResponse, allowErrors);
        ResponseStream helper;
        if (e != null) {
            ResultSingle policy = ResultSingle.error((Throwable) e);
            Checks.checkExpression(policy, "{\n            Observable\u2026ror(errorModel)\n        }");
            helper = (ResponseStream) policy;
        } else {
            ResultSingle policy = ResultSingle.just(tResponse);
            Checks.checkExpression(policy, "just(tResponse)");
            helper = (ResponseStream) policy;
        }

        return helper;
    }

    /**
     * Builds a {@link GraphQLError} from the status and error details found in the
     * error's extensions, or from its message when no status is present.
     */
    private final GraphQLError toGraphQLError(ErrorItem result, String operationName, boolean allowErrors) {
        Map<String, Object> map = result.getExtensions();
        if (!map.isEmpty() && map.containsKey(statusKey)) {
            Object statusValue = map.get(statusKey);
            String message = null;
            Number number;
            // Only a BigDecimal status is read; any other type, including Integer, gives status 0.
            if (statusValue instanceof BigDecimal) {
                number = (BigDecimal) statusValue;
            } else {
                number = null;
            }

            int statusCode;
            if (number != null) {
                // intValue truncates any fraction, so a status of 403.9 becomes 403.
                statusCode = number.intValue();
            } else {
                statusCode = 0;
            }

            String messageOrEmpty = "";
            String errorCode;
            String errorMessage;
            String actionTitle;
            // When errors are allowed, only a 403 status is read in detail
            if (!allowErrors || statusCode == 403) {
                Object errorValue = map.get(errorKey);
                Map errorMap;
                if (errorValue instanceof Map) {
                    errorMap = (Map) errorValue;
                } else {
                    errorMap = null;
                }

                if (errorMap != null) {
                    Object msgCode = errorMap.get(msgCodeKey);
                    if (msgCode instanceof String) {
                        errorCode = (String) msgCode;
                    } else {
                        errorCode = null;
                    }

                    if (errorCode == null) {
                        errorCode = "";
                    }

                    Object msgText = errorMap.get(msgTextKey);
                    String text;
                    if (msgText instanceof String) {
                        text = (String) msgText;
                    } else {
                        text = null;
                    }

                    if (text == null) {
                        text = defaultErrorMessage;
                    }

                    errorMap.get(msgTitleKey);
                    Object msgActionTitle = errorMap.get(msgActionTitleKey);
                    if (msgActionTitle instanceof String) {
                        actionTitle = (String) msgActionTitle;
                    } else {
                        actionTitle = null;
                    }

                    if (actionTitle == null) {
                        actionTitle = "";
                    }

                    Object codeValue = errorMap.get(codeKey);
                    String code;
                    if (codeValue instanceof String) {
                        code = (String) codeValue;
                    } else {
                        code = null;
                    }

                    if (code == null) {
                        code = "";
                    }

                    // A non-blank "code" replaces MsgCode, so MsgCode "E1" with code "AUTH" gives
                    // "AUTH".
                    if (!TextChecks.isBlank((CharSequence) code)) {
                        errorCode = code;
                    }

                    Object messageValue = errorMap.get(messageKey);
                    if (messageValue instanceof String) {
                        message = (String) messageValue;
                    }

                    if (message != null) {
                        messageOrEmpty = message;
                    }

                    // A non-blank "message" wins over MsgText; without either the default message
                    // is used.
                    errorMessage = !TextChecks.isBlank((CharSequence) messageOrEmpty) ? messageOrEmpty : text;
                } else {
                    // An "error" entry that is missing or not a Map leaves code, action title and
                    // message empty, but the status is kept.
                    errorCode = "";
                    actionTitle = "";
                    errorMessage = "";
                }
            } else {
                errorCode = "";
                actionTitle = "";
                errorMessage = "";
            }

            return new GraphQLError(operationName, statusCode, errorCode, actionTitle, errorMessage);
        } else {
            // Without a status in the extensions the error gets status 0, empty code and action
            // title, and the error item's own message.
            return new GraphQLError(operationName, 0, "", "", result.getMessage());
        }
    }
}
