/*
 * Flattens an AuthModel into a string-keyed map of request parameters, with a fixed website source
 * tag.
 */
package o;

import com.alralin.commons.AuthModel;

import java.util.HashMap;
import java.util.Map;

public interface AuthParams {

    public final class Mapper {
        public static HashMap<String, Object> toMap(AuthParams authParams, AuthModel authModel) {
            // Both arguments are checked before any map is built, so a null argument fails before
            // any getter runs.
            ParameterChecks.checkNotNull(authParams, "this");
            ParameterChecks.checkNotNull(authModel, "authModel");
            Map hashMap = new HashMap();
            hashMap.put("merchantKey", authModel.getMerchantKey());
            hashMap.put("accountKey", authModel.getAccountKey());
            hashMap.put("userID", authModel.getCustomer().getId());
            String orderNumber = authModel.getOrderNumber();
            // A missing order number is sent as an empty string, not a null value.
            if (orderNumber == null) {
                orderNumber = "";
            }
            hashMap.put("merchantOrderId", orderNumber);
            hashMap.put("amount", authModel.getAmount());
            hashMap.put("appVersionSource", "website");
            return (HashMap) hashMap;
        }
    }
}
