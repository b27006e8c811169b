/*
 * Holds the arguments for creating a private contest as a key-value extras map kept by the base
 * FlowState. The full constructor writes each value under its key. The getters read the values
 * back, convert them to typed results and fall back to defaults when a value is missing.
 * putAllExtras copies the same keys from an incoming map. A few keys are not constants: they are
 * produced at runtime by decode, which runs StringCipher with the cipherKey set in the static
 * initializer, so that initializer must finish before any such key is built.
 */
package com.app.dream11.chat.chatflowstates;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ExpandableListView;

import com.app.dream11.chat.matchpicker.flowstate.ContestCreationType;
import com.app.dream11.core.service.graphql.api.type.MatchStatus;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

import support.ConstructorMarker;
import support.DateFormatter;
import support.DateParser;
import support.StringCipher;

public class CreatePrivateContestFlowState extends FlowState {
    /**
     * Assigned in the static block only after initCipherKey has run.
     */
    private static final String CONTEST_CREATION_TYPE;
    public static final Companion Companion;
    private static final String argTourIdKey = "tourId";
    private static final String argRoundId = "roundId";
    private static final String argSlug = "slug";
    private static final String argMatchName = "matchName";
    /**
     * Storage key for the slug: the constructor writes under it, getSlug reads it, and
     * putAllExtras maps both this key and argSlug onto it.
     */
    private static final String argWlsSlug = "";
    private static final String argMatchStatus = "matchStatus";
    private static final String argStartTime = "startTime";
    private static final String argShouldSendResultBack = "should_send_result_back";
    private static final String argSource = "source";
    private static final String argChannelUrl = "channelUrl";
    private static final String argContestSize = "contestSize";
    private static final String argContestName = "contestName";
    private static final String argEntryFee = "entryFee";
    private static final String argShouldSendResultBackToRN = "should_send_result_back_to_rn";
    private static final String argShouldSendContestCardToGroup = "shouldSendContestCardToGroup";
    /**
     * Set once by initCipherKey; decode reads it on every call, so it must be set before the first
     * decode.
     */
    private static long cipherKey;
    private static final String argCreateContestType = "createContestType";

    static {
        try {
            // Runs first so cipherKey is ready before any instance or decoded key can exist.
            initCipherKey();
            Companion = new Companion((ConstructorMarker) null);
            try {
                CONTEST_CREATION_TYPE = "contestCreationType";
            } catch (Exception e) {
                throw e;
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * Leaves all extras unset, so the getters return their fallbacks, for example -1 for tour id
     * and 0 for contest size.
     */
    public CreatePrivateContestFlowState() {
        super(FlowStates.CREATE_PRIVATE_CONTEST, null);
    }

    public CreatePrivateContestFlowState(int tourId, int roundId, String slug, String matchName, MatchStatus matchStatus, Date startTime, boolean shouldSendResultBack, String source, String channelUrl, Integer contestSize, String contestName, Double entryFee, boolean shouldSendResultBackToRN, boolean shouldSendContestCardToGroup, ContestCreationType contestCreationType) {
        // The slug also goes to the base constructor as its third argument, besides being stored
        // as an extra below.
        super(FlowStates.CREATE_PRIVATE_CONTEST, null, slug);
        putExtra(argTourIdKey, Integer.valueOf(tourId));
        putExtra(argRoundId, Integer.valueOf(roundId));
        putExtra(argWlsSlug, slug);
        putExtra(argMatchName, matchName);
        // Stored as its raw string and turned back into an enum by getMatchStatus; matchStatus
        // must be non-null or this call throws.
        putExtra(argMatchStatus, matchStatus.getRawValue());
        // A null start time stays null, and a non-null one is stored as a formatted string that
        // getStartTime parses.
        putExtra(argStartTime, startTime != null ? DateFormatter.format(startTime, "", null, 2) : null);
        putExtra(argShouldSendResultBack, Boolean.valueOf(shouldSendResultBack));
        // The source goes under a key built by decode, and getSource and putAllExtras also build
        // their keys through decode.
        putExtra(decode(new char[]{}, TextUtils.getOffsetAfter("", 0) + 1).intern(), source);
        putExtra(argChannelUrl, channelUrl);
        putExtra(argContestSize, contestSize);
        putExtra(argContestName, contestName);
        putExtra(argEntryFee, entryFee);
        putExtra(argShouldSendResultBack, Boolean.valueOf(shouldSendResultBack));
        putExtra(argShouldSendResultBackToRN, Boolean.valueOf(shouldSendResultBackToRN));
        float maxVolume = AudioTrack.getMaxVolume();
        // The decode seed comes from the sign of the max volume: 1 if positive, 0 if zero, -1 if
        // negative.
        putExtra(decode(new char[]{}, maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1).intern(), source);
        putExtra(argShouldSendContestCardToGroup, Boolean.valueOf(shouldSendContestCardToGroup));
        // Stored by enum name so getContestCreationType can rebuild it with valueOf; a null type
        // throws here.
        putExtra(CONTEST_CREATION_TYPE, contestCreationType.name());
    }

    public final int getTourId() {
        return getInt(argTourIdKey, -1);
    }

    public final int getRoundId() {
        return getInt(argRoundId, -1);
    }

    public final String getSlug() {
        return getString(argWlsSlug);
    }

    public final String getMatchName() {
        return getString(argMatchName);
    }

    public final MatchStatus getMatchStatus() {
        // Parses the stored raw value back through the enum's safeValueOf.
        return MatchStatus.Companion.safeValueOf(getString(argMatchStatus));
    }

    public final Date getStartTime() {
        Date date;
        // A non-empty string is parsed. Otherwise the raw extra is read as a Date, which covers a
        // Date copied as-is by putAllExtras.
        if (!TextUtils.isEmpty(getString(argStartTime))) {
            date = DateParser.parse(getString(argStartTime));
        } else {
            date = getExtra(argStartTime, Date.class);
        }
        return date;
    }

    public final String getChannelUrl() {
        return getString(argChannelUrl);
    }

    public final int getContestSize() {
        return getInt(argContestSize, 0);
    }

    public final String getContestName() {
        return getString(argContestName);
    }

    public final String getCreateContestType() {
        return getString(argCreateContestType);
    }

    public final Double getEntryFee() {
        // Returns null instead of a default, so a missing fee stays distinct from a fee of 0.0.
        if (getExtra(argEntryFee) == null) {
            return null;
        }
        return getDouble(argEntryFee);
    }

    public final boolean getShouldResultToBeSentBackToRN() {
        return getBoolean(argShouldSendResultBackToRN);
    }

    public final boolean getShouldResultToBeSentBack() {
        return getBoolean(argShouldSendResultBack);
    }

    public final String getSource() {
        // The decode seed here is the process id shifted right by 22, plus one.
        return getString(decode(new char[]{}, (android.os.Process.myPid() >> 22) + 1).intern());
    }

    public final boolean getShouldSendContestCardToGroup() {
        return getBoolean(argShouldSendContestCardToGroup);
    }

    public final ContestCreationType getContestCreationType() {
        String type = getString(CONTEST_CREATION_TYPE);
        // A null or empty value gives PRIVATE_CONTEST; a name that matches no constant makes
        // valueOf throw IllegalArgumentException.
        return TextUtils.isEmpty(type) ? ContestCreationType.PRIVATE_CONTEST : ContestCreationType.valueOf(type);
    }

    @Override
    public void putAllExtras(Map<String, Serializable> args) {
        // The base copy runs first, and the explicit puts below then overwrite the same keys.
        super.putAllExtras(args);
        // Copied without a containsKey check, so a key absent from args is written as null.
        putExtra(argTourIdKey, args.get(argTourIdKey));
        putExtra(argRoundId, args.get(argRoundId));
        if (args.containsKey(argWlsSlug)) {
            putExtra(argWlsSlug, args.get(argWlsSlug));
        }
        // Checked after argWlsSlug, so when args has both keys the argSlug value wins.
        if (args.containsKey(argSlug)) {
            putExtra(argWlsSlug, args.get(argSlug));
        }
        putExtra(argMatchName, args.get(argMatchName));
        putExtra(argMatchStatus, args.get(argMatchStatus));
        putExtra(argStartTime, args.get(argStartTime));
        putExtra(argShouldSendResultBack, args.get(argShouldSendResultBack));
        // Both decode seeds come from framework calls on fixed inputs.
        putExtra(decode(new char[]{}, 1 - ExpandableListView.getPackedPositionType(0L)).intern(),
                args.get(decode(new char[]{}, Gravity.getAbsoluteGravity(0, 0) + 1).intern()));
        putExtra(argChannelUrl, args.get(argChannelUrl));
        putExtra(argContestSize, args.get(argContestSize));
        putExtra(argContestName, args.get(argContestName));
        putExtra(argEntryFee, args.get(argEntryFee));
        putExtra(argShouldSendResultBackToRN, args.get(argShouldSendResultBackToRN));
        // Only this method writes the createContestType key; the constructors never set it.
        putExtra(argCreateContestType, args.get(argCreateContestType));
        if (args.containsKey(argEntryFee)) {
            if (args.get(argEntryFee) != null) {
                putExtra(argEntryFee, args.get(argEntryFee));
            }
        }
        // Copied only when present, so an earlier value survives an args map without this key.
        if (args.containsKey(CONTEST_CREATION_TYPE)) {
            putExtra(CONTEST_CREATION_TYPE, args.get(CONTEST_CREATION_TYPE));
        }
    }

    // Applies the default values for the arguments selected by the mask.
    public CreatePrivateContestFlowState(int tourId, int roundId, String slug, String matchName, MatchStatus matchStatus, Date startTime, boolean shouldSendResultBack, String source, String channelUrl, Integer contestSize, String contestName, Double entryFee, boolean shouldSendResultBackToRN, boolean shouldSendContestCardToGroup, ContestCreationType contestCreationType, int defaultsMask, ConstructorMarker marker) {
        // Bits 64 through 16384 each reset one argument, from shouldSendResultBack to
        // contestCreationType, and the first six arguments are always passed through unchanged.
        // For example, mask 18432 (2048 + 16384) sets entryFee to null and contestCreationType to
        // PRIVATE_CONTEST.
        this(tourId, roundId, slug, matchName, matchStatus, startTime, (defaultsMask & 64) != 0 ? false : shouldSendResultBack, (defaultsMask & 128) != 0 ? "" : source, (defaultsMask & 256) != 0 ? "" : channelUrl, (defaultsMask & 512) != 0 ? (Integer) null : contestSize, (defaultsMask & 1024) != 0 ? (String) null : contestName, (defaultsMask & 2048) != 0 ? null : entryFee, (defaultsMask & 4096) != 0 ? false : shouldSendResultBackToRN, (defaultsMask & 8192) != 0 ? false : shouldSendContestCardToGroup, (defaultsMask & 16384) != 0 ? ContestCreationType.PRIVATE_CONTEST : contestCreationType);
    }

    /**
     * Has no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }
    }

    /**
     * Called from the static initializer before anything else in this class.
     */
    static void initCipherKey() {
        cipherKey = 928400324953099221L;
    }

    // Decodes an encoded string key; the first four decoded chars are the seed and are not part of the result.
    private static String decode(char[] chars, int seed) {
        String result;
        // The lock is needed because StringCipher.index and step are shared static fields that the
        // loop writes, and concurrent callers would overwrite each other's loop state.
        synchronized (StringCipher.lock) {
            char[] decoded = StringCipher.cipher(cipherKey, chars, seed);
            StringCipher.index = 4;
            while (StringCipher.index < decoded.length) {
                StringCipher.step = StringCipher.index - 4;
                // Each char from index 4 on is XORed with one of the first four chars (index % 4)
                // and with step times cipherKey, then cut to 16 bits. At index 6, step is 2 and
                // the mixing char is decoded[2].
                decoded[StringCipher.index] = (char) (int) (decoded[StringCipher.index]
                        ^ decoded[StringCipher.index % 4] ^ StringCipher.step * cipherKey);
                StringCipher.index++;
            }
            // Drops the four seed chars, so the cipher output must be at least four chars long.
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }
}
