/*
 * Screen that hosts group chat. On creation it sets the status bar and toolbar colours from
 * resource ids. For the GROUP_CHAT flow state it builds a group chat window fragment, hands it the
 * state and swaps it in with the state's string, while other states go to the base class. Its own
 * menu handling covers a single item, treated as back.
 */
package com.app.dream11.chat.groups;

import android.os.Bundle;
import android.view.MenuItem;

import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import o.Checks;

public final class GroupActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarColor(2131099880);
    setToolbarBackgroundColor(2131099825);
  }
  
  @Override
  public boolean shouldHideSoftInput() {
    // Reports false for this screen, telling the base activity that the soft input should not be
    // hidden here.
    return false;
  }
  
  @Override
  public boolean handleFlowState(FlowState flowState) {
    Checks.checkNotNullParameter(flowState, "flowState");
    if (flowState.getFlowState() == FlowStates.GROUP_CHAT) {
      BaseFragment window = new GroupChatWindowFragment();
      window.setFlowState(flowState);
      getFragmentHelper().replaceFragment(window, flowState.getFlowState().getString());
      return true;
    }
    return super.handleFlowState(flowState);
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Checks.checkNotNullParameter(item, "item");
    // Only this one item id is handled, by acting like the back button; any other item returns
    // false so it is not consumed here.
    if (item.getItemId() == 16908332) {
      onBackPressed();
      return true;
    } 
    return false;
  }
}
