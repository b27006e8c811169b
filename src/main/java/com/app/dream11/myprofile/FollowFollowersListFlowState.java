/*
 * Keeps the arguments of the FOLLOW_FOLLOWING flow as named extras on a FlowState. Constructors
 * write user id, guid, source, position and the friends-tab flag, putAllExtras rebuilds them from
 * a map, and the getters read them back. The source key is built at run time by decode, which
 * relies on initKeys having run.
 */
package com.app.dream11.myprofile;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.app.dream11.model.FlowState;
import com.app.dream11.social.SocialHelper;
import com.app.dream11.utils.FlowStates;

import java.io.Serializable;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import o.DecodeStateHolder;
import shared.ValueParser;

public final class FollowFollowersListFlowState extends FlowState {
	public static final String GUID = "";
	static {
		initKeys();
	}

	public static final Companion Companion = new Companion((byte) 0);
	public static final String POSITION = "position";
	public static final String SHOW_FRIENDS_TAB = "show_friends_tab";
	public static final String SOURCE = "source";
	public static final String USER_ID = "userId";

	public FollowFollowersListFlowState() {
		super(FlowStates.FOLLOW_FOLLOWING, null, 2, null);
	}

	public FollowFollowersListFlowState(int userId, String guid, String source, SocialHelper.FOLLOW_FOLLOWER position, boolean showFriendsTab) {
		this();
		String guidValue = "";
		putExtra(USER_ID, Integer.valueOf(userId));
		// A null guid is stored as an empty string instead.
		if (guid != null) {
			guidValue = guid;
		}
		putExtra(GUID, guidValue);
		putExtra(decode(new char[]{}, (char) (Drawable.resolveOpacity(0, 0) + 5288), new char[]{}, Color.green(0), new char[]{}).intern(), source);
		putExtra(POSITION, position);
		putExtra(SHOW_FRIENDS_TAB, showFriendsTab);
	}

	public FollowFollowersListFlowState(int userId, String guid, String source, SocialHelper.FOLLOW_FOLLOWER position, boolean showFriendsTab, int defaultsMask, DefaultConstructorMarker marker) {
		// Applies defaults by bit: 4 replaces source with an empty string and 16 replaces
		// showFriendsTab with false; mask 20 gives both, mask 0 neither.
		this(userId, guid, (defaultsMask & 4) != 0 ? "" : source, position, (defaultsMask & 16) != 0 ? false : showFriendsTab);
	}

	public final int getUserId() {
		// A missing value reads as 0, whereas putAllExtras passes -1 as the fallback to
		// ValueParser.toInt.
		return getInt("userId", 0);
	}

	public final String getSource() {
		return getString(decode(new char[]{}, (char) (5288 - (ViewConfiguration.getJumpTapTimeout() >> 16)), new char[]{}, TextUtils.indexOf("", "", 0, 0), new char[]{}).intern(), "");
	}

	@Override
	public void putAllExtras(Map<String, Serializable> map) {
		putExtra(USER_ID, Integer.valueOf(ValueParser.toInt(map.get(USER_ID), -1)));
		putExtra(GUID, map.get(GUID));
		String sourceKey = decode(new char[]{}, (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 5288), new char[]{}, AndroidCharacter.getMirror('0') - '0', new char[]{}).intern();
		long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		// The lookup key uses signum(elapsedRealtimeNanos) + 5287; time since boot is positive, so
		// this is 5288, matching the other decode calls.
		putExtra(sourceKey, map.get(decode(new char[]{}, (char) ((elapsedRealtimeNanos < 0L ? -1 : (elapsedRealtimeNanos == 0L ? 0 : 1)) + 5287), new char[]{}, TextUtils.getTrimmedLength(""), new char[]{}).intern()));
		// Maps the stored number to a FOLLOW_FOLLOWER by ordinal, fallback 0; 1 selects the second
		// constant, and an out-of-range number throws ArrayIndexOutOfBoundsException.
		putExtra(POSITION, SocialHelper.FOLLOW_FOLLOWER.values()[ValueParser.toInt(map.get(POSITION), 0)]);
		putExtra(SHOW_FRIENDS_TAB, map.get(SHOW_FRIENDS_TAB));
	}

	public static final class Companion {
		public Companion(byte b) {
			this();
		}

		private Companion() {
		}
	}

	/**
	 * Decodes an obfuscated string from the given key arrays.
	 */
	private static String decode(char[] base, char key, char[] mask, int offset, char[] encoded) {
		String str;
		// The loop index and current value are shared static fields, so the whole loop holds the
		// lock to stop concurrent calls overwriting them.
		synchronized (DecodeStateHolder.lock) {
			char[] maskCopy = (char[]) mask.clone();
			char[] baseCopy = (char[]) base.clone();
			maskCopy[0] = (char) (key ^ maskCopy[0]);
			baseCopy[2] = (char) (baseCopy[2] + offset);
			int length = encoded.length;
			char[] decoded = new char[length];
			DecodeStateHolder.index = 0;
			while (DecodeStateHolder.index < length) {
				int next = (DecodeStateHolder.index + 2) % 4;
				int last = (DecodeStateHolder.index + 3) % 4;
				// Multiplies a mask entry by 32718, adds a base entry and reduces modulo 65535;
				// the carry feeds base and the result replaces the mask entry.
				DecodeStateHolder.current = (char) (((maskCopy[DecodeStateHolder.index % 4] * 32718) + baseCopy[next]) % 65535);
				baseCopy[last] = (char) ((baseCopy[next] + (maskCopy[last] * 32718)) / 65535);
				maskCopy[last] = DecodeStateHolder.current;
				int index = DecodeStateHolder.index;
				// Each output char is the input char XORed with the new mask value and the
				// combined key fields.
				decoded[index] = (char) (encoded[index] ^ (maskCopy[last] ^ ((int) (keyLong ^ keyInt ^ keyChar))));
				DecodeStateHolder.index++;
			}
			str = new String(decoded);
		}
		return str;
	}

	/**
	 * Sets the keys used by decode.
	 */
	static void initKeys() {
		keyInt = 2006346278;
		keyLong = 0;
		keyChar = 0;
	}

	private static long keyLong;
	private static int keyInt;
	private static char keyChar;

}
