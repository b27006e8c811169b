/*
 * Converts wallet model values from the commons package into the GraphQL types sent through
 * Apollo: a Wallet enum, KYC details and an order type. Each static method treats its argument as
 * a receiver, checked under the name "<this>". The enum mappers fall back to an UNKNOWN__ constant
 * for values that have no counterpart.
 */
package common;

import com.alralin.commons.wallets.KycInfo;
import com.alralin.commons.wallets.WalletOrderType;
import com.alralin.graphql.type.KYCInfo;
import com.alralin.graphql.type.OrderTypeEnum;
import com.alralin.graphql.type.Wallet;
import com.apollographql.apollo.api.Input;

public final class WalletMappers {
    public static final Wallet toGraphQlWallet(com.alralin.commons.wallets.Wallet wallet) {
        Wallet graphQlWallet;
        ParamChecks.checkNotNull(wallet, "<this>");
        // PHONEPE and ALRALIN map to constants with a _WALLET suffix. Any other constant maps to
        // UNKNOWN__ instead of failing.
        switch (wallet) {
            case AMAZONPAY:
                graphQlWallet = Wallet.AMAZONPAY;
                break;
            case PAYTM:
                graphQlWallet = Wallet.PAYTM;
                break;
            case MOBIKWIK:
                graphQlWallet = Wallet.MOBIKWIK;
                break;
            case PHONEPE:
                graphQlWallet = Wallet.PHONEPE_WALLET;
                break;
            case ALRALIN:
                graphQlWallet = Wallet.ALRALIN_WALLET;
                break;
            default:
                graphQlWallet = Wallet.UNKNOWN__;
                break;
        }
        return graphQlWallet;
    }

    public static final KYCInfo toGraphqlKycInfo(KycInfo kycInfo) {
        ParamChecks.checkNotNull(kycInfo, "<this>");
        // Only first name, last name, date of birth and PAN are carried over; the other
        // two fields are left absent.
        String firstName = kycInfo.getFirstName();
        String lastName = kycInfo.getLastName();
        String pan = kycInfo.getPan();
        String dateOfBirth = kycInfo.getDateOfBirth();
        // Arguments follow the KYCInfo constructor order, which puts dateOfBirth before pan even
        // though pan is read first; swapping them would send the PAN in the birth-date slot.
        KYCInfo graphQlKycInfo = new KYCInfo(Input.Companion.absent(), Input.Companion.absent(), firstName, lastName, dateOfBirth, pan);
        return graphQlKycInfo;
    }

    public static final OrderTypeEnum toOrderTypeEnum(WalletOrderType walletOrderType) {
        OrderTypeEnum orderTypeEnum;
        ParamChecks.checkNotNull(walletOrderType, "<this>");
        // Only CREDIT and DEBIT have counterparts; any other order type becomes
        // OrderTypeEnum.UNKNOWN__.
        switch (walletOrderType) {
            case CREDIT:
                orderTypeEnum = OrderTypeEnum.CREDIT;
                break;
            case DEBIT:
                orderTypeEnum = OrderTypeEnum.DEBIT;
                break;
            default:
                orderTypeEnum = OrderTypeEnum.UNKNOWN__;
                break;
        }
        return orderTypeEnum;
    }
}
