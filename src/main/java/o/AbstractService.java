/*
 * Abstract subclass of ServiceBase that adds no members and no behaviour.
 */
package o;

public abstract class AbstractService extends ServiceBase {
    protected AbstractService() {
    }
}
