/*
 * Ignores its input and calls execute on the stored MenuDialogHelper with the stored
 * GetOtpRequest. It returns that result, and exceptions from execute propagate.
 */
package o;

import com.app.dream11.model.GetOtpRequest;

public final class OtpRequestFunction implements MetadataRepo {
  public final MenuDialogHelper menuDialogHelper;

  public final GetOtpRequest otpRequest;

  public OtpRequestFunction(MenuDialogHelper menuDialogHelper, GetOtpRequest getOtpRequest) {
    this.menuDialogHelper = menuDialogHelper;
    this.otpRequest = getOtpRequest;
  }

  @Override
  public final Object apply(Object input) throws Exception {
    return menuDialogHelper.execute(otpRequest);
  }
}
