/*
 * Declares an ApolloCall whose builder takes a Request2 and builds a new call.
 */
package o;

import com.apollographql.apollo.ApolloCall;

public interface ApolloRequestCall<T> extends ApolloCall<T> {
    Builder<T> builder();

    public interface Builder<T> {
        Builder<T> request(Request2 httpCall);

        ApolloRequestCall<T> build();
    }
}
