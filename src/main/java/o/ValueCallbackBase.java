package o;

/**
 * The base ValueCallbackListener extends; EventsFactory casts the service provider's value callback
 * to it.
 */
public interface ValueCallbackBase {
}
