/*
 * Runs GraphQL operations through the interceptor chain as automatic persisted queries, first
 * without the query document. It checks the parsed response for persisted-query errors. On
 * "PersistedQueryNotFound" it sends the request once more with the document attached. On
 * "PersistedQueryNotSupported" it resends the request as it originally arrived. Any other response
 * goes straight to the caller. After dispose, responses from the first attempt are dropped.
 */
package app;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.ApolloLogger;
import com.apollographql.apollo.api.internal.Function;
import com.apollographql.apollo.api.internal.Optional;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

import java.util.List;
import java.util.concurrent.Executor;

public class PersistedQueryInterceptor implements ApolloInterceptor {
  final boolean usePersistedQueries;
  private final ApolloLogger logger;
  /**
   * Volatile because dispose and the response callback may run on different threads.
   */
  private volatile boolean disposed;

  public PersistedQueryInterceptor(ApolloLogger logger, boolean usePersistedQueries) {
    this.logger = logger;
    this.usePersistedQueries = usePersistedQueries;
  }

  @Override public void interceptAsync(final InterceptorRequest request, final ApolloInterceptorChain chain,
      Executor dispatcher, final CallBack callBack) {
    // useHttpGetMethodForQueries is set when the caller's request already asks for it or when persisted queries
    // are enabled.
    chain.proceedAsync(request.toBuilder()
            .sendQueryDocument(false)
            .autoPersistQueries(true)
            .useHttpGetMethodForQueries(request.useHttpGetMethodForQueries || usePersistedQueries)
            .build(), dispatcher, new CallBack() {
          @Override
          public void onResponse(InterceptorResponse response) {
            // Once disposed, the response is dropped and the caller gets neither onResponse nor
            // onCompleted.
            if (disposed) {
              return;
            }
            Optional<InterceptorRequest> refetchRequest = handleResponse(request, response);
            if (refetchRequest.isPresent()) {
              // The retry reports directly to the caller's callBack, so its response is not passed
              // through handleResponse again and at most one retry happens.
              chain.proceedAsync(refetchRequest.get(), dispatcher, callBack);
            } else {
              callBack.onResponse(response);
              // The caller's onCompleted is sent from here because this wrapper ignores the
              // chain's own onCompleted.
              callBack.onCompleted();
            }
          }

          @Override
          public void onFetch(FetchSourceType sourceType) {
            callBack.onFetch(sourceType);
          }

          @Override
          public void onFailure(ApolloException e) {
            callBack.onFailure(e);
          }

          @Override public void onCompleted() {
            // ignore
          }
        });
  }

  @Override public void dispose() {
    disposed = true;
  }

  Optional<InterceptorRequest> handleResponse(
      final InterceptorRequest request,
      final InterceptorResponse response) {
    // Returns absent when there is no parsed response or it has no errors. A not-found error is
    // checked before a not-supported error.
    return response.parsedResponse
        .flatMap(new Function() {
          @Override public Object apply(Object value) {
            Response data = (Response) value;
            if (data.hasErrors()) {
              if (hasPersistedQueryNotFound(data.getErrors())) {
                logger.w("GraphQL server couldn't find Automatic Persisted Query for operation name: "
                    + request.operation.name().name()
                    + " id: " + request.operation.operationId()
                );

                // On not-found, the same request is sent again with sendQueryDocument set to true.
                return Optional.of(
                    request.toBuilder()
                        .autoPersistQueries(true)
                        .sendQueryDocument(true)
                        .build()
                );
              }
              if (hasPersistedQueryNotSupported(data.getErrors())) {
                logger.e("GraphQL server doesn't support Automatic Persisted Queries");
                // Returns the request exactly as it entered interceptAsync, without the flags that
                // interceptAsync set on the first attempt.
                return Optional.of(request);
              }
            }
            return Optional.absent();
          }
        });
  }

  boolean hasPersistedQueryNotFound(List<Error> errors) {
    for (Error error : errors) {
      // The whole error message must equal the code, ignoring case; a message that only contains
      // it does not match.
      if ("PersistedQueryNotFound".equalsIgnoreCase(error.getMessage())) {
        return true;
      }
    }
    return false;
  }

  boolean hasPersistedQueryNotSupported(List<Error> errors) {
    for (Error error : errors) {
      if ("PersistedQueryNotSupported".equalsIgnoreCase(error.getMessage())) {
        return true;
      }
    }
    return false;
  }
}
