package o;

import com.appmattus.certificatetransparency.loglist.RawLogListResult;

/**
 * Stateless singleton, reached only through INSTANCE; toString holds its message.
 */
public final class MenuPresenter$Callback extends RawLogListResult.Failure
{
    public static final MenuPresenter$Callback INSTANCE;
    
    static {
        INSTANCE = new MenuPresenter$Callback();
    }
    
    private MenuPresenter$Callback() {
    }
    
    @Override
    public String toString() {
        return "log-list.zip is too large";
    }
}
