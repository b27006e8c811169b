package o;

import com.alralin.commons.AuthModel;

import java.util.HashMap;

/**
 * Gives an event tracker the base parameters every payment event starts from: the merchant's keys,
 * customer, order and amount of the request.
 */
public interface ParamsBuilder {

    HashMap<String, Object> baseParams(AuthModel authModel);

    final class Companion {
        private Companion() {
        }

        public static HashMap<String, Object> build(ParamsBuilder builder, AuthModel authModel) {
            return new HashMap<>(AlraLinAnalytics.Companion.buildMerchantParams(authModel.getMerchantKey(),
                    authModel.getAccountKey(), authModel.getCustomer().getId(), authModel.getOrderNumber(),
                    authModel.getAmount()));
        }
    }
}
