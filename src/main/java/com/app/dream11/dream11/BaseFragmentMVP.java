package com.app.dream11.dream11;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.model.ErrorModel;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;

import java.io.Serializable;

import common.BasePresenter;
import common.CipherState;
import common.LoadInstanceIds;
import common.PerformanceCommonParams;
import common.ProgressController;
import common.StreamObservable;

import io.reactivex.disposables.Disposable;

public abstract class BaseFragmentMVP<T> extends BaseFragment implements BasePresenter.FlowStateResultListener {

  // T - A data type of data returned by presenter which will be used to update UI in this fragment
  // and this will map exactly with presenter's generic type

  private static final String FLOW_STATE = "flowState";
  ViewDataBinding binding;
  BasePresenter<T> presenter;
  Disposable disposable;
  ProgressController progressable;
  private Disposable dataDisposable;
  // Shared counters whose parity drives the checks spread over this class.
  private static int slotB = 1;
  private static int slotA = 0;
  // Table and width used by decode().
  private static char cipherWidth = '\u0003';
  private static char[] cipherTable = {};

  /**
   * onCreate is called by the android framework when the fragment is created and performs the
   * fragment's initial configuration.
   *
   * @param savedInstanceState
   **/
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    progressable = new ProgressController(getContext());
    progressable.setCancelable(false);
    updateFlowStateIfNull(savedInstanceState);
    presenter = getPresenter();
    setPerformanceCommonParamsToPresenter();
    this.binding = null;
    int i = slotA + 43;
    slotB = i % 128;
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  public void setPerformanceCommonParamsToPresenter(){
    int i = slotA + 43;
    slotB = i % 128;
    if (shouldTrackPerformanceEvents()) {
      presenter.setPerformanceCommonParams(new PerformanceCommonParams(LoadInstanceIds.forComponent(getLoadInstanceIdComponentName()), getPrevScreenNameFromFlowState(), getActiveScreenName()));
      int i2 = slotA + 85;
      slotB = i2 % 128;
    }
  }

  /**
   * Restores the flow state from the saved bundle when the fragment does not have one yet.
   *
   * @param savedInstanceState
   */
  private void updateFlowStateIfNull(Bundle savedInstanceState) {
    int i = slotB + 107;
    slotA = i % 128;
    if (savedInstanceState != null && savedInstanceState
        .getSerializable(FLOW_STATE) instanceof FlowState) {
      int i2 = slotB + 17;
      slotA = i2 % 128;
      FlowState currentFlowState = getFlowState();
      if (i2 % 2 != 0) {
        int crash = 51 / 0;
      }
      if (currentFlowState == null) {
        setFlowState((FlowState) savedInstanceState.getSerializable(FLOW_STATE));
      }
    }
  }

  /**
   * onCreateView() is called to tell the fragment to instantiate user interface view hierarchy
   * associated with this fragment. This method also initialize Data Binding and do post Presenter
   * default initialization
   *
   * @param inflater  inflates the widget & it is an instance of {@link LayoutInflater}.
   * @param container parent view for this fragment. It is an instance of {@link ViewGroup}.
   * @param savedInstanceState saved state of the fragment, if any.
   * @return The root view of this fragment.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    int i = slotA + 75;
    slotB = i % 128;
    boolean encodeWithDataBinding = i % 2 == 0;
    if (binding == null) {
      int i2 = slotA + 71;
      slotB = i2 % 128;
      this.binding =
          (ViewDataBinding)DataBindingUtil.inflate(inflater, getFragmentLayout(), container, false);
      this.binding.setLifecycleOwner(this);
      encodeWithDataBinding = i2 % 2 != 0;
    }
    presenter.setFlowStateForResultListener(this);
    dataDisposable = presenter.onCreateView(this::onDataViewEvent);
    updateFlowStateIfNull(savedInstanceState);
    rootView = binding.getRoot();
    postViewCreated(encodeWithDataBinding, savedInstanceState);
    presenter.onStart(getFlowState());
    postPresenterStart();
    return rootView;
  }

  /**
   * Saves the current flow state so that it can be restored when the fragment is recreated.
   * @param outState bundle in which the state is saved.
   */
  @Override
  public void onSaveInstanceState(Bundle outState) {
    int i = slotB + 45;
    slotA = i % 128;
    if (outState != null) {
      int i2 = slotB + 57;
      slotA = i2 % 128;
      outState.putSerializable(FLOW_STATE, getFlowState());
      if (i2 % 2 != 0) {
        int length = ((Object[]) null).length;
      }
    }
    super.onSaveInstanceState(outState);
  }

  /**
   * onDestroyView() is called when the view hierarchy associated with this fragment is being removed and cleans up operations that can result in memory leaks if left unnecessarily executed.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    try {
      presenter.setFlowStateForResultListener(null);
      if (!(this.dataDisposable == null) && !this.dataDisposable.isDisposed()) {
        int i = slotB + 89;
        slotA = i % 128;
        this.dataDisposable.dispose();
        int i2 = slotA + 19;
        slotB = i2 % 128;
      }
    } catch (Exception e) {
      this.dataDisposable = null;
      e.printStackTrace();
    }
    presenter.unsubscribe();
    this.rootView = null;
  }

  /** It is Called when the Fragment is visible to the user and actively running. */
  @Override
  public void onStart() {
    int i = slotB + 1;
    slotA = i % 128;
    super.onStart();
    int i2 = slotB + 99;
    slotA = i2 % 128;
    if (i2 % 2 != 0) {
      int crash = 85 / 0;
    }
  }

  /**
   * Called when the fragment is no longer resumed.
   */
  @Override
  public void onPause() {
    int i = slotA + 9;
    slotB = i % 128;
    super.onPause();
    presenter.onPause();
    disposable.dispose();
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Called when the fragment becomes visible and starts interacting with the user.
   */
  @Override
  public void onResume() {
    super.onResume();
    showToolBar();
    this.disposable =
        presenter.onResume(this::onFlowStateChange, this::onPageVMUpdate, this::onError,
            this::onSuccessMessage, this::onWarningMessage, this::showHideProgressBar,
            this::onViewEvent);
    int i = slotB + 111;
    slotA = i % 128;
  }

  /**
   * Called when the fragment is no longer started.
   */
  @Override
  public void onStop() {
    int i = slotB + 63;
    slotA = i % 128;
    super.onStop();
    if (i % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    int i2 = slotA + 43;
    slotB = i2 % 128;
  }

  /**
   * It shows and hides progress based on the boolean condition.
   * @param willShow Boolean to decide its visibility.
   */
  public void showHideProgressBar(Boolean willShow) {
    if (willShow) {
      int i = slotA + 29;
      slotB = i % 128;
      progressable.show();
      if (i % 2 == 0) {
        int length = ((Object[]) null).length;
      }
    } else {
      progressable.hide();
    }
    int i2 = slotA + 123;
    slotB = i2 % 128;
    if (i2 % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * Will set the progress message.
   * @param message Message to be set.
   */
  protected void setProgressbarMessage(String message) {
    int i = slotA + 25;
    slotB = i % 128;
    progressable.setMessage(message);
    int i2 = slotB + 77;
    slotA = i2 % 128;
  }

  /**
   * It is a Universal Callback for showing error on screen.
   * @param errorModel Model to show the error.
   */
  public void onError(ErrorModel errorModel) {
    int i = slotB + 43;
    slotA = i % 128;
    showError(rootView, errorModel);
    int i2 = slotB + 25;
    slotA = i2 % 128;
    if (i2 % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  /**
   * @return returns the root binding of this fragment.
   */
  public ViewDataBinding getRootBinding() {
    int i = slotA + 59;
    slotB = i % 128;
    ViewDataBinding rootBinding = binding;
    int i2 = slotA + 39;
    slotB = i2 % 128;
    return rootBinding;
  }

  /**
   * used to perform action depending upon new Flowstate
   * @param flowState New flowState
   */
  public void onFlowStateChange(FlowState flowState) {
    int i = slotA + 97;
    slotB = i % 128;
    getBaseActivity().performFlowOperation(flowState);
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    int i2 = slotB + 15;
    slotA = i2 % 128;
    if (i2 % 2 != 0) {
      int crash = 27 / 0;
    }
  }

  /**
   * used to show success snackbar
   * @param message success message to be shown
   */
  public void onSuccessMessage(String message) {
    int i = slotA + 43;
    slotB = i % 128;
    showSnackBar(binding.getRoot(), "", message, i % 2 != 0);
  }

  /**
   * It show snackbar with warning message.
   * @param warningMessage Warning message to be shown.
   */
  public void onWarningMessage(String warningMessage) {
    int i = slotB + 15;
    slotA = i % 128;
    showWarningSnackBar(binding.getRoot(), "", warningMessage);
    int i2 = slotB + 95;
    slotA = i2 % 128;
  }

  /**
   * onDestroy() is called by the system to notify a Fragment it is no longer being used.
   */
  @Override
  public void onDestroy() {
    int i = slotB + 99;
    slotA = i % 128;
    presenter.onDestroy();
    this.presenter = null;
    this.binding = null;
    super.onDestroy();
    if (i % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  @Override
  public View getRootView() {
    int i = slotB + 13;
    slotA = i % 128;
    View rootView = this.rootView;
    int i2 = slotA + 61;
    slotB = i2 % 128;
    if (i2 % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return rootView;
  }

  /**
   * used to provide layout of the view
   * @return returns layout ID of root view
   */
  public abstract int getFragmentLayout();

  /**
   * used to update UI data according to updated data in page view model
   * @param data data in page view model
   */
  public abstract void onPageVMUpdate(T data);

  /**
   * used to perform actions upon page selection
   */
  public void onPageSelected() {
    int i = slotB + 39;
    slotA = i % 128;
  }

  /**
   * used to perform actions upon page unselection
   */
  public void onPageUnselected() {
    int i = slotB + 47;
    slotA = i % 128;
  }

  /**
   * used to provide the presenter of this fragment
   * @return returns the presenter
   */
  public abstract BasePresenter<T> getPresenter();

  /**
   * flag used for performance tracking
   * @return true or false for tracking events
   */
  public boolean shouldTrackPerformanceEvents(){
    int i = slotB + 55;
    slotA = i % 128;
    return i % 2 != 0;
  }

  /**
   * provides active screen name where data of this framgent will be loaded
   * @return active screen name
   */
  public String getLoadInstanceIdComponentName(){
    int i = slotA + 69;
    slotB = i % 128;
    String activeScreenName = getActiveScreenName();
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
    return activeScreenName;
  }

  /**
   * provides source from where current screen is being opened
   * @return returns the previous screen name or source screen name
   */
  public String getPrevScreenNameFromFlowState(){
    Serializable source = (Serializable) getFlowState().getExtras().get("sources");
    FlowState sourceFlowState = (FlowState) getFlowState().getExtras().get("sourcestate");
    if (sourceFlowState != null && !TextUtils.isEmpty(sourceFlowState.getFlowState().getString())) {
      return sourceFlowState.getFlowState().getString();
    }
    if (source != null) {
      int i = slotB + 77;
      slotA = i % 128;
      boolean isSourceEmpty = TextUtils.isEmpty(source.toString());
      if (i % 2 != 0) {
        int length = ((Object[]) null).length;
      }
      if (!isSourceEmpty) {
        int i2 = slotA + 7;
        slotB = i2 % 128;
        return source.toString();
      }
    }
    if (getArguments() != null && getArguments().containsKey(decode(new char[]{},
        (byte) (105 - (ViewConfiguration.getPressedStateDuration() >> 16)),
        TextUtils.lastIndexOf("", '0', 0) + 7).intern())) {
      int i3 = slotA + 93;
      slotB = i3 % 128;
      return requireArguments().getString(decode(new char[]{},
          (byte) (Gravity.getAbsoluteGravity(0, 0) + 105),
          android.os.Process.getGidForName("") + 7).intern());
    }
    return getDefaultSource();
  }

  // Decodes a string that is stored in encoded form.
  private static String decode(char[] encoded, byte offset, int length) {
    String result;
    synchronized (CipherState.LOCK) {
      char[] table = cipherTable;
      char width = cipherWidth;
      char[] decoded = new char[length];
      int pairedLength;
      if (length % 2 != 0) {
        pairedLength = length - 1;
        decoded[pairedLength] = (char) (encoded[pairedLength] - offset);
      } else {
        pairedLength = length;
      }
      if (pairedLength > 1) {
        CipherState.index = 0;
        while (CipherState.index < pairedLength) {
          CipherState.first = encoded[CipherState.index];
          CipherState.second = encoded[CipherState.index + 1];
          if (CipherState.first == CipherState.second) {
            decoded[CipherState.index] = (char) (CipherState.first - offset);
            decoded[CipherState.index + 1] = (char) (CipherState.second - offset);
          } else {
            CipherState.firstRow = CipherState.first / width;
            CipherState.firstColumn = CipherState.first % width;
            CipherState.secondRow = CipherState.second / width;
            CipherState.secondColumn = CipherState.second % width;
            if (CipherState.firstColumn == CipherState.secondColumn) {
              CipherState.firstRow = (CipherState.firstRow + width - 1) % width;
              CipherState.secondRow = (CipherState.secondRow + width - 1) % width;
              int firstIndex = CipherState.firstRow * width + CipherState.firstColumn;
              int secondIndex = CipherState.secondRow * width + CipherState.secondColumn;
              decoded[CipherState.index] = table[firstIndex];
              decoded[CipherState.index + 1] = table[secondIndex];
            } else if (CipherState.firstRow == CipherState.secondRow) {
              CipherState.firstColumn = (CipherState.firstColumn + width - 1) % width;
              CipherState.secondColumn = (CipherState.secondColumn + width - 1) % width;
              int firstIndex = CipherState.firstRow * width + CipherState.firstColumn;
              int secondIndex = CipherState.secondRow * width + CipherState.secondColumn;
              decoded[CipherState.index] = table[firstIndex];
              decoded[CipherState.index + 1] = table[secondIndex];
            } else {
              int firstIndex = CipherState.firstRow * width + CipherState.secondColumn;
              int secondIndex = CipherState.secondRow * width + CipherState.firstColumn;
              decoded[CipherState.index] = table[firstIndex];
              decoded[CipherState.index + 1] = table[secondIndex];
            }
          }
          CipherState.index += 2;
        }
      }
      for (int i = 0; i < length; i++) {
        decoded[i] ^= 0x359a;
      }
      result = new String(decoded);
    }
    return result;
  }

  /**
   * provides default source when no source is available
   */
  public String getDefaultSource() {
    int i = slotA + 81;
    slotB = i % 128;
    int i2 = slotB + 117;
    slotA = i2 % 128;
    if (i2 % 2 != 0) {
      int crash = 15 / 0;
    }
    return "";
  }

  /**
   * performs operation on page view model when there is some event generated from its child view model
   */
  @Deprecated
  public void onViewEvent(Object event) {
    int i = slotB + 123;
    slotA = i % 128;
  }
  /**
   * performs operation on page view model when there is some event generated from its child view model
   */
  public void onDataViewEvent(Object event) {
    int i = slotB + 125;
    slotA = i % 128;
    if (i % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  public void postViewCreated(boolean isViewCreated, Bundle savedInstanceState){
    int i = slotB + 21;
    slotA = i % 128;
    if (i % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  public void postPresenterStart(){
    int i = slotA + 19;
    slotB = i % 128;
    if (i % 2 == 0) {
      int length = ((Object[]) null).length;
    }
  }

  @Override
  public void postFlowStateResult(FlowStateResult flowStateResult) {
    int i = slotB + 3;
    slotA = i % 128;
    getBaseActivity().setResultAndFinish(flowStateResult);
    if (i % 2 != 0) {
      int length = ((Object[]) null).length;
    }
    int i2 = slotB + 113;
    slotA = i2 % 128;
    if (i2 % 2 != 0) {
      int length = ((Object[]) null).length;
    }
  }

  @Override
  public StreamObservable<FlowStateResult> postFlowStateForGettingResult(FlowState flowState) {
    int i = slotB + 125;
    slotA = i % 128;
    StreamObservable<FlowStateResult> postFlowStateForResult = getBaseActivity().performFlowOperationForResult(flowState);
    int i2 = slotA + 9;
    slotB = i2 % 128;
    return postFlowStateForResult;
  }
}
