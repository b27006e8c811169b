/*
 * Builds text that joins a message with a description of a throwable, for debug, warn and error
 * calls that return nothing. getThrowableString chooses the description. It gives null when there
 * is no throwable, and a fixed no-network note when an UnknownHostException appears anywhere in
 * the cause chain. Otherwise it gives the stack trace while logStackTraces is set, or only the
 * throwable's message when it is not.
 */
package o;

import android.text.TextUtils;
import android.util.Log;

import java.net.UnknownHostException;

import org.checkerframework.dataflow.qual.Pure;

public final class ExoPlayerLog {

  private static boolean logStackTraces = true;

  // Builds the message with the indented throwable details; callers discard the result.
  @Pure
  private static String buildMessage(String message, Throwable throwable) {
    String throwableString = getThrowableString(throwable);
    String result = message;
    if (!TextUtils.isEmpty(throwableString)) {
      // Indents each later line of the description by two spaces, so "a\nb" becomes "a\n  b" under
      // the message.
      String indented = throwableString.replace("\n", "\n  ");
      result = new StringBuilder(String.valueOf(message).length() + 3 + String.valueOf(indented).length()).append(message).append("\n  ").append(indented).append('\n').toString();
    }
    return result;
  }

  @Pure
  public static void debug(String message, Throwable throwable) {
    buildMessage(message, throwable);
  }

  @Pure
  public static String getThrowableString(Throwable throwable) {
    if (throwable == null)
      return null;
    // This check comes before the stack trace branch, so a host lookup failure shows the short
    // note rather than a full trace.
    if (isCausedByUnknownHost(throwable))
      return "UnknownHostException (no network)";
    if (logStackTraces)
      return Log.getStackTraceString(throwable).trim().replace("\t", "    ");
    return throwable.getMessage();
  }

  @Pure
  private static boolean isCausedByUnknownHost(Throwable throwable) {
    // Follows getCause links until one is an UnknownHostException or the chain ends at null.
    while (throwable != null) {
      if (throwable instanceof UnknownHostException)
        return true;
      throwable = throwable.getCause();
    }
    return false;
  }

  @Pure
  public static void error(String message, Throwable throwable) {
    buildMessage(message, throwable);
  }

  @Pure
  public static void warn(String message, Throwable throwable) {
    buildMessage(message, throwable);
  }
}
