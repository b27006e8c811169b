package o;

/**
 * A queue whose poll is declared without checked exceptions.
 */
public interface PlainItemQueue<T> extends ItemQueue<T>
{
    @Override
    T poll();
}
