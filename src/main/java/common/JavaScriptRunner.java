package common;

/**
 * Runs a script in the page a payment web view shows.
 */
public interface JavaScriptRunner {
    void runJavaScript(String javaScript);
}
