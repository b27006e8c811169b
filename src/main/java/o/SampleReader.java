/*
 * Parses an FLV-style tagged stream with a state machine. values(collapse) probes the signature,
 * the version flags, the data offset and the first previous tag size. values(collapse,
 * seekPosition) loops through reading the file header, skipping bytes, reading an 11-byte tag
 * header and passing each tag body to the audio, video or script-data reader. Tracks come from the
 * header flags and metadata is sent once. If no duration is known, timestamps are shifted so the
 * first consumed tag starts at zero. valueOf resets the state for a seek.
 */
package o;

import java.io.IOException;

public final class SampleReader implements animateToTab {
  /**
   * Tag type ids, compared with trackType from each tag header; the audio and video ids also serve
   * as track ids passed to output.
   */
  private static final int ID_AUDIO = 0x08;
  private static final int ID_VIDEO = 0x09;
  private static final int ID_SCRIPT_DATA = 0x12;

  private static final int TRACK_TYPE_AUDIO = 1;
  private static final int TRACK_TYPE_VIDEO = 2;

  /**
   * Sentinel for an unknown duration, compared with what the metadata reader returns.
   */
  private static final long TIME_UNSET = -9223372036854775807L;

  private static final int RESULT_CONTINUE = 0;
  private static final int RESULT_END_OF_INPUT = -1;

  /**
   * The states run from file header to skip, then tag header, then tag data, then back to skip; a
   * seek re-enters at the file header or at a tag header.
   */
  private static final int STATE_READING_FLV_HEADER = 1;
  private static final int STATE_SKIPPING_TO_TAG_HEADER = 2;
  private static final int STATE_READING_TAG_HEADER = 3;
  private static final int STATE_READING_TAG_DATA = 4;

  private final createBorderlessButtonColorStateList header;
  private final createBorderlessButtonColorStateList trackHeader;
  private final createBorderlessButtonColorStateList extHeader;
  private final createBorderlessButtonColorStateList payloadBuffer;
  private final clearFocus metadataReader;
  private performExpand output;

  private int state;
  /**
   * Number of bytes the skip state still has to pass; it is set from the file header's offset, or
   * to 4 after each tag.
   */
  private int pendingSkip;

  private int trackType;
  private int payloadSize;
  private long timestampUs;
  private boolean metadataSent;
  private updateVoiceButton primaryTrack;
  private forceSuggestionQuery videoTrack;

  private long offsetUs;
  /**
   * seenKeyframe becomes true at the first consumed tag, and from then on offsetUs is fixed for
   * all later timestamps.
   */
  private boolean seenKeyframe;

  static {
    new getImeOptions();
  }

  static animateToTab[] createInstances() {
    return new animateToTab[] {new SampleReader()};
  }

  public SampleReader() {
    // Buffers sized for the 4-byte probe reads, the 9-byte file header and the 11-byte tag header;
    // the payload buffer grows on demand.
    header = new createBorderlessButtonColorStateList(4);
    trackHeader = new createBorderlessButtonColorStateList(9);
    extHeader = new createBorderlessButtonColorStateList(11);
    payloadBuffer = new createBorderlessButtonColorStateList();
    metadataReader = new clearFocus();
    state = STATE_READING_FLV_HEADER;
  }

  @Override
  public void Instrument() {}

  @Override
  public boolean values(performCollapse collapse) throws IOException {
    // Check the FLV signature.
    collapse.Instrument(header.InstrumentAction(), 0, 3);
    header.ah$a(0);
    if (header.onNavigationEvent() != 0x464C56) {
      return false;
    }

    // Check the version and flags.
    collapse.Instrument(header.InstrumentAction(), 0, 2);
    header.ah$a(0);
    // Only the bits in 0xFA must be zero. Bits 0x04 and 0x01 stay free, and readTrackHeader later
    // reads them as the audio and video flags.
    if ((header.onMessageChannelReady() & 0xFA) != 0) {
      return false;
    }

    // Read the data offset and peek past the header.
    collapse.Instrument(header.InstrumentAction(), 0, 4);
    header.ah$a(0);
    int dataOffset = header.HaptikSDK$b();
    collapse.valueOf();
    collapse.valueOf(dataOffset);

    // The first previous tag size must be zero.
    collapse.Instrument(header.InstrumentAction(), 0, 4);
    header.ah$a(0);
    return header.HaptikSDK$b() == 0;
  }

  @Override
  public void $values(performExpand output) {
    this.output = output;
  }

  @Override
  public void valueOf(long position, long timeUs) {
    // Seeking to position 0 restarts at the file header and clears seenKeyframe, so the time
    // offset is worked out again; any other position is taken to land on a tag header.
    if (position == 0) {
      state = STATE_READING_FLV_HEADER;
      seenKeyframe = false;
    } else {
      state = STATE_READING_TAG_HEADER;
    }
    // Drops any skip left over from before the seek.
    pendingSkip = 0;
  }

  @Override
  public int values(performCollapse collapse, SearchView seekPosition) throws IOException {
    setAutoSizeTextTypeWithDefaults.Instrument(output); // Asserts that the output has been set.
    // Loops until a tag is delivered or the input ends; skipped tags and unhandled tag types go
    // round again without returning.
    while (true) {
      switch (state) {
        case STATE_READING_FLV_HEADER:
          if (!readTrackHeader(collapse)) {
            return RESULT_END_OF_INPUT;
          }
          break;
        case STATE_SKIPPING_TO_TAG_HEADER:
          skipPending(collapse);
          break;
        case STATE_READING_TAG_HEADER:
          if (!readExtHeader(collapse)) {
            return RESULT_END_OF_INPUT;
          }
          break;
        case STATE_READING_TAG_DATA:
          if (readPayload(collapse)) {
            return RESULT_CONTINUE;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  private boolean readTrackHeader(performCollapse collapse) throws IOException {
    if (!collapse.values(trackHeader.InstrumentAction(), 0, 9, true)) {
      return false;
    }

    trackHeader.ah$a(0);
    trackHeader.HaptikSDK$a(4); // Skip the signature and version.

    // Parse the flags.
    int packetTypeAndMore = trackHeader.a();
    boolean hasAudio = (packetTypeAndMore & 0x04) != 0;
    boolean hasVideo = (packetTypeAndMore & 0x01) != 0;
    // A track is created only once, even when the header is read again after a seek to 0.
    if (hasAudio && primaryTrack == null) {
      primaryTrack = new updateVoiceButton(output.values(ID_AUDIO, TRACK_TYPE_AUDIO));
    }
    if (hasVideo && videoTrack == null) {
      videoTrack = new forceSuggestionQuery(output.values(ID_VIDEO, TRACK_TYPE_VIDEO));
    }
    output.ah$a();
    // Skips from byte 9 to the offset read after the flags, plus the 4-byte previous tag size; for
    // example, an offset of 9 gives 9 - 9 + 4 = 4.
    pendingSkip = trackHeader.HaptikSDK$b() - 9 + 4 /* previous tag size */;
    state = STATE_SKIPPING_TO_TAG_HEADER;
    return true;
  }

  private void skipPending(performCollapse collapse) throws IOException {
    collapse.$values(pendingSkip);
    pendingSkip = 0;
    state = STATE_READING_TAG_HEADER;
  }

  private boolean readExtHeader(performCollapse collapse) throws IOException {
    if (!collapse.values(extHeader.InstrumentAction(), 0, 11, true)) {
      return false;
    }
    extHeader.ah$a(0);
    trackType = extHeader.a();
    payloadSize = extHeader.onNavigationEvent();
    timestampUs = extHeader.onNavigationEvent();
    // ORs the next value in from bit 24 upward above the 24-bit timestamp, then scales by 1000
    // into microseconds; for example, a top value of 0 with 1500 gives 1,500,000.
    timestampUs = ((extHeader.a() << 24) | timestampUs) * 1000L;
    extHeader.HaptikSDK$a(3); // Skip the stream id.
    state = STATE_READING_TAG_DATA;
    return true;
  }

  private boolean readPayload(performCollapse collapse) throws IOException {
    long timeUs = currentTimestamp();
    boolean wasConsumed;
    boolean tagRead = false;
    // An audio or video tag goes to its reader only if the file header created that track. Script
    // data is parsed only while no metadata has been sent. Anything else is skipped.
    if (trackType == ID_AUDIO && primaryTrack != null) {
      ensureMetadata();
      wasConsumed = primaryTrack.InstrumentAction(getPayloadBuffer(collapse), timeUs);
      tagRead = true;
    } else if (trackType == ID_VIDEO && videoTrack != null) {
      ensureMetadata();
      wasConsumed = videoTrack.InstrumentAction(getPayloadBuffer(collapse), timeUs);
      tagRead = true;
    } else if (trackType == ID_SCRIPT_DATA && !metadataSent) {
      wasConsumed = metadataReader.InstrumentAction(getPayloadBuffer(collapse), timeUs);
      long durationUs = metadataReader.values();
      // Metadata is sent only once a duration is known; a script tag without one leaves
      // metadataSent false, so a later script tag can still supply it.
      if (durationUs != TIME_UNSET) {
        output.Instrument(
            new createIntentFromSuggestion(
                metadataReader.Instrument(), metadataReader.$values(), durationUs));
        metadataSent = true;
      }
      tagRead = true;
    } else {
      // An unknown tag type, or a track the header did not announce, is skipped by its payload
      // size and counts as neither consumed nor read.
      collapse.$values(payloadSize);
      wasConsumed = false;
    }

    // Fixes the time offset at the first consumed tag. For example, with no duration and a first
    // timestamp of 5,000,000, offsetUs is -5,000,000, so that tag maps to 0.
    if (!seenKeyframe && wasConsumed) {
      seenKeyframe = true;
      // If the metadata didn't contain a duration, we assume it starts from 0.
      boolean assumeHasKeyframeAtZero = metadataReader.values() == TIME_UNSET;
      offsetUs = assumeHasKeyframeAtZero ? -timestampUs : 0;
    }

    pendingSkip = 4; // There's a previous tag size written at the end of the tag.
    state = STATE_SKIPPING_TO_TAG_HEADER;
    // Returning false makes the read loop move on to the next tag instead of returning to the
    // caller.
    return tagRead;
  }

  private createBorderlessButtonColorStateList getPayloadBuffer(performCollapse collapse)
      throws IOException {
    // Grows to double the current size or to the payload size, whichever is larger: from 100, a
    // payload of 150 gives 200 and a payload of 300 gives 300.
    if (payloadSize > payloadBuffer.Instrument()) {
      payloadBuffer.values(
          new byte[Math.max(payloadBuffer.Instrument() * 2, payloadSize)], 0);
    } else {
      payloadBuffer.ah$a(0);
    }
    payloadBuffer.valueOf(payloadSize);
    collapse.InstrumentAction(payloadBuffer.InstrumentAction(), 0, payloadSize);
    return payloadBuffer;
  }

  private void ensureMetadata() {
    // Before the first media tag, sends metadata with an unknown duration if the script data has
    // not supplied one, so media is never output ahead of metadata.
    if (!metadataSent) {
      output.Instrument(new ScrollingTabContainerView$VisibilityAnimListener.Instrument(TIME_UNSET));
      metadataSent = true;
    }
  }

  private long currentTimestamp() {
    // Before the first consumed tag this is 0 when no duration is known and the raw timestamp
    // otherwise; after it, offsetUs is added.
    return seenKeyframe ? (timestampUs + offsetUs)
        : metadataReader.values() == TIME_UNSET ? 0 : timestampUs;
  }
}
