/*
 * Holds a flag, a consent debug configuration and a text value, each exposed only through a
 * getter.
 */
package o;

public class ConsentState {

  private boolean flag;
  private ConsentDebugConfig config;
  private String  text ;

  public boolean isFlag() {
    return flag;
  }


  public ConsentDebugConfig getConfig() {
    return config;
  }

  public final String getText() {
    return text;
  }


}
