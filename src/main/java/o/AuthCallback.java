/*
 * Callback contract that takes a Bundle through handleBundle and values and an AuthError through
 * InstrumentAction, joining both inherited interfaces.
 */
package o;

import android.os.Bundle;

import com.amazon.identity.auth.device.AuthError;

public abstract interface AuthCallback
  extends Cancellable<Bundle, Bundle, AuthError>, onActivityResult
{
  public abstract void handleBundle(Bundle bundle);

  @Override
  public abstract void values(Bundle bundle);

  @Override
  public abstract void InstrumentAction(AuthError error);
}
