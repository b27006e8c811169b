/*
 * Base for Observable subclasses that hold one upstream source, set once at construction.
 */
package o;

import io.reactivexport.Observable;
import io.reactivexport.p;

abstract class ObservableWrapper
        extends Observable
{
    protected final p source;

    ObservableWrapper(p paramSource)
    {
        this.source = paramSource;
    }
}
