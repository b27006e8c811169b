package o;

public class setNullable extends setSessionTokenOnHandler {
    NavArgument argument;
    NavArgument$Builder builder;
    getDefaultValue defaultValue;

    /**
     * Returns an existing instance unchanged, converts any other non-null value into a sequence,
     * and maps null to null.
     */
    public static setNullable from(Object obj) {
        if (obj instanceof setNullable) {
            return (setNullable) obj;
        }
        if (obj != null) {
            return new setNullable(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26.valueOf(obj));
        }
        return null;
    }

    // An optional untagged first element, followed by elements tagged 0 and 1
    private setNullable(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26 from) {
        int i;
        // At most three elements are allowed: the untagged one plus tags 0 and 1.
        if (from.ag$a() > 3) {
            throw new IllegalArgumentException("Bad sequence size: " + from.ag$a());
        }
        // If the first element is already tagged, parsing starts at index 0 and argument stays
        // null.
        if (from.Instrument(0) instanceof checkExtraFields) {
            i = 0;
        } else {
            this.argument = NavArgument.values(from.Instrument(0));
            i = 1;
        }
        while (i != from.ag$a()) {
            checkExtraFields tagged = checkExtraFields.from((Object) from.Instrument(i));
            // Tags 0 and 1 may come in either order. A repeated tag overwrites the earlier value,
            // and any other tag number throws.
            if (tagged.getTagNumber() == 0) {
                this.defaultValue = getDefaultValue.fromTagged(tagged, false);
            } else if (tagged.getTagNumber() == 1) {
                this.builder = NavArgument$Builder.Instrument(tagged, false);
            } else {
                throw new IllegalArgumentException("Bad tag number: " + tagged.getTagNumber());
            }
            i++;
        }
    }

    public static setNullable fromTagged(checkExtraFields obj, boolean explicit) {
        return from(MediaBrowserServiceCompat$MediaBrowserServiceImplApi26.Instrument(obj, explicit));
    }

    @Override
    public MediaBrowserServiceCompat$MediaBrowserServiceImplApi26$1 invoke() {
        // Rebuilds the elements in the order argument, tag 0, tag 1, skipping null fields. A
        // capacity of 3 matches the parse limit.
        MediaBrowserServiceCompat$BrowserRoot browserRoot = new MediaBrowserServiceCompat$BrowserRoot(3);
        if (this.argument != null) {
            browserRoot.valueOf(this.argument);
        }
        if (this.defaultValue != null) {
            browserRoot.valueOf(new VolumeProviderCompat$1(false, 0, this.defaultValue));
        }
        if (this.builder != null) {
            browserRoot.valueOf(new VolumeProviderCompat$1(false, 1, this.builder));
        }
        return new isEnabledNotificationListener(browserRoot);
    }
}
