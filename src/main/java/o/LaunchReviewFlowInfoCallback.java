/*
 * Callback whose InstrumentAction hands its TaskCompletionSource to the option's
 * isActiveNetworkMetered value, when one is set, then reports onGetLaunchReviewFlowInfo to
 * negateExact with no arguments.
 */
package o;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

class LaunchReviewFlowInfoCallback extends incrementExact {
  final setOption option;
  final negateExact callback;
  final TaskCompletionSource taskSource;

  LaunchReviewFlowInfoCallback(setOption setoption, negateExact negateexact, TaskCompletionSource taskCompletionSource) {
    this.option = setoption;
    this.callback = negateexact;
    this.taskSource = taskCompletionSource;
  }

  @Override // o.incrementExact
  public void InstrumentAction(Bundle bundle) throws RemoteException {
    isActiveNetworkMetered metered = this.option.InstrumentAction;
    // A null value skips only the hand-off; the report below still runs.
    if (metered != null) {
      metered.$values(this.taskSource);
    }
    this.callback.InstrumentAction("onGetLaunchReviewFlowInfo", new Object[0]);
  }
}
