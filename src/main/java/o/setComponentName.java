package o;

import java.math.BigInteger;
import java.util.Enumeration;

public class setComponentName extends setSessionTokenOnHandler
{
    private MediaBrowserServiceCompat$MediaBrowserServiceImplApi26 api;

    /**
     * Builds a sequence with the constant 1, then value's bytes, then optional entries tagged 0
     * for parameter and 1 for holder. getValue relies on value's bytes being at index 1.
     */
    public setComponentName(BigInteger value, MediaBrowserServiceCompat$2 holder, onProgressUpdateSent parameter)
    {
        byte[] content = AsyncDifferConfig$Builder.Instrument(value);

        MediaBrowserServiceCompat$BrowserRoot data = new MediaBrowserServiceCompat$BrowserRoot(4);
        data.valueOf(new MediaBrowserServiceCompat$MediaBrowserServiceImplApi21$1(1L));
        data.valueOf(new hasMediaControlPermission(content));
        if (null != parameter)
        {
            data.valueOf(new VolumeProviderCompat$1(true, 0, parameter));
        }
        if (null != holder)
        {
            data.valueOf(new VolumeProviderCompat$1(true, 1, holder));
            data.valueOf(new VolumeProviderCompat$1(true, 1, holder));
        }
        api = new isEnabledNotificationListener(data);
    }

    public setComponentName(BigInteger value, onProgressUpdateSent parameter)
    {
        this(value, null, parameter);
    }

    /**
     * Wraps the given sequence as is, so getValue and getHolder expect the same layout.
     */
    public setComponentName(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26 sequence)
    {
        api = sequence;
    }

    @Override
    public MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 invoke()
    {
        return api;
    }

    /**
     * Returns the content of the first tagged entry with a matching tag, or null if none matches;
     * untagged entries are skipped.
     */
    private MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 find(int tag)
    {
        Enumeration e = api.ah$b();
        while (e.hasMoreElements())
        {
            onProgressUpdateSent p = (onProgressUpdateSent)e.nextElement();
            if (p instanceof checkExtraFields)
            {
                checkExtraFields  t = (checkExtraFields)p;
                if (t.HaptikSDK$d() == tag)
                {
                    return t.ah$a().invoke();
                }
            }
        }

        return null;
    }

    public BigInteger getValue()
    {
        // Signum 1 reads the bytes as an unsigned magnitude, so a single 0xFF byte yields 255, not
        // -1.
        return new BigInteger(1, (((MediaBrowserServiceCompat$MediaBrowserServiceImplApi21$3)api.Instrument(1)).ag$a()));
    }

    /**
     * Null when no entry carries tag 1.
     */
    public MediaBrowserServiceCompat$2 getHolder()
    {
        return (MediaBrowserServiceCompat$2)find(1);
    }
}
