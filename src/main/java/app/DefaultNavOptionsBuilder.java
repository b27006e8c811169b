/*
 * Subclass of NavOptionsBuilder that adds nothing and keeps its inherited behaviour.
 */
package app;

public class DefaultNavOptionsBuilder extends NavOptionsBuilder {
}
