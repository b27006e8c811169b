/*
 * Decodes the base64 request into an AuthModel, turns its customer and post-payment URLs into
 * GraphQL inputs, and returns the Observable from NetworkClient's createNetbankingOrder call. The
 * singleton holds no state, so each call depends only on its three arguments.
 */
package o;

import com.alralin.commons.AuthModel;
import com.alralin.commons.ExtensionsKt;
import com.alralin.graphql.api.CreateNetbankingOrderMutation;
import com.alralin.graphql.type.Customer;
import com.alralin.graphql.type.PaymentCallbackInput;
import com.apollographql.apollo.api.Input;

import io.reactivex.Observable;

/**
 * The net banking order request: the bank's order for the request's customer, order number and
 * amount, with the request's post-payment URLs, sent over the SDK's GraphQL client.
 */
public final class NetBankingOrderApi {
    public static final NetBankingOrderApi InstrumentAction = new NetBankingOrderApi();

    private NetBankingOrderApi() {
    }

    public static Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder> $values(String base64Request, String checksum, String bankCode) {
        AuthModel authModel = ExtensionsKt.asAuthModel(base64Request);
        // The customer id is passed as is, while phone, email and meta are wrapped as nullable
        // inputs.
        Customer customer = new Customer(authModel.getCustomer().getId(), Input.Companion.fromNullable(authModel.getCustomer().getPhone()),
                Input.Companion.fromNullable(authModel.getCustomer().getEmail()), Input.Companion.fromNullable(authModel.getCustomer().getMeta()));
        // Without a post-payment URL, both success and failure become null.
        String success = authModel.getPostPaymentUrl() == null ? null : authModel.getPostPaymentUrl().getSuccess();
        String failure = authModel.getPostPaymentUrl() == null ? null : authModel.getPostPaymentUrl().getFailure();
        // The third callback field is always sent as absent.
        PaymentCallbackInput callback = new PaymentCallbackInput(Input.Companion.fromNullable(failure), Input.Companion.fromNullable(success), Input.Companion.absent());
        // A missing order number is sent as an empty string.
        String orderNumber = authModel.getOrderNumber() == null ? "" : authModel.getOrderNumber();
        return NetworkClient.INSTANCE.getGraphQlInterface().createNetbankingOrder(customer, orderNumber, bankCode,
                authModel.getAmount(), checksum, base64Request, callback, authModel.getAccountKey(), authModel.getMerchantKey());
    }
}
