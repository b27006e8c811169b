/*
 * Consumer that ignores the accepted value and calls CallbackHost.handleAccept on the held target
 * each time.
 */
package o;

public final class GetIdConsumer implements EventConsumer
{
    public final CallbackHost target;
    
    public GetIdConsumer(final CallbackHost target) {
        this.target = target;
    }
    
    @Override
    public final void accept(final Object o) {
        CallbackHost.handleAccept(this.target);
    }
}
