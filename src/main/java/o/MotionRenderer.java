/*
 * Feeds camera-motion samples from a media stream to a listener. render reads samples until it is
 * 100000 us past the playback position and turns each 16-byte sample into three floats. It reports
 * them with the stream offset removed. Position resets and disabling tell the listener to reset.
 * The listener arrives through handleMessage; while it is null, samples are still consumed but
 * dropped.
 */
package o;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.video.spherical.CameraMotionListener;

import java.nio.ByteBuffer;

/**
 * A renderer for camera motion data encoded within the media stream.
 */
public final class MotionRenderer extends BaseRenderer
{
	private long offsetUs;
	private long lastTimeUs;
	private CameraMotionListener listener;
	private final DecoderInputBuffer buffer;
	private final ParsableByteArray parser;

	public MotionRenderer()
	{
		super(6);
		buffer = new DecoderInputBuffer(1);
		parser = new ParsableByteArray();
	}

	@Override
	public String getName()
	{
		return "CameraMotionRenderer";
	}

	@Override
	public int supportsFormat(Format format)
	{
		return "application/x-camera-motion".equals(format.sampleMimeType)
				? RendererCapabilities.create(4)
				: RendererCapabilities.create(0);
	}

	@Override
	public void handleMessage(int messageType, Object message) throws ExoPlaybackException
	{
		// Message type 8 carries the listener; any other type goes to the base class.
		if (messageType == 8) {
			listener = (CameraMotionListener) message;
		} else {
			super.handleMessage(messageType, message);
		}
	}

	@Override
	protected void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs)
	{
		this.offsetUs = offsetUs;
	}

	@Override
	protected void onPositionReset(long positionUs, boolean joining)
	{
		// Long.MIN_VALUE makes the read-ahead condition true again, so the next render call reads
		// from the new position.
		lastTimeUs = Long.MIN_VALUE;
		notifyListener();
	}

	@Override
	protected void onDisabled()
	{
		notifyListener();
	}

	@Override
	public void render(long positionUs, long elapsedRealtimeUs)
	{
		// Read samples up to 100000 us ahead of the playback position
		while (!hasReadStreamToEnd()
				&& lastTimeUs < positionUs + 100000) {
			buffer.clear();
			int result = readSource(getFormatHolder(), buffer, 0);
			// Any result other than -4 means no sample was read, so rendering stops until the next
			// call.
			if (result != -4 || buffer.isEndOfStream()) {
				return;
			}
			// For example, with positionUs at 2000000 the loop reads until a sample at or after
			// 2100000 arrives. The time advances even for decode-only samples, which are never
			// reported.
			lastTimeUs = buffer.timeUs;
			if (listener != null && !buffer.isDecodeOnly()) {
				buffer.flip();
				float[] rotation = parseMotion(Assertions.checkNotNull(buffer.data));
				if (rotation != null) {
					Assertions.checkNotNull(listener).onCameraMotion(lastTimeUs - offsetUs, rotation);
				}
			}
		}
	}

	@Override
	public boolean isEnded()
	{
		return hasReadStreamToEnd();
	}

	@Override
	public boolean isReady()
	{
		return true;
	}

	@SuppressWarnings("ByteBufferBackingArray")
	private float[] parseMotion(ByteBuffer data)
	{
		// Only 16-byte samples are parsed. The first 4 bytes are skipped and three little-endian ints
		// are read as float bits.
		if (data.remaining() != 4 * 4) {
			return null;
		}
		// The parser wraps the backing array up to the limit, then starts 4 bytes past the array
		// offset.
		parser.reset(data.array(), data.limit());
		// Skip the first 4 bytes
		parser.setPosition(data.arrayOffset() + 4);
		float[] rotations = new float[3];
		for (int i = 0; i < 3; i++) {
			rotations[i] = Float.intBitsToFloat(parser.readLittleEndianInt());
		}
		return rotations;
	}

	private void notifyListener()
	{
		CameraMotionListener listener = this.listener;
		if (listener != null) {
			listener.onCameraMotionReset();
		}
	}
}
