/*
 * Holds seven final values for the "ReactionBottomSheetTabLoadFailed" event and turns them into a
 * string-keyed map through toMap. Only isDm is required; the constructor checks it with
 * Guards.checkNotNull. Any other field may be null, in which case toMap leaves out its key and
 * equals and hashCode treat it as a plain null. equals, hashCode and toString all cover the same
 * seven fields in one fixed order.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import common.ErrorCode;
import common.ErrorMessage;
import common.ChannelUrl;
import common.ReactionId;
import common.SenderId;

public final class ReactionBottomSheetTabLoadFailedEvent implements AnalyticsEvent {

	private final ChannelUrl channel;

	private final ErrorCode errorCode;

	private final ErrorMessage errorMessage;

	private final DirectMessageFlag isDm;

	private final MessageId messageId;

	private final ReactionId reactionId;

	private final SenderId senderId;

	public ReactionBottomSheetTabLoadFailedEvent(
		final ChannelUrl _channelUrl,
		final ErrorCode _errorCode,
		final ErrorMessage _errorMessage,
		final DirectMessageFlag _isDm,
		final MessageId _messageId,
		final ReactionId _reactionId,
		final SenderId _senderId
	) {
		// isDm is the only field checked here, and toMap and hashCode both call methods on it
		// without a null test.
		Guards.checkNotNull(_isDm, "_isDm");
		this.channel = _channelUrl;
		this.errorCode = _errorCode;
		this.errorMessage = _errorMessage;
		this.isDm = _isDm;
		this.messageId = _messageId;
		this.reactionId = _reactionId;
		this.senderId = _senderId;
	}

	@Override
	public Map<String, Object> toMap() {
		// Each key holds the getValue() of its wrapper, not the wrapper itself. An event with only
		// isDm set yields just the eventName and isDm keys.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("eventName", "ReactionBottomSheetTabLoadFailed");
		if (this.channel != null) {
			map.put("channelUrl", this.channel.getValue());
		}
		if (this.errorCode != null) {
			map.put("errorCode", this.errorCode.getValue());
		}
		if (this.errorMessage != null) {
			map.put("errorMessage", this.errorMessage.getValue());
		}
		map.put("isDm", this.isDm.getValue());
		if (this.messageId != null) {
			map.put("messageId", this.messageId.getValue());
		}
		if (this.reactionId != null) {
			map.put("reactionId", this.reactionId.getValue());
		}
		if (this.senderId != null) {
			map.put("senderId", this.senderId.getValue());
		}
		return map;
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof ReactionBottomSheetTabLoadFailedEvent)) {
			return false;
		}
		ReactionBottomSheetTabLoadFailedEvent that = (ReactionBottomSheetTabLoadFailedEvent) obj;
		if (!Guards.equal(this.channel, that.channel)) {
			return false;
		}
		if (!Guards.equal(this.errorCode, that.errorCode)) {
			return false;
		}
		if (!Guards.equal(this.errorMessage, that.errorMessage)) {
			return false;
		}
		if (!Guards.equal(this.isDm, that.isDm)) {
			return false;
		}
		if (!Guards.equal(this.messageId, that.messageId)) {
			return false;
		}
		if (!Guards.equal(this.reactionId, that.reactionId)) {
			return false;
		}
		if (!Guards.equal(this.senderId, that.senderId)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Fields are combined in declaration order with multiplier 31, using 0 for each null
		// field, and int overflow wraps. With only isDm set, to a value whose hash is h, the
		// result is h × 31³ = 29791h.
		int result = (this.channel == null) ? 0 : this.channel.hashCode();
		result = 31 * result + ((this.errorCode == null) ? 0 : this.errorCode.hashCode());
		result = 31 * result + ((this.errorMessage == null) ? 0 : this.errorMessage.hashCode());
		result = 31 * result + this.isDm.hashCode();
		result = 31 * result + ((this.messageId == null) ? 0 : this.messageId.hashCode());
		result = 31 * result + ((this.reactionId == null) ? 0 : this.reactionId.hashCode());
		result = 31 * result + ((this.senderId == null) ? 0 : this.senderId.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// The labels use the constructor's underscored parameter names, and the text starts with
		// the event name instead of the class name.
		return "ReactionBottomSheetTabLoadFailed(_channelUrl=" + this.channel + ", _errorCode=" + this.errorCode + ", _errorMessage=" + this.errorMessage + ", _isDm=" + this.isDm + ", _messageId=" + this.messageId + ", _reactionId=" + this.reactionId + ", _senderId=" + this.senderId + ')';
	}

}
