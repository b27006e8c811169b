/*
 * Holds the twelve values of a chat-opened analytics event and turns them into a string-keyed
 * property map, alongside field-by-field equals, hashCode and toString. Only the channel URL and
 * the source are checked non-null in the constructor. Each other field may be null; it is then
 * left out of the map, compared as null in equals, and hashed as 0 or a small default. Building
 * the map calls decodeString once to produce the key for the source value from a static char
 * table. Several methods also write the static stateIndex and stateCounter fields, which every
 * instance and thread shares.
 */
package o;

import analytics.Screen;
import app.Status;
import common.ChannelMemberCount;
import common.ChannelUrl;
import common.OtherUserId;

import java.util.HashMap;
import java.util.Map;

/**
 * All instance fields are final and set only in the constructor, so an event never changes after
 * it is built.
 */
public final class ChatOpenedEvent implements TrackedEvent {
    /**
     * Static and unsynchronized, so every instance and thread reads and writes this one value; it
     * stays in 0..127 because every assignment is taken mod 128.
     */
    private static int stateCounter = 0;
    /**
     * Source table for decodeString, which copies the slice it needs before changing anything, so
     * decoding leaves this table as it is.
     */
    private static char[] ENCODED_CHARS =
            new char[]{(char) 127, (char) 254, (char) 260, (char) 269, (char) 268, (char) 267};
    private static int stateIndex = 1;

    /**
     * Never null after construction, so getProperties and hashCode dereference it without a check.
     */
    private final ChannelUrl channelUrl;
    private final ChannelCustomType customType;
    private final ChannelMemberCount memberCount;
    private final ContestId contestId;
    private final ExitPopUpShown exitPopUpShown;
    private final HasProfilePicture hasProfilePicture;
    private final IsAdmin isAdmin;
    private final IsUserMuted isUserMuted;
    private final OtherUserId otherUserId;
    private final Screen screen;
    /**
     * Like channelUrl, required by the constructor, so it is read without null checks everywhere
     * below.
     */
    private final Source source;
    private final Status status;

    public ChatOpenedEvent(
            final ChannelUrl _channelUrl,
            final ChannelCustomType channel_custom_type,
            final ChannelMemberCount channel_member_count,
            final ContestId contestId,
            final ExitPopUpShown exitPopUpShown,
            final HasProfilePicture hasprofilepicture,
            final IsAdmin isAdmin,
            final IsUserMuted isUserMuted,
            final OtherUserId other_user_id,
            final Screen screen,
            final Source source,
            final Status status) {
        // Only these two parameters are checked; a null for any other parameter is accepted and
        // treated as an absent value by getProperties, equals and hashCode.
        Checks.requireNonNullParameter(_channelUrl, "_channelUrl");
        Checks.requireNonNullParameter(source, "_source");

        this.channelUrl = _channelUrl;
        this.customType = channel_custom_type;
        this.memberCount = channel_member_count;
        this.contestId = contestId;
        this.exitPopUpShown = exitPopUpShown;
        this.hasProfilePicture = hasprofilepicture;
        this.isAdmin = isAdmin;
        this.isUserMuted = isUserMuted;
        this.otherUserId = other_user_id;
        this.screen = screen;
        this.source = source;
        this.status = status;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on each call, so a caller may modify the returned map without
        // affecting this event or later calls.
        Map<String, Object> map = new HashMap();

        map.put("eventName", "ChatOpened");

        // No null check is needed here because the constructor rejects a null channel URL.
        map.put("channelUrl", this.channelUrl.getValue());

        // From here on, each optional field adds its key only when it is set; an absent value is
        // omitted rather than stored as a null entry.
        if (this.customType != null) {
            map.put("channel_custom_type", this.customType.getValue());
        }

        if (this.memberCount != null) {
            map.put("channel_member_count", this.memberCount.getValue());
        }

        // The same optional-field rule, written through a flag: contestId is put only when
        // non-null, and it is read with value() rather than getValue().
        boolean otherCondition = false;
        if (this.contestId == null) {
            otherCondition = true;
        }
        if (!otherCondition) {
            map.put("contestId", this.contestId.value());
        }

        otherCondition = true;
        if (this.exitPopUpShown == null) {
            otherCondition = false;
        }
        if (otherCondition) {
            // Writes the shared static index; it adds nothing to the map, but it changes the
            // parity that later tests in this and other methods read.
            stateIndex = (stateCounter + 83) % 128;
            map.put("exitPopUpShown", this.exitPopUpShown.getValue());
        }

        if (this.hasProfilePicture != null) {
            map.put("hasprofilepicture", this.hasProfilePicture.getValue());
        }

        if (this.isAdmin != null) {
            map.put("isAdmin", this.isAdmin.getValue());
        }

        if (this.isUserMuted != null) {
            map.put("isUserMuted", this.isUserMuted.getValue());
        }

        otherCondition = true;
        if (this.otherUserId == null) {
            otherCondition = false;
        }
        if (otherCondition) {
            stateCounter = (stateIndex + 47) % 128;
            map.put("other_user_id", this.otherUserId.getValue());
        }

        otherCondition = true;
        if (this.screen == null) {
            otherCondition = false;
        }
        if(otherCondition) {
            stateCounter = (stateIndex + 111) % 128;

            // Both branches store the screen value; which one runs depends on the parity of the
            // shared stateIndex.
            if((stateIndex + 111) % 2 == 0) {
                map.put("screen", this.screen.getValue());
            } else {
                map.put("screen", this.screen.getValue());

                throw null;
            }
        }

        // The key for the source value comes from decodeString rather than a literal, and intern()
        // returns the canonical String instance for it. Because source is required non-null, this
        // entry is always present.
        map.put(decodeString(new int[]{0, 6, 154, 0}, true, new byte[]{1, 0, 1, 1, 0, 0}).intern(), this.source.getValue());

        if (this.status != null) {
            map.put("status", this.status.getValue());
        }

        return map;
    }

    /**
     * Decodes a string from a slice of ENCODED_CHARS: unfolds it with the masks, rotates it left,
     * optionally reverses it and shifts every char down by the given offset.
     */
    private static String decodeString(int[] arr, boolean shouldReverse, byte[] alternatingMasks) {
        char[] result;

        // The loop index is the shared static field DecodeLoopState.InstrumentAction. Without
        // this lock, concurrent callers would overwrite each other's index.
        synchronized (DecodeLoopState.valueOf) {
            // Layout of arr: start index into ENCODED_CHARS, slice length, amount to subtract, and
            // left-rotation count. Start plus length must fit in the table, the masks must be at
            // least length long when given, and rotation must be at most length, or
            // System.arraycopy or the mask loop throws.
            int offset = arr[0];
            int length = arr[1];
            int offsetToBeSubtracted = arr[2];
            int rotation = arr[3];
            char[] decodedChars = ENCODED_CHARS;
            char[] parsedChars = new char[length];
            // Working on a copy keeps ENCODED_CHARS intact, since the subtraction step at the end
            // writes into parsedChars in place.
            System.arraycopy(decodedChars, offset, parsedChars, 0, length);

            char[] buffer;
            if (alternatingMasks != null) {
                buffer = new char[length];

                // Each output depends on the previous output: out[i] = (in[i] << 1) + mask[i] -
                // out[i-1], starting from 0. For in = {3, 5} and masks = {1, 0}: out[0] = 6 + 1 -
                // 0 = 7, then out[1] = 10 - 7 = 3. The (char) cast keeps the low 16 bits, so
                // negative results wrap around.
                char last = 0;
                for (DecodeLoopState.InstrumentAction = 0; DecodeLoopState.InstrumentAction < length;
                        DecodeLoopState.InstrumentAction++) {
                    int mask = alternatingMasks[DecodeLoopState.InstrumentAction];
                    if (mask == 1) {
                        buffer[DecodeLoopState.InstrumentAction] =
                                (char)(((parsedChars[DecodeLoopState.InstrumentAction] << 1) + 1) - last);
                    } else {
                        buffer[DecodeLoopState.InstrumentAction] =
                                (char)((parsedChars[DecodeLoopState.InstrumentAction] << 1) - last);
                    }
                    last = buffer[DecodeLoopState.InstrumentAction];
                }
                parsedChars = buffer;
            }
            if (rotation > 0) {
                // Copy entire array
                char[] reverseChars = new char[length];
                // A snapshot is needed because both copies below write into parsedChars while
                // reading the old order. For length 4 and rotation 1, {a, b, c, d} becomes {b, c,
                // d, a}.
                System.arraycopy(parsedChars, 0, reverseChars, 0, length);

                // Rotate left by rotation: the first elements move to the end
                System.arraycopy(reverseChars, 0, parsedChars, length - rotation, rotation);

                System.arraycopy(reverseChars, rotation, parsedChars, 0, (length - rotation));
            }
            // Reversal runs after rotation, and the order matters: {a, b, c, d} with rotation 1
            // and reversal ends as {a, d, c, b}.
            if (shouldReverse) {
                buffer = new char[length];
                for (DecodeLoopState.InstrumentAction = 0; DecodeLoopState.InstrumentAction < length;
                        DecodeLoopState.InstrumentAction++) {
                    buffer[DecodeLoopState.InstrumentAction] =
                            parsedChars[length - DecodeLoopState.InstrumentAction - 1];
                }
                parsedChars = buffer;
            }
            // Subtracts arr[2], the same value held in offsetToBeSubtracted, from every char; zero
            // or a negative value skips the step, and results below zero wrap through the char
            // cast.
            if (offsetToBeSubtracted > 0) {
                for (DecodeLoopState.InstrumentAction = 0; DecodeLoopState.InstrumentAction < length;
                        DecodeLoopState.InstrumentAction++) {
                    parsedChars[DecodeLoopState.InstrumentAction] =
                            (char)(parsedChars[DecodeLoopState.InstrumentAction] - arr[2]);
                }
            }
            result = parsedChars;

            return new String(result);
        }
    }

    @Override
    public boolean equals(final Object o) {
        // After the identity check, fields are compared in declaration order and the first
        // mismatch decides.
        if (this == o) {
            return true;
        }

        boolean condition = o instanceof ChatOpenedEvent;
        if (!condition) {
            stateIndex = (stateCounter + 77) % 128;
            return false;
        } else {
            final ChatOpenedEvent equalTo = (ChatOpenedEvent) o;
            // Checks.areEqual is used for every field, including the optional ones, which may hold
            // null here.
            if (!Checks.areEqual(this.channelUrl, equalTo.channelUrl)) {
                return false;
            }
            if (!Checks.areEqual(this.customType, equalTo.customType)) {
                return false;
            }
            if (!Checks.areEqual(this.memberCount, equalTo.memberCount)) {
                stateCounter = (stateIndex + 109) % 128;
                return (stateIndex + 109) % 2 != 0;
            }
            if (!Checks.areEqual(this.contestId, equalTo.contestId)) {
                stateIndex = (stateCounter + 17) % 128;
                return false;
            }
            if (!Checks.areEqual(this.exitPopUpShown, equalTo.exitPopUpShown)) {
                return false;
            }
            if (!Checks.areEqual(this.hasProfilePicture, equalTo.hasProfilePicture)) {
                return false;
            }
            if (!Checks.areEqual(this.isAdmin, equalTo.isAdmin)) {
                return false;
            }
            if (!Checks.areEqual(this.isUserMuted, equalTo.isUserMuted)) {
                stateIndex = (stateCounter + 37) % 128;
                return false;
            }
            if (!Checks.areEqual(this.otherUserId, equalTo.otherUserId)) {
                stateIndex = (stateCounter + 11) % 128;
                return false;
            }
            if (!Checks.areEqual(this.screen, equalTo.screen)) {
                return false;
            }
            if (!Checks.areEqual(this.source, equalTo.source)) {
                return false;
            }
            if (!Checks.areEqual(this.status, equalTo.status)) {
                stateCounter = (stateIndex + 57) % 128;
                return (stateIndex + 57) % 2 != 0;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiply-by-31 scheme, channel URL first and status
        // last. A null optional field contributes 0, except isUserMuted and status, whose null
        // values contribute a parity-dependent default.
        stateIndex = (stateCounter + 27) % 128;
        int result;
        int condition;
        // Hash used for a missing status; it depends on the counter parity
        int statusDefault;

        // Both branches compute the same result and customType term; they differ only in the value
        // chosen for statusDefault.
        if ((stateCounter + 27) % 2 != 0) {
            result = this.channelUrl.hashCode();
            result *= 31;
            statusDefault = 0;
            if (this.customType != null) {
                condition = this.customType.hashCode();
            } else {
                condition = 0;
            }
        } else {
            result = this.channelUrl.hashCode();
            result *= 31;
            statusDefault = 1;
            if (this.customType == null) {
                condition = 0;
            } else {
                condition = this.customType.hashCode();
            }
        }
        // Example: a channelUrl hash of 2 and no customType give (2 * 31 + 0) * 31 = 1922. int
        // overflow wraps silently, so only the low 32 bits of the sum are kept.
        int hash = (result + condition) * 31;

        if (this.memberCount == null) {
            stateCounter = (stateIndex + 125) % 128;
            result = 0;
        } else {
            result = this.memberCount.hashCode();
        }
        hash = (hash + result) * 31;

        if (this.contestId == null) {
            result = 0;
        } else {
            result = this.contestId.hashCode();
        }
        hash = (hash + result) * 31;

        if (this.exitPopUpShown == null) {
            stateCounter = (stateIndex + 53) % 128;
            result = 0;
        } else {
            result = this.exitPopUpShown.hashCode();
        }
        hash = (hash + result) * 31;

        if (this.hasProfilePicture == null) {
            stateIndex = (stateCounter + 117) % 128;
            result = 0;
        } else {
            result = this.hasProfilePicture.hashCode();
        }
        hash = (hash + result) * 31;

        if (this.isAdmin == null) {
            result = 0;
        } else {
            result = this.isAdmin.hashCode();
        }
        hash = (hash + result) * 31;

        if (this.isUserMuted == null) {
            stateIndex = (stateCounter + 33) % 128;
            // A null isUserMuted contributes 1 or 0, depending on the parity of the shared
            // counter.
            if ((stateCounter + 33) % 2 == 0) {
                result = 1;
            } else {
                result = 0;
            }
        } else {
            result = this.isUserMuted.hashCode();
        }
        hash = (hash + result) * 31;

        try {
            if (this.otherUserId == null) {
                result = 0;
            } else {
                result = this.otherUserId.hashCode();
            }
            hash = (hash + result) * 31;
            if (this.screen == null) {
                stateCounter = (stateIndex + 95) % 128;
                result = 0;
            } else {
                result = this.screen.hashCode();
            }
            hash = (hash + result) * 31;
            // No null check is needed here because the constructor requires source.
            result = this.source.hashCode();
            hash = (hash + result) * 31;

            if (this.status == null) {
                stateCounter = (stateIndex + 39) % 128;
                result = statusDefault;
            } else {
                result = this.status.hashCode();

            }

            return hash + result;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public String toString() {
        // Each label is the matching property-map key with a leading underscore, and null fields
        // print as "null" through string concatenation.
        final String toString =
                ((("ChatOpened("
                        + "_channelUrl="
                        + this.channelUrl
                        + ", "
                        + "_channel_custom_type="
                        + this.customType
                        + ", "
                        + "_channel_member_count="
                        + this.memberCount
                        + ", "
                        + "_contestId="
                        + this.contestId
                        + ", "
                        + "_exitPopUpShown="
                        + this.exitPopUpShown
                        + ", "
                        + "_hasprofilepicture="
                        + this.hasProfilePicture
                        + ", "
                        + "_isAdmin="
                        + this.isAdmin
                        + ", "
                        + "_isUserMuted="
                        + this.isUserMuted
                        + ", "
                        + "_other_user_id="
                        + this.otherUserId
                        + ", "
                        + "_screen="
                        + this.screen
                        + ", "
                        + "_source="
                        + this.source)
                        + ", "
                        + "_status="
                        + this.status)
                        + ")");

        boolean condition = false;

        stateCounter = (stateIndex + 35) % 128;
        if ((stateIndex + 35) % 2 != 0) {
            condition = true;
        }
        if(!condition) {
            return toString;
        } else {
            try {
                int tmp = 71/0;
                return toString;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
