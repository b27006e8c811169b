/*
 * Hosts a React Native screen whose component name and callbacks come from ReactActivityRegistry.
 * onCreate attaches a UserLogLifecycleObserver, which onDestroy removes. It may also paint a white
 * window background, and it reads a screen-name extra whose key is produced by decode. For a fixed
 * set of screen names it makes the window resize with the soft keyboard before setting the status
 * bar colour. Resume, permission results and activity results are handed on to the registry, and
 * Launcher builds the intent that opens this activity.
 */
package com.garmeza.react;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.garmeza.react.utils.UserLogLifecycleObserver;
import com.facebook.react.ReactActivity;

import shared.BundleUtils;
import shared.Checks;
import shared.CipherState;
import shared.EmptyResult;
import shared.LaunchData;
import shared.MainReactActivityDelegate;
import shared.R;
import shared.ReactActivityRegistry;
import shared.TriFunction;
import shared.UserLogManager;

public class D11ReactActivity extends ReactActivity {

  public static final Launcher LAUNCHER = new Launcher((byte) 0);

  /**
   * Set in onCreate and removed from the lifecycle in onDestroy, so the same instance must be kept
   * between the two calls.
   */
  public UserLogLifecycleObserver userLogObserver;

  @Override
  public com.facebook.react.ag$a createReactActivityDelegate() {
    ReactActivityRegistry registry = ReactActivityRegistry.INSTANCE;
    // The delegate is built with the component name held by the registry, so the registry must
    // have it before the activity is created.
    com.facebook.react.ag$a delegate = new MainReactActivityDelegate(this, ReactActivityRegistry.getMainComponentName());
    int counter = flowCounter + 79;
    flowSeed = counter % 128;
    return delegate;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    int counter;
    // The key length is the target SDK version minus 28. Four ints decode to 8 chars, so a target
    // SDK outside 28..36 gives a negative or too-long length and the String constructor in decode
    // throws.
    String extraKey = decode(
        new int[]{512933684, -1619421294, 11950238, 1946934317},
        getApplicationInfo().targetSdkVersion - 28
    ).intern();

    // Passes no saved state to the superclass, so the screen starts as if newly created even after
    // a process restore.
    super.onCreate(null);
    String tag = getClass().getSimpleName();
    Checks.checkExpressionNotNull(tag, "javaClass.simpleName");
    Context applicationContext = getApplicationContext();
    // The manager is set only when the application object implements UserLogManager; otherwise the
    // observer is given null.
    UserLogManager logManager =
        applicationContext instanceof UserLogManager ? (UserLogManager) applicationContext : null;
    if (logManager != null) {
      counter = flowSeed + 33;
      flowCounter = counter % 128;
    }
    userLogObserver = new UserLogLifecycleObserver(tag, logManager);
    if (userLogObserver == null) {
      Checks.throwUninitialized("userLogLifeCycleObsr");
    }
    getLifecycle().addObserver(
        userLogObserver
    );
    // Subclasses return false here to keep their own window background.
    if (shouldSetWhiteBackground()) {
      counter = flowSeed + 17;
      flowCounter = counter % 128;
      getWindow().setBackgroundDrawableResource(R.drawable.bg_white_no_corners);
    }

    // Screens listed here resize with the soft keyboard; all others return early.
    if (!Checks.areEqual(getIntent().getStringExtra(extraKey), "GroupChatWindow")) {
      counter = flowCounter + 33;
      flowSeed = counter % 128;
      if (counter % 2 != 0) {
        throw new NullPointerException();
      }
      if (!Checks.areEqual(getIntent().getStringExtra(extraKey), "DMChatWindow")
          && !Checks.areEqual(getIntent().getStringExtra(extraKey), "AddCashPayments")
          && !Checks.areEqual(getIntent().getStringExtra(extraKey), "PrivateContest")
          && !Checks.areEqual(getIntent().getStringExtra(extraKey), "UPCTextField")) {
        counter = flowCounter + 97;
        flowSeed = counter % 128;
        if (!Checks.areEqual(getIntent().getStringExtra(extraKey), "Withdrawal")
            && !Checks.areEqual(getIntent().getStringExtra(extraKey), "MiniProfile")) {
          counter = flowCounter + 45;
          flowSeed = counter % 128;
          if (!Checks.areEqual(getIntent().getStringExtra(extraKey), "GroupInfo")) {
            counter = flowCounter + 91;
            flowSeed = counter % 128;
            if (counter % 2 != 0) {
              throw new NullPointerException();
            }
            if (!Checks.areEqual(getIntent().getStringExtra(extraKey), "CreateGroup")) {
              // Example: a screen extra of "Withdrawal" skips this block and falls through to the
              // resize mode, while an unlisted name only gets the status bar colour set here.
              Window window = getWindow();
              Checks.checkExpressionNotNull(window, "window");
              window.setStatusBarColor(getResources().getColor(R.color.black_status_bar));
              return;
            }
          }
        }
      }
    }

    // ADJUST_RESIZE shrinks the window when the keyboard opens, so inputs near the bottom stay
    // visible.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    counter = flowCounter + 9;
    flowSeed = counter % 128;
    Window window = getWindow();
    Checks.checkExpressionNotNull(window, "window");
    window.setStatusBarColor(getResources().getColor(R.color.black_status_bar));

  }

  @Override
  public void onResume() {
    int counter = flowCounter + 67;
    flowSeed = counter % 128;
    super.onResume();
    ReactActivityRegistry registry = ReactActivityRegistry.INSTANCE;
    // Called after super.onResume so the registry sees the activity once it is fully resumed.
    ReactActivityRegistry.onActivityResumed(this);
    if (counter % 2 != 0) {
      throw new ArithmeticException("/ by zero");
    }
    counter = flowCounter + 19;
    flowSeed = counter % 128;
    if (counter % 2 != 0) {
      throw new NullPointerException();
    }
  }

  @Override
  public void onPause() {
    int counter = flowCounter + 109;
    flowSeed = counter % 128;
    // Anything thrown while pausing is printed and swallowed, so the counter update after the
    // block still runs.
    try {
      super.onPause();
      if (counter % 2 != 0) {
        throw new NullPointerException();
      }
    }catch (Throwable t){
      t.printStackTrace();
    }
    counter = flowCounter + 37;
    flowSeed = counter % 128;
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
    int counter = flowCounter + 97;
    flowSeed = counter % 128;
    // Both arrays are checked before the superclass or the registry callback sees them.
    Checks.checkParameterNotNull(permissions, "permissions");
    Checks.checkParameterNotNull(grantResults, "grantResults");
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    ReactActivityRegistry registry = ReactActivityRegistry.INSTANCE;
    // The callback is optional; when the registry holds none, the result is handled only by the
    // superclass.
    TriFunction permissionCallback = ReactActivityRegistry.getPermissionResultCallback();
    if (counter % 2 != 0) {
      throw new NullPointerException();
    }
    if (permissionCallback != null) {
      permissionCallback.invoke(requestCode, permissions, grantResults);
    }
    counter = flowSeed + 79;
    flowCounter = counter % 128;
  }

  @Override
  public void onDestroy() {
    // The observer is removed after super.onDestroy, so it still receives the destroy event.
    super.onDestroy();
    if (userLogObserver == null) {
      int counter = flowCounter + 59;
      flowSeed = counter % 128;
      Checks.throwUninitialized("userLogLifeCycleObsr");
    }
    getLifecycle().removeObserver(
        userLogObserver
    );
    int counter = flowSeed + 53;
    flowCounter = counter % 128;
    if (counter % 2 == 0) {
      throw new NullPointerException();
    }
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    int counter = flowSeed + 15;
    flowCounter = counter % 128;
    super.onActivityResult(requestCode, resultCode, data);
    ReactActivityRegistry registry = ReactActivityRegistry.INSTANCE;
    // Same pattern as permission results. The intent can be null when the finished activity
    // returned no data, and it is passed through unchanged.
    TriFunction<Integer, Integer, Intent, EmptyResult> resultCallback = ReactActivityRegistry.getActivityResultCallback();
    if (resultCallback != null) {
      counter = flowCounter + 125;
      flowSeed = counter % 128;
      resultCallback.invoke(requestCode, resultCode, data);
      if (counter % 2 != 0) {
        throw new NullPointerException();
      }
    }
    counter = flowCounter + 19;
    flowSeed = counter % 128;
  }

  /**
   * The transparent subclass overrides this to return false.
   */
  public boolean shouldSetWhiteBackground() {
    int counter = flowCounter + 107;
    flowSeed = counter % 128;
    counter = flowSeed + 95;
    flowCounter = counter % 128;
    return true;
  }

  public static final class Launcher {

    private Launcher() {
    }

    public Launcher(byte marker) {
      this();
    }

    /**
     * An intentFlag of -1 means no flags are added; any other value is added as is. The LaunchData
     * is copied into the intent extras as a Bundle.
     */
    public static Intent create(final Context context, final LaunchData launchData, final int intentFlag) {
      Checks.checkParameterNotNull(context, "context");
      Intent activityIntent = new Intent(context, D11ReactActivity.class);
      if (intentFlag != -1) {
        activityIntent.addFlags(intentFlag);
      }
      activityIntent.putExtras(BundleUtils.toBundle(launchData));
      return activityIntent;
    }
  }

  /**
   * Holds 18 round keys: entries 0-15 are used by the 16 rounds in decode, and entries 16 and 17
   * by the final XOR step.
   */
  private static int[] decodeKeys;
  // Branch counters updated on each call; some parities end in a deliberate exception.
  private static int flowSeed;
  private static int flowCounter;
  static void initDecodeKeys() {
    decodeKeys = new int[]{1909108028, -1786534154, -1911443908, -491129085,
        1279879464, -1029632845, 656110167, 72640396, -1382799746, -1304337113,
        -1358740125, -2017631579, -258843116, -2112104118, -1090974383, 1948504767,
        -590693805, 184864790};
  }

  static {
    // Runs when the class loads, so the keys are in place before any onCreate can call decode.
    flowCounter = 1;
    initDecodeKeys();
    int counter = flowSeed + 111;
    flowCounter = counter % 128;
  }

  // Decodes an encrypted string with a 16-round Feistel cipher keyed by decodeKeys.
  private static java.lang.String decode(final int[] encrypted, final int outputLength) {
    // CipherState's index, left and right are shared static fields, so two decodes running
    // together would overwrite each other without this lock.
    synchronized (CipherState.LOCK) {
      char[] cipherInput = new char[4];
      // Each int yields two chars, so the 4 ints passed from onCreate fill 8 chars.
      char[] cipherOutput = new char[encrypted.length << 1];
      // The clone lets mixKeys work on a copy, so each call starts from the same stored keys.
      int[] workingKeys = decodeKeys.clone();
      CipherState.index = 0;

      while (CipherState.index < encrypted.length) {
        // Two ints form one 64-bit block: each is split into high and low 16-bit chars, then
        // rejoined as left and right. The input length must therefore be even, or index + 1 reads
        // past the end.
        cipherInput[0] = (char) (encrypted[CipherState.index] >> 16);
        cipherInput[1] = (char) encrypted[CipherState.index];
        cipherInput[2] = (char) (encrypted[CipherState.index + 1] >> 16);
        cipherInput[3] = (char) encrypted[CipherState.index + 1];
        CipherState.left = (cipherInput[0] << 16) + cipherInput[1];
        CipherState.right = (cipherInput[2] << 16) + cipherInput[3];

        CipherState.mixKeys(workingKeys);

        for (int round = 0; round < 16; ++round) {
          CipherState.right = CipherState.roundFunction(CipherState.left ^= workingKeys[round]) ^ CipherState.right;
          int swap = CipherState.left;
          CipherState.left = CipherState.right;
          CipherState.right = swap;
        }

        // Undoes the last round's swap before the two final keys are XORed in.
        int swap = CipherState.left;
        CipherState.left = CipherState.right;
        CipherState.right = swap;
        CipherState.right = swap ^ workingKeys[16];
        CipherState.left ^= workingKeys[17];
        // The unsigned shift keeps the high half from taking on sign bits when it is narrowed to a
        // char.
        cipherInput[0] = (char) (CipherState.left >>> 16);
        cipherInput[1] = (char) CipherState.left;
        cipherInput[2] = (char) (CipherState.right >>> 16);
        cipherInput[3] = (char) CipherState.right;
        CipherState.mixKeys(workingKeys);
        cipherOutput[CipherState.index << 1] = cipherInput[0];
        cipherOutput[(CipherState.index << 1) + 1] = cipherInput[1];
        cipherOutput[(CipherState.index << 1) + 2] = cipherInput[2];
        cipherOutput[(CipherState.index << 1) + 3] = cipherInput[3];
        CipherState.index += 2;
      }

      // Only the first outputLength chars are kept; a value larger than the decoded buffer throws
      // here.
      String decoded = new String(cipherOutput, 0, outputLength);
      return decoded;
    }
  }
}
