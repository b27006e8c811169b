package o;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;

import io.reactivex.Observable;

/**
 * Sends GraphQL operations and hands back their responses, with failures already mapped to the
 * caller's error type. {@link #reactQuery} sends a query with the React Native side's client.
 */
public interface GraphQLExecutor {
    <T> Observable<Response<T>> query(Query<? extends Operation.Data, T, ? extends Operation.Variables> query);

    <T> Observable<Response<T>> mutate(Mutation<? extends Operation.Data, T, ? extends Operation.Variables> mutation);

    <T> Observable<Response<T>> reactQuery(Query<? extends Operation.Data, T, ? extends Operation.Variables> query);
}
