/*
 * Single-method contract taking three messages, an option, an icon resource id and a setNext
 * callback.
 */
package o;

public interface setCompletedNormally {
    void process(String incomingText, String clientMessage, String serverMessage, String option,
            int iconResourceId, setNext callback);
}
