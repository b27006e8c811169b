/*
 * Activity without a toolbar that hosts the chat image crop screen when it receives the matching
 * flow state.
 */
package com.app.dream11.chat;

import android.os.Bundle;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

public final class EditImageActivity extends BaseActivity {
  
  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    hideToolbar();
    setBlacktoolbar();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Hidden again on every resume, not only at creation.
    hideToolbar();
  }

  @Override
  public boolean handleFlowState(final FlowState flowState) {
    Boolean bool = true;
    // For a non-null state, only CHAT_SHARE_CROP_IMAGE is handled. Every other state returns false
    // without reaching the superclass, and only a null state is passed to super.
    if (flowState != null) {
      switch (flowState.getFlowState()) {
        case CHAT_SHARE_CROP_IMAGE:
          BaseFragment baseFragment = new EditChatImageFragment();
          baseFragment.setFlowState(flowState);
          // The flow state's string is used as the fragment tag.
          getFragmentHelper().replaceFragment(baseFragment, flowState.getFlowState().getString());
          break;
        default:
          bool = false;
          break;
      }
      return bool;
    }
    else return super.handleFlowState(flowState);
  }
}
