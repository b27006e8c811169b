/*
 * Analytics event for a click on a system message's call-to-action, holding channel, user and
 * source data and turning them into a map keyed by field names. The constructor requires channel
 * url, custom type, source and message type. Member count and the admin flag may be null, and then
 * they are left out of the map. One map key is not written literally but is built at runtime by
 * decodeString from a small character table while holding a shared lock.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import common.ChannelMemberCount;
import common.ChannelUrl;
import shared.AdminFlag;

/**
 * Event triggered when a system message CTA is clicked.
 */
public final class SystemMessageCtaClicked implements AnalyticsEvent {
	/**
	 * Encoded character table used by {@link #decodeString(int[], boolean, byte[])}.
	 */
	private static char[] encodedChars = {'9', 'q', 'r', 's', 'j', 'd'};

	/**
	 * The channel url.
	 */
	private final ChannelUrl channelUrl;

	/**
	 * The channel custom type.
	 */
	private final ChannelCustomType channelCustomType;

	/**
	 * The channel member count.
	 */
	private final ChannelMemberCount channelMemberCount;

	/**
	 * Whether the user is an admin.
	 */
	private final AdminFlag admin;

	/**
	 * The source.
	 */
	private final Source source;

	/**
	 * The system message type.
	 */
	private final SystemMessageType systemMessageType;

	/**
	 * Creates an event instance.
	 *
	 * @param _channelUrl The channel url.
	 * @param _channel_custom_type The channel custom type.
	 * @param _channel_member_count The channel member count.
	 * @param _isAdmin Whether the user is an admin.
	 * @param _source The source.
	 * @param _systemMessageType The system message type.
	 */
	public SystemMessageCtaClicked(final ChannelUrl _channelUrl, final ChannelCustomType _channel_custom_type, final ChannelMemberCount _channel_member_count, final AdminFlag _isAdmin, final Source _source, final SystemMessageType _systemMessageType) {
		// Member count and admin are not checked and may be null, and toMap and hashCode both
		// handle that case.
		Checks.checkNotNull(_channelUrl, "_channelUrl");
		Checks.checkNotNull(_channel_custom_type, "_channel_custom_type");
		Checks.checkNotNull(_source, "_source");
		Checks.checkNotNull(_systemMessageType, "_systemMessageType");
		
		this.channelUrl = _channelUrl;
		this.channelCustomType = _channel_custom_type;
		this.channelMemberCount = _channel_member_count;
		this.admin = _isAdmin;
		this.source = _source;
		this.systemMessageType = _systemMessageType;
	}
	
	/**
	 * Converts the event to a map.
	 *
	 * @return The event map.
	 */
	@Override
	public Map<String, Object> toMap() {
		// A HashMap keeps no key order, so consumers must look values up by name.
		Map<String, Object> map = new HashMap<>();
		map.put("eventName", "SystemMessageCTAClicked");
		map.put("channelUrl", channelUrl.getValue());
		map.put("channel_custom_type", channelCustomType.getValue());
		// An absent optional value leaves its key out entirely rather than mapping it to null.
		if (channelMemberCount != null) {
			map.put("channel_member_count", channelMemberCount.getValue());
		}
		if (admin != null) {
			map.put("isAdmin", admin.getValue());
		}
		// The key comes from decodeString with offset 0, length 6, no shift, no rotation, no
		// reversal and a per-character bit mask, and intern() returns the canonical instance of
		// that string.
		map.put(decodeString(new int[]{0, 6, 0, 0}, false, new byte[]{1, 0, 0, 1, 1, 0}).intern(), source.getValue());
		map.put("systemMessageType", systemMessageType.getValue());
		return map;
	}

	/**
	 * Decodes a string from the encoded character table.
	 */
	private static String decodeString(int[] params, boolean reverse, byte[] oddBits) {
		// Copies length characters from the table starting at offset. If a mask is given, each
		// output character is twice the table character, plus one where the mask is 1, minus the
		// previously decoded character. The result may then be rotated left by rotation places,
		// reversed, and lowered by shift on every character, in that order.
		String result;
		// Every loop uses the shared StringDecoderState.index as its counter, so the whole decode
		// holds StringDecoderState.lock; two unlocked calls would overwrite each other's counter.
		synchronized (StringDecoderState.lock) {
			int offset = params[0];
			int length = params[1];
			int shift = params[2];
			int rotation = params[3];
			char[] table = encodedChars;
			char[] chars = new char[length];
			// offset plus length must not exceed the table size of six, or the copy throws.
			System.arraycopy(table, offset, chars, 0, length);
			if (oddBits != null) {
				char[] decoded = new char[length];
				StringDecoderState.index = 0;
				// previous starts at zero, so the first character is only doubled plus its mask
				// bit.
				char previous = '\0';
				while (StringDecoderState.index < length) {
					if (oddBits[StringDecoderState.index] == 1) {
						decoded[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) + 1 - previous);
					} else {
						decoded[StringDecoderState.index] = (char) ((chars[StringDecoderState.index] << 1) - previous);
					}
					previous = decoded[StringDecoderState.index];
					StringDecoderState.index++;
				}
				chars = decoded;
			}
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				// For example, a rotation of 2 on length 6 gives rest 4, so the first two
				// characters move to the end. A rotation larger than length makes rest negative
				// and the copy throws.
				int rest = length - rotation;
				System.arraycopy(copy, 0, chars, rest, rotation);
				System.arraycopy(copy, rotation, chars, 0, rest);
			}
			if (reverse) {
				char[] reversed = new char[length];
				StringDecoderState.index = 0;
				while (StringDecoderState.index < length) {
					reversed[StringDecoderState.index] = chars[length - StringDecoderState.index - 1];
					StringDecoderState.index++;
				}
				chars = reversed;
			}
			if (shift > 0) {
				StringDecoderState.index = 0;
				while (StringDecoderState.index < length) {
					// params[2] is the same value as shift, read again from the array.
					chars[StringDecoderState.index] = (char) (chars[StringDecoderState.index] - params[2]);
					StringDecoderState.index++;
				}
			}
			result = new String(chars);
		}
		return result;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SystemMessageCtaClicked)) return false;
		SystemMessageCtaClicked that = (SystemMessageCtaClicked) o;
		// All six fields take part, the same set that hashCode uses.
		return Checks.areEqual(this.channelUrl, that.channelUrl) &&
			   Checks.areEqual(this.channelCustomType, that.channelCustomType) &&
			   Checks.areEqual(this.channelMemberCount, that.channelMemberCount) &&
			   Checks.areEqual(this.admin, that.admin) &&
			   Checks.areEqual(this.source, that.source) &&
			   Checks.areEqual(this.systemMessageType, that.systemMessageType);
	}

	@Override
	public int hashCode() {
		int result = channelUrl.hashCode();
		result = 31 * result + channelCustomType.hashCode();
		// The nullable fields contribute 0 when absent, and the required fields are hashed
		// directly because the constructor checks them.
		result = 31 * result + (channelMemberCount != null ? channelMemberCount.hashCode() : 0);
		result = 31 * result + (admin != null ? admin.hashCode() : 0);
		result = 31 * result + source.hashCode();
		result = 31 * result + systemMessageType.hashCode();
		return result;
	}

	@Override
	public String toString() {
		// The labels reuse the constructor's parameter names, not the map keys.
		return "SystemMessageCTAClicked(" +
			"_channelUrl=" + channelUrl + ", " +
			"_channel_custom_type=" + channelCustomType + ", " +
			"_channel_member_count=" + channelMemberCount + ", " +
			"_isAdmin=" + admin + ", " +
			"_source=" + source + ", " +
			"_systemMessageType=" + systemMessageType +
			")";
	}
}
