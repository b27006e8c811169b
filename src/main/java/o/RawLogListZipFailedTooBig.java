/*
 * Single shared RawLogListResult.Failure meaning log-list.zip is too large; the private
 * constructor leaves INSTANCE as its only instance.
 */
package o;

import com.appmattus.certificatetransparency.loglist.RawLogListResult;

public final class RawLogListZipFailedTooBig extends RawLogListResult.Failure
{
    public static final RawLogListZipFailedTooBig INSTANCE;
    
    static {
        INSTANCE = new RawLogListZipFailedTooBig();
    }
    
    private RawLogListZipFailedTooBig() {
    }
    
    @Override
    public String toString() {
        return "log-list.zip is too large";
    }
}
