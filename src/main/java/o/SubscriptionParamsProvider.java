package o;

import com.apollographql.apollo.subscription.SubscriptionConnectionParams;

/**
 * Provider of params used to open a subscription connection
 */
public interface SubscriptionParamsProvider {

    /**
     * @return {@link SubscriptionConnectionParams} instance
     */
    SubscriptionConnectionParams params();


    /**
     * Fixed returns the same instance it was built with on every call, including null.
     */
    public class Fixed implements SubscriptionParamsProvider {

        private final SubscriptionConnectionParams params;

        public Fixed(SubscriptionConnectionParams params) {
            this.params = params;
        }

        @Override
        public SubscriptionConnectionParams params() {
            return this.params;
        }
    }

}
