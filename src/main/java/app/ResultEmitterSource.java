/*
 * Producer that is handed a ResultEmitter to signal through and may throw any Exception.
 */
package app;

public interface ResultEmitterSource {
    void accept(ResultEmitter emitter) throws Exception;
}
