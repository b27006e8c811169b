/*
 * Extends WalletModule with accessors for several related objects and a fetchWalletDetails that
 * takes two strings. getKeylineChild exposes an ActivityWalletProvider, whose fetch takes an
 * Activity instead.
 */
package common;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.WalletDetails;

public interface WalletProvider extends WalletModule {
    EventAction performAction();

    SortedChildren getSortedChildren();

    CancelEvent getCancelEvent();

    InterceptBehaviors getInterceptBehaviors();

    BehaviorParser getBehaviorParser();

    ActivityWalletProvider getKeylineChild();

    ChildRect getChildRectWithoutConstraints();

    void fetchWalletDetails(String first, String second, ResponseListener<WalletDetails> responseListener);
}
