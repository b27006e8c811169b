/*
 * Callbacks an offer flow uses to report errors, flow-state changes and offers, and to ask for
 * view setup.
 */
package o;

import com.app.dream11.model.FlowState;
import com.app.dream11.offer.OfferVm;

public interface OfferFlowListener {
  void onError(Throwable throwable);

  void onFlowState(FlowState flowState);

  void onOffer(OfferVm offerVm);

  void setupView();
}
