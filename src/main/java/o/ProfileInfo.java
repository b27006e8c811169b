/*
 * Holds the data for one profile entry: id, picture, user type, several texts, a handler, follow
 * input data, tracking ids, a position index and an enabled flag. Getters return the stored
 * fields, while tryInitialize, getResLabel and getIconName derive position-based results from
 * index and enabled, the last two through PositionLabels. Every accessor also updates the static
 * counters branchState and branchSeed, which all instances share without locking; each update adds
 * an odd number to a value of the other parity. The second constructor picks defaults by bit mask
 * and delegates to the first.
 */
package o;

import android.view.ViewConfiguration;

import androidx.databinding.ObservableField;

import com.app.dream11.core.service.graphql.api.type.UserType;

public final class ProfileInfo {
    /**
     * Only the low 16 bits of this key reach each decoded char, because transform casts the XOR
     * result to char.
     */
    private static long xorKey = -4515998183837084831L;
    // Opaque-predicate counters: branchState stays even and branchSeed odd, so the faulting branches never run.
    private static int branchState = 0;
    private static int branchSeed = 1;

    private final int id;

    private final String profilePic;

    private final UserType userType;

    private final String subTitle;

    private final String teamName;

    private final String description;

    private final String title;

    private final ProfileItemHandler handler;

    private final FollowUnFollowInputData followUnFollowInputData;

    private final String sessionId;

    private final String loadInstanceId;

    private final String caption;

    private final String eventName;

    private final boolean enabled;

    private final int index;

    private boolean initialized;

    private final ObservableField<String> observableTitle;

    public ProfileInfo(int id, String profilePic, UserType userType, String subTitle, String teamName, String description, String title, ProfileItemHandler handler, FollowUnFollowInputData followUnFollowInputData, String sessionId, String loadInstanceId, String caption, String eventName, boolean enabled, int index) {

        // These checks run before any field is assigned; userType, subTitle, description, title
        // and sessionId are not checked.
        ParameterChecks.checkNotNull(profilePic, "profilePic");

        ParameterChecks.checkNotNull(teamName, "teamName");

        ParameterChecks.checkNotNull(handler, "mHandler");

        ParameterChecks.checkNotNull(followUnFollowInputData, "followUnFollowInputData");

        ParameterChecks.checkNotNull(loadInstanceId, "loadInstanceId");

        ParameterChecks.checkNotNull(caption, transform(new char[]{}, 34939 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());

        ParameterChecks.checkNotNull(eventName, "eventName");

        this.id = id;
        this.profilePic = profilePic;
        this.userType = userType;
        this.subTitle = subTitle;
        this.teamName = teamName;
        this.description = description;
        this.title = title;
        this.handler = handler;
        this.followUnFollowInputData = followUnFollowInputData;
        this.sessionId = sessionId;
        this.loadInstanceId = loadInstanceId;
        this.caption = caption;
        this.eventName = eventName;
        this.enabled = enabled;
        this.index = index;
        this.observableTitle = new ObservableField<>(profilePic);
    }

    // Fills in default values for the arguments whose bits are set in mask.
    public ProfileInfo(int id, String profilePic, UserType userType, String subTitle, String teamName, String description, String title, ProfileItemHandler handler, FollowUnFollowInputData followUnFollowInputData, String sessionId, boolean unusedFlag, String loadInstanceId, String caption, String eventName, boolean enabled, int index, int mask) {
        // Bits 0x800, 0x1000, 0x2000 and 0x4000 select defaults for loadInstanceId, caption,
        // eventName and enabled; other bits are not read. For example, mask 0x2800 passes "" for
        // loadInstanceId and eventName and keeps the given caption and enabled.
        this(id, profilePic, userType, subTitle, teamName, description, title, handler, followUnFollowInputData, sessionId,
                emptyIfDefault(loadInstanceId, (mask & 0x800) != 0, 71),
                emptyIfDefault(caption, (mask & 0x1000) != 0, 115),
                (mask & 0x2000) != 0 ? "" : eventName,
                falseIfDefault(enabled, (mask & 0x4000) != 0),
                index);
    }

    /**
     * Returns value unchanged unless useDefault is set; on the default path it also writes
     * branchSeed + step into branchState, and since both steps (71, 115) and branchSeed are odd,
     * branchState stays even.
     */
    private static String emptyIfDefault(String value, boolean useDefault, int step) {
        if (!useDefault) {
            return value;
        }
        branchState = (branchSeed + step) % 128;
        return "";
    }

    /**
     * On the default path branchSeed becomes branchState + 105, which is odd because branchState
     * is even.
     */
    private static boolean falseIfDefault(boolean value, boolean useDefault) {
        if (!useDefault) {
            return value;
        }
        branchSeed = (branchState + 105) % 128;
        return false;
    }

    public final int getId() {
        // The counter is updated before the parity test, so the test reads the fresh value: odd
        // branchSeed plus 49 is even and the field is returned.
        branchState = (branchSeed + 49) % 128;
        int i2 = id;
        if (branchState % 2 != 0) {
            int i3 = 72 / 0;
        }
        return i2;
    }

    public final String getProfilePic() {
        branchState = (branchSeed + 61) % 128;
        String str = profilePic;
        if (branchState % 2 != 0) {
            ((ProfileInfo) null).superHashCode();
        }
        return str;
    }

    public final UserType getUserType() {
        branchSeed = (branchState + 81) % 128;
        UserType userType2 = userType;
        if (branchSeed % 2 == 0) {
            int i2 = 52 / 0;
        }
        return userType2;
    }

    public final String getSubTitle() {
        branchSeed = (branchState + 125) % 128;
        String str = subTitle;
        if (branchSeed % 2 == 0) {
            int i = 64 / 0;
        }
        return str;
    }

    public final String getTeamName() {
        // Two chained updates: branchSeed becomes even + 49, which is odd, then branchState
        // becomes odd + 73, which is even, so the test after them is false.
        branchSeed = (branchState + 49) % 128;
        String str = teamName;
        branchState = (branchSeed + 73) % 128;
        if (branchState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public final ProfileItemHandler getHandler() {
        branchSeed = (branchState + 21) % 128;
        ProfileItemHandler result = handler;
        if (branchSeed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        branchState = (branchSeed + 93) % 128;
        if (branchState % 2 != 0) {
            ((ProfileInfo) null).superHashCode();
        }
        return result;
    }

    public final String getTitle() {
        branchSeed = (branchState + 33) % 128;
        String str = title;
        if (branchSeed % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public final String getDescription() {
        branchSeed = (branchState + 111) % 128;
        String str = description;
        branchState = (branchSeed + 75) % 128;
        if (branchState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public final String getSessionId() {
        branchSeed = (branchState + 5) % 128;
        String str = sessionId;
        if (branchSeed % 2 == 0) {
            ((ProfileInfo) null).superHashCode();
        }
        // This second write replaces branchSeed after the test; branchState + 119 is odd, so later
        // accessors still see an odd seed.
        branchSeed = (branchState + 119) % 128;
        return str;
    }

    public final FollowUnFollowInputData getFollowUnFollowInputData() {
        branchSeed = (branchState + 9) % 128;
        FollowUnFollowInputData r0 = followUnFollowInputData;
        if (branchSeed % 2 == 0) {
            int i = 73 / 0;
        }
        branchState = (branchSeed + 5) % 128;
        return r0;
    }

    public final String getCaption() {
        branchSeed = (branchState + 75) % 128;
        String str = caption;
        branchState = (branchSeed + 83) % 128;
        if (branchState % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public final String getEventName() {
        branchSeed = (branchState + 95) % 128;
        String str = eventName;
        if (branchSeed % 2 == 0) {
            int i = 6 / 0;
        }
        return str;
    }

    public final String getLoadInstanceId() {
        branchState = (branchSeed + 65) % 128;
        String str = loadInstanceId;
        // This write replaces the one two lines up, so later accessors see branchSeed + 59.
        branchState = (branchSeed + 59) % 128;
        return str;
    }

    /**
     * Returns true at most once per instance: only when disabled, not yet initialized and index
     * below 2. Example: a disabled item with index 1 returns true on the first call and false
     * afterwards, while an enabled item always returns false and never sets initialized.
     */
    public final boolean tryInitialize() {
        boolean z = false;
        if (!this.enabled) {
            branchSeed = (branchState + 55) % 128;
            if (branchSeed % 2 == 0) {
                boolean z2 = initialized;
                ((ProfileInfo) null).superHashCode();
                if (z2) {
                    return z;
                }
            } else if (initialized) {
                return z;
            }
            // Set even when index is 2 or more, so a later call returns false without looking at
            // index again.
            initialized = true;
            if (index < 2) {
                branchSeed = (branchState + 49) % 128;
                z = true;
            }
        }
        return z;
    }

    public final String getResLabel() {
        branchSeed = (branchState + 83) % 128;
        boolean z2 = this.enabled;
        if (branchSeed % 2 == 0) {
            int i = 42 / 0;
        }
        // Disabled items get PositionLabels.resLabel for the one-based position, so index 0 asks
        // for 1; enabled items fall through to an empty string.
        if (!z2) {
            PositionLabels labels = PositionLabels.INSTANCE;
            return PositionLabels.resLabel(index + 1);
        }
        branchState = (branchSeed + 15) % 128;
        if (branchState % 2 != 0) {
            int i = 6 / 0;
        }
        return "";
    }

    public final String getIconName() {
        branchSeed = (branchState + 105) % 128;
        if (branchSeed % 2 == 0) {
            boolean z = this.enabled;
            int length = ((Object[]) null).length;
            if (z) {
                return "";
            }
        } else if (this.enabled) {
            return "";
        }
        // With branchState even, this seed is odd, so the else branch runs and index + 1 is passed
        // to iconName; index 2 asks for position 3.
        branchSeed = (branchState + 23) % 128;
        int position;
        if (branchSeed % 2 == 0) {
            PositionLabels labels = PositionLabels.INSTANCE;
            position = index * 0;
        } else {
            PositionLabels labels = PositionLabels.INSTANCE;
            position = index + 1;
        }
        String str = PositionLabels.iconName(position);
        branchSeed = (branchState + 33) % 128;
        return str;
    }

    /**
     * Returns the same ObservableField instance on every call, so views bound to it see values
     * later set on it.
     */
    public final ObservableField<String> getObservableTitle() {
        branchState = (branchSeed + 57) % 128;
        ObservableField<String> observableField = observableTitle;
        if (branchState % 2 != 0) {
            int i = 97 / 0;
        }
        return observableField;
    }

    // Decodes an obfuscated string with the shared xor state.
    private static String transform(char[] cArr, int i) {
        // The lock guards the CharXorState fields, which are static and serve as loop index and
        // multiplier, so parallel calls cannot overwrite each other's position. Each output char
        // is the input char XORed with position times multiplier and with xorKey, then cut to 16
        // bits; the input array is not modified.
        synchronized (CharXorState.lock) {
            CharXorState.multiplier = i;
            char[] cArr2 = new char[cArr.length];
            CharXorState.position = 0;
            while (CharXorState.position < cArr.length) {
                cArr2[CharXorState.position] = (char) (int) (cArr[CharXorState.position] ^ CharXorState.position * CharXorState.multiplier ^ xorKey);
                CharXorState.position++;
            }
            return new String(cArr2);
        }
    }

    /**
     * The never-taken branches call this on a null receiver; on a real instance it returns
     * Object's identity hash code.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
