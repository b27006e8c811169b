/*
 * Turns Apollo queries and mutations into RxJava Observables that fail whenever a response carries
 * any GraphQL error. query and mutate build their call with the first client factory and
 * reactQuery with the second. All three go through toResult and execute, which adapt the call with
 * Rx2Apollo, map transport failures, and pass each response through toStream and getError. The
 * resulting stream then passes through handleError, which may replace the throwable using the
 * handler. Apart from the two factories and the handler, the only state is the fixed key strings
 * set in the constructor.
 */
package o;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloClient;
import com.apollographql.apollo.ApolloMutationCall;
import com.apollographql.apollo.ApolloQueryCall;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.exception.ApolloHttpException;
import com.garmeza.infra.graphql.models.GraphQLError;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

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
    /**
     * Invoked with the operation on every query and mutate call, so each call gets a client from
     * the factory rather than a stored one.
     */
    private final Function1<Operation<?, ?, ?>, ApolloClient> apolloFactory;
    private final Function1<Operation<?, ?, ?>, ApolloClient> reactApolloFactory;
    /**
     * Not checked in the constructor; handleError treats null as "keep the original throwable".
     */
    private final Function1<Throwable, Q> errorHandler;
    /**
     * Lookup keys for the error's custom attributes ("status", "error") and for the nested error
     * map (the rest).
     */
    private final String statusKey;
    private final String errorKey;
    private final String msgCodeKey;
    private final String msgTextKey;
    private final String msgTitleKey;
    private final String msgActionTitleKey;
    private final String codeKey;
    private final String messageKey;
    /**
     * Fallback text used when MsgText is missing or not a String and "message" is blank.
     */
    private final String defaultErrorMessage;

    /**
     * The unchecked casts only narrow the wildcard types so the factories and handler can be
     * invoked directly.
     */
    public ApolloRequestExecutor(Function1<? super Operation<?, ?, ?>, ApolloClient> createApolloClient, Function1<? super Operation<?, ?, ?>, ApolloClient> createReactApolloClient, Function1<? super Throwable, ? extends Q> started) {
        Checks.checkParameter(createApolloClient, "createApolloClient");
        Checks.checkParameter(createReactApolloClient, "createReactApolloClient");
        this.apolloFactory = (Function1<Operation<?, ?, ?>, ApolloClient>) createApolloClient;
        this.reactApolloFactory = (Function1<Operation<?, ?, ?>, ApolloClient>) createReactApolloClient;
        this.errorHandler = (Function1<Throwable, Q>) started;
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

    /**
     * Captures the call so the operation name is still available when a transport failure is
     * mapped.
     */
    private static <T> Function<Throwable, ObservableSource<? extends Response<T>>> errorTransformFor(ApolloCall<T> call) {
        return (e) -> mapError(call, e);
    }

    /**
     * An ApolloHttpException becomes a GraphQLError of its message, HTTP code and operation name,
     * for example (msg, 500, "GetUser"). Any other throwable is re-emitted unchanged.
     */
    private static final ObservableSource mapError(ApolloCall call, Throwable it) {
        Checks.checkParameter(call, "$call");
        Checks.checkParameter(it, "it");
        String operationName = call.operation().name().name();
        Observable policy;
        if (it instanceof ApolloHttpException) {
            ApolloHttpException e = (ApolloHttpException) it;
            String message = e.message();
            Checks.checkExpression(message, "it.message()");
            policy = Observable.error((Throwable) (new GraphQLError(message, e.code(), operationName)));
        } else {
            policy = Observable.error(it);
        }

        return (ObservableSource) policy;
    }

    /**
     * Applied after execute, so it sees both the mapped HTTP errors and the GraphQLErrors raised
     * by toStream.
     */
    private final <T> Function<Throwable, ObservableSource<? extends Response<T>>> errorTransform() {
        ApolloRequestExecutor executor = this;
        return (e) -> {
            return handleError(executor, e);
        };
    }

    /**
     * The stream always stays failed: the handler can only swap the throwable. A null result keeps
     * the original one.
     */
    private static final ObservableSource handleError(ApolloRequestExecutor this$0, Throwable it) {
        Checks.checkParameter(this$0, "this$0");
        Checks.checkParameter(it, "it");
        Function1 handler = this$0.errorHandler;
        if (handler != null) {
            Throwable e = (Throwable) handler.invoke(it);
            if (e != null) {
                it = e;
            }
        }

        return (ObservableSource) Observable.error(it);
    }

    @Override
    public <T> Observable<Response<T>> query(Query<? extends Operation.Data, T, ? extends Operation.Variables> query) {
        Checks.checkParameter(query, "query");
        // The operation is passed to the factory before the call is built from the returned
        // client.
        ApolloQueryCall result = apolloFactory.invoke(query).query(query);
        Checks.checkExpression(result, "createApolloClient(query).query(query)");
        // Order matters here. execute has already mapped HTTP failures to GraphQLError, so the
        // error handler receives that model rather than the raw ApolloHttpException.
        Observable policy = toResult((ApolloCall) result).onErrorResumeNext(errorTransform());
        Checks.checkExpression(policy, "mapToObservableFailOnErr\u2026xt(mapErrorToHostModel())");
        return policy;
    }

    @Override
    public <T> Observable<Response<T>> mutate(Mutation<? extends Operation.Data, T, ? extends Operation.Variables> mutation) {
        Checks.checkParameter(mutation, "mutation");
        // Mutations use the same factory as query, not the react one.
        ApolloMutationCall instance = apolloFactory.invoke(mutation).mutate(mutation);
        Checks.checkExpression(instance, "createApolloClient(mutation).mutate(mutation)");
        Observable policy = toResult((ApolloCall) instance).onErrorResumeNext(errorTransform());
        Checks.checkExpression(policy, "mapToObservableFailOnErr\u2026xt(mapErrorToHostModel())");
        return policy;
    }

    @Override
    public <T> Observable<Response<T>> reactQuery(Query<? extends Operation.Data, T, ? extends Operation.Variables> query) {
        Checks.checkParameter(query, "query");
        // Differs from query only in taking the client from reactApolloFactory.
        ApolloQueryCall result = reactApolloFactory.invoke(query).query(query);
        Checks.checkExpression(result, "createReactApolloClient(query).query(query)");
        Observable policy = toResult((ApolloCall) result).onErrorResumeNext(errorTransform());
        Checks.checkExpression(policy, "mapToObservableFailOnErr\u2026xt(mapErrorToHostModel())");
        return policy;
    }

    /**
     * Always passes allowErrors=false, so every error that has a status gets its nested details
     * read. In this class execute is reached only through here.
     */
    private final <T> Observable<Response<T>> toResult(ApolloCall<T> call) {
        return execute(call, false);
    }

    private final <T> Observable<Response<T>> execute(ApolloCall<T> call, boolean allowErrors) {
        ApolloRequestExecutor executor = this;
        // onErrorResumeNext sits before flatMap, so only failures of the Apollo call itself reach
        // mapError. GraphQLErrors emitted from flatMap bypass it.
        Observable policy = Rx2Apollo.from(call).onErrorResumeNext(errorTransformFor(call)).flatMap((res) -> {
            return mapResponse(executor, allowErrors, res);
        });
        Checks.checkExpression(policy, "from(call)\n             \u2026Error(res, allowErrors) }");
        return policy;
    }

    private static final ObservableSource mapResponse(ApolloRequestExecutor this$0, boolean allowErrors, Response res) {
        Checks.checkParameter(this$0, "this$0");
        Checks.checkParameter(res, "res");
        return (ObservableSource) this$0.toStream(res, allowErrors);
    }

    /**
     * Returns null when the errors list is null or empty. toGraphQLError builds a value in both of
     * its branches, so the loop stops at the first entry. With two errors, only the first is
     * converted.
     */
    public final <T> GraphQLError getError(Response<T> tResponse, boolean allowErrors) {
        Checks.checkParameter(tResponse, "tResponse");
        List<Error> list = tResponse.errors();
        GraphQLError e = null;
        if (list != null && !((Collection) list).isEmpty()) {
            Iterator<Error> iterator = list.iterator();
            do {
                if (!iterator.hasNext()) {
                    return e;
                }
                e = toGraphQLError(iterator.next(), tResponse.operation().name().name(), allowErrors);
            } while (e == null);

        }
        return e;
    }

    /**
     * A response with any error becomes an error signal and its data is dropped. A response
     * without errors is emitted unchanged.
     */
    private final <T> ObservableSource<Response<T>> toStream(Response<T> tResponse, boolean allowErrors) {
        GraphQLError e = getError(tResponse, allowErrors);
        ObservableSource helper;
        if (e != null) {
            Observable policy = Observable.error((Throwable) e);
            Checks.checkExpression(policy, "{\n            Observable\u2026ror(errorModel)\n        }");
            helper = (ObservableSource) policy;
        } else {
            Observable policy = Observable.just(tResponse);
            Checks.checkExpression(policy, "just(tResponse)");
            helper = (ObservableSource) policy;
        }

        return helper;
    }

    /**
     * Builds a {@link GraphQLError} from the status and error details found in the
     * error's extensions, or from its message when no status is present.
     */
    private final GraphQLError toGraphQLError(Error result, String operationName, boolean allowErrors) {
        // The custom attributes map holds the error's extension keys. Without a "status" key the
        // error falls back to the message-only form at the end.
        Map<String, Object> map = result.getCustomAttributes();
        if (!map.isEmpty() && map.containsKey(statusKey)) {
            Object statusValue = map.get(statusKey);
            String message = null;
            Number number;
            // Only a BigDecimal status is accepted. Any other type, such as the string "403",
            // leaves statusCode at 0. BigDecimal 403 gives 403 via intValue.
            if (statusValue instanceof BigDecimal) {
                number = (BigDecimal) statusValue;
            } else {
                number = null;
            }

            int statusCode;
            if (number != null) {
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
                // "error" must itself be a Map. Otherwise the code, action title and message are
                // all left empty while the status is still reported.
                Object errorValue = map.get(errorKey);
                Map errorMap;
                if (errorValue instanceof Map) {
                    errorMap = (Map) errorValue;
                } else {
                    errorMap = null;
                }

                if (errorMap != null) {
                    // MsgCode is the starting code. A non-blank "code" entry overrides it further
                    // down.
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

                    // MsgText is a fallback only. A non-blank "message" entry wins over it.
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

                    // Example: MsgCode "E1" with code "AUTH_01" gives "AUTH_01". If code is "  "
                    // or missing, "E1" is kept.
                    if (!StringsKt.isBlank((CharSequence) code)) {
                        errorCode = code;
                    }

                    Object messageValue = errorMap.get(messageKey);
                    if (messageValue instanceof String) {
                        message = (String) messageValue;
                    }

                    if (message != null) {
                        messageOrEmpty = message;
                    }

                    // Example: message "Denied" is used as is. If message is blank and MsgText is
                    // absent, defaultErrorMessage is used.
                    errorMessage = !StringsKt.isBlank((CharSequence) messageOrEmpty) ? messageOrEmpty : text;
                } else {
                    // Missing nested error map: the status survives but the other fields are empty
                    // strings.
                    errorCode = "";
                    actionTitle = "";
                    errorMessage = "";
                }
            } else {
                // Reached only when allowErrors is true and the status is not 403, which toResult
                // never requests.
                errorCode = "";
                actionTitle = "";
                errorMessage = "";
            }

            // The argument order differs from the HTTP form in mapError: the operation name comes
            // first here.
            return new GraphQLError(operationName, statusCode, errorCode, actionTitle, errorMessage);
        } else {
            // No status key: status 0, empty code and action title, and Apollo's own error message
            // as text.
            return new GraphQLError(operationName, 0, "", "", result.getMessage());
        }
    }
}
