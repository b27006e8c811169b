/*
 * Scans an MPEG-2 video byte stream for start codes and passes every byte straight to a track
 * output. It then marks where each picture sample began and ended, with a timestamp and a keyframe
 * flag. Until the format is known, bytes from a sequence header onward are gathered in
 * UserDataBuffer; once that buffer is complete, parseFormat derives size, pixel aspect ratio and
 * frame duration, and the format goes to the output. With a child reader, user data units are also
 * buffered and handed to it with the current picture time. createTracks must run before consume,
 * and prefixFlags carry partial start codes across calls.
 */
package o;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

/** Parses an MPEG-2 elementary stream and extracts it into samples. */
public final class Mpeg2Reader implements ElementaryStreamReader {

  // Frame rates, indexed by the frame rate code minus one.
  private static final double[] FRAME_RATES = {
    24000d / 1001d,
    24000d / 1000d,
    25000d / 1000d,
    30000d / 1001d,
    30000d / 1000d,
    50000d / 1000d,
    60000d / 1001d,
    60000d / 1000d
  };

  // Start code values.
  private static final int START_PICTURE = 0x00;
  private static final int START_USER_DATA = 0xB2;
  private static final int START_SEQUENCE_HEADER = 0xB3;
  private static final int START_EXTENSION = 0xB5;
  private static final int START_GROUP = 0xB8;

  /**
   * When null, no caption buffers are created and the caption steps in consume are skipped.
   */
  private final ChildReader childReader;
  /**
   * Match state NalUnitUtil keeps between calls, so a start code split across two consume calls is
   * still found.
   */
  private final boolean[] prefixFlags;
  private final UserDataBuffer userData;
  private final CaptionReader captionReader;
  private final ParsableByteArray captionData;

  private String trackId;
  private TrackOutput outputSink;

  /**
   * Running count of bytes given to the output sink; sample start positions and sizes are measured
   * against it.
   */
  private long totalBytesWritten;
  private boolean formatParsed;
  /**
   * Time between pictures, used to estimate a timestamp when none is pending; stays 0 if the frame
   * rate code is out of range.
   */
  private long frameDurationUs;
  private boolean containsKeyframe;

  /**
   * Timestamp from the latest seek, applied to the next picture that starts a sample, then
   * cleared.
   */
  private long pendingPts;
  private boolean seenPicture;
  private long pictureStartPosition;
  /**
   * True when the last picture or sequence header start code was a picture start; a sequence
   * header does not set it, so a picture right after a header stays in the header's sample.
   */
  private boolean prevPictureStart;
  private long pictureTimeUs;

  public Mpeg2Reader() {
    this(null);
  }

  /**
   * @param childReader A reader that also receives the stream's user data, or null.
   */
  /* package */ Mpeg2Reader(ChildReader childReader) {
    this.childReader = childReader;
    prefixFlags = new boolean[4];
    userData = new UserDataBuffer(128);
    if (childReader != null) {
      captionReader = new CaptionReader(START_USER_DATA, 128);
      captionData = new ParsableByteArray();
    } else {
      // No caption data will arrive.
      captionReader = null;
      captionData = null;
    }
    // Unset values.
    pendingPts = -9223372036854775807L;
    pictureTimeUs = -9223372036854775807L;
  }

  @Override
  public void reset() {
    // Clears scan state and buffers but keeps formatParsed and frameDurationUs, so the format is
    // not parsed or sent again.
    NalUnitUtil.clearPrefixFlags(prefixFlags);
    userData.reset();
    if (captionReader != null) {
      captionReader.reset();
    }
    totalBytesWritten = 0;
    seenPicture = false;
    pendingPts = -9223372036854775807L;
    pictureTimeUs = -9223372036854775807L;
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  @Override
  public void createTracks(TrackIdGenerator generator, PayloadReader.TrackInfo trackInfo) {
    trackInfo.generateNewId();
    trackId = trackInfo.getTrackId();
    outputSink = generator.track(trackInfo.getPts(), 2);
    if (childReader != null) {
      childReader.createTracks(generator, trackInfo);
    }
  }

  @Override
  public void seek(long pts, int flags) {
    pendingPts = pts;
  }

  @Override
  public void consume(ParsableByteArray data) {
    Assertions.checkStateNotNull(outputSink);

    int offset = data.getPosition();
    int limit = data.getLimit();
    byte[] dataArray = data.getData();

    // All bytes are counted and written up front; the loop only finds sample boundaries, which
    // sampleMetadata then gives as offsets back from the end of the written data.
    totalBytesWritten += data.bytesLeft();

    outputSink.sampleData(data, data.bytesLeft());

    while (true) {
      // Returns limit when no prefix is found; the offset can fall before the chunk start when the
      // prefix began in an earlier chunk.
      int startCodeOffset = NalUnitUtil.findNalUnit(dataArray, offset, limit, prefixFlags);
      if (startCodeOffset == limit) {
        // We've scanned to the end of the data without finding the start code.
        if (!formatParsed) {
          userData.append(dataArray, offset, limit);
        }
        if (captionReader != null) {
          captionReader.append(dataArray, offset, limit);
        }
        return;
      }

      // We've seen the start of a start code.
      int startCodeValue = data.getData()[startCodeOffset + 3] & 0xFF;
      // Negative when the prefix began in the previous chunk; for example, -2 means two prefix
      // bytes were already appended to the buffers and must be taken back.
      int bytesWrittenPastStartCode = startCodeOffset - offset;
      if (!formatParsed) {
        if (bytesWrittenPastStartCode > 0) {
          userData.append(dataArray, offset, startCodeOffset);
        }
        int bytesAlreadyRead = bytesWrittenPastStartCode < 0 ? -bytesWrittenPastStartCode : 0;
        // True once a sequence header, plus at most one extension, has been fully collected, which
        // happens at the next start code after it.
        if (userData.onStartCode(startCodeValue, bytesAlreadyRead)) {
          Pair<Format, Long> formatDurationUsPair =
              parseFormat(userData, Assertions.castNonNull(trackId));
          outputSink.format(formatDurationUsPair.first);
          frameDurationUs = formatDurationUsPair.second;
          formatParsed = true;
        }
      }
      // Bytes before the start code are appended, or the count of prefix bytes already buffered is
      // passed to skip. When skip returns true, the buffer is written into captionData up to the
      // length computeOffset returns, then handed to the child reader with the current picture
      // time.
      if (captionReader != null) {
        int bytesWrittenPastStartCembre;
        if (bytesWrittenPastStartCode > 0) {
          captionReader.append(dataArray, offset, startCodeOffset);
          bytesWrittenPastStartCembre = 0;
        } else {
          bytesWrittenPastStartCembre = -bytesWrittenPastStartCode;
        }
        if (captionReader.skip(bytesWrittenPastStartCembre)) {
          int unescapedLength = NalUnitUtil.computeOffset(captionReader.buffer, captionReader.length);
          CaptionDataWriter.of(captionData).write(captionReader.buffer, unescapedLength);
          CaptionDataWriter.of(childReader).writeTimed(pictureTimeUs, captionData);
        }
        // Start buffering a new unit at a user data start code.
        if (startCodeValue == START_USER_DATA && data.getData()[startCodeOffset + 2] == 0x01) {
          captionReader.onStartCode(startCodeValue);
        }
      }

      if (startCodeValue == START_PICTURE || startCodeValue == START_SEQUENCE_HEADER) {
        // If we encountered a previous picture start, output a sample.
        int bytesLeft = limit - startCodeOffset;
        if (formatParsed && prevPictureStart) {
          if (pictureTimeUs != -9223372036854775807L) {
            int flags = containsKeyframe ? 1 : 0;
            // Example: with 5000 bytes written, a sample start at 2000 and 300 bytes left, size is
            // 2700 and the sample ends 300 bytes before the written end.
            int size = (int) (totalBytesWritten - pictureStartPosition) - bytesLeft;
            outputSink.sampleMetadata(pictureTimeUs, flags, size, bytesLeft, null);
          }
        }

        // A new sample starts at the first picture or header after reset, or at any such start
        // code that follows a picture start.
        if (!seenPicture || prevPictureStart) {
          pictureStartPosition = totalBytesWritten - bytesLeft;
          long pictureTimeUsCandidate = pendingPts;
          // Example: a previous picture at 1,000,000 us with a 33,366 us frame duration gives
          // 1,033,366 us when no seek time is pending.
          if (pictureTimeUsCandidate == -9223372036854775807L
              && pictureTimeUs != -9223372036854775807L) {
            // Or, interpolate off the timestamp of the last picture.
            pictureTimeUsCandidate = pictureTimeUs + frameDurationUs;
          }
          pictureTimeUs = pictureTimeUsCandidate;
          containsKeyframe = false;
          pendingPts = -9223372036854775807L;
          seenPicture = true;
        }
        prevPictureStart = startCodeValue == START_PICTURE;
      } else if (startCodeValue == START_GROUP) {
        // Set the keyframe flag if we see a GOP start code.
        containsKeyframe = true;
      }
      // Resume scanning just past the three prefix bytes.
      offset = startCodeOffset + 3;
    }
  }

  /**
   * Parses the format and the frame duration from the buffered sequence header.
   */
  private static Pair<Format, Long> parseFormat(
      UserDataBuffer userData, String trackId) {
    // The buffer begins with 00 00 01 B3, so bytes 4 to 6 hold the 12-bit width and height, and
    // byte 7 holds the aspect ratio and frame rate codes.
    byte[] csd = Arrays.copyOf(userData.data, userData.size);
    int firstByte = csd[4] & 0xFF;
    int secondByte = csd[5] & 0xFF;
    int thirdByte = csd[6] & 0xFF;
    // Example: the bytes 0x2D 0x01 0xE0 give width 0x2D0 = 720 and height 0x1E0 = 480.
    int frameWidth = (firstByte << 4) | (secondByte >> 4);
    int frameHeight = ((secondByte & 0x0F) << 8) | thirdByte;
    float pixelWidthHeightRatio;
    // Codes 2, 3 and 4 use the ratios 4:3, 16:9 and 121:100 as written to get a pixel ratio;
    // 720x480 with code 2 gives 1920 / 2160 ≈ 0.889. Other codes give 1.
    switch ((csd[7] & 0xF0) >> 4) {
      case 2:
        pixelWidthHeightRatio = (frameHeight * 4) / (frameWidth * 3f);
        break;
      case 3:
        pixelWidthHeightRatio = (frameHeight * 16) / (frameWidth * 9f);
        break;
      case 4:
        pixelWidthHeightRatio = (frameHeight * 121) / (frameWidth * 100f);
        break;
      case 1:
      default:
        pixelWidthHeightRatio = 1;
        break;
    }

    Format format =
        new Format.Builder()
            .setId(trackId)
            .setSampleMimeType("video/mpeg2")
            .setWidth(frameWidth)
            .setHeight(frameHeight)
            .setPixelWidthHeightRatio(pixelWidthHeightRatio)
            .setInitializationData(Collections.singletonList(csd))
            .build();

    // Codes 1 to 8 index FRAME_RATES; any other code leaves the duration at 0.
    int frameRateCodeIndex = csd[7] & 0x0F;
    long frameDurationUs = 0;
    if (frameRateCodeIndex - 1 >= 0 && frameRateCodeIndex - 1 < FRAME_RATES.length) {
      double frameRate = FRAME_RATES[frameRateCodeIndex - 1];
      // The frame rate extension is read after prefixLength, and the factor (n+1)/(d+1) is applied
      // only when n and d differ.
      int frameRateExtensionN = (csd[userData.prefixLength + 9] & 0x60) >> 5;
      int frameRateExtensionD = csd[userData.prefixLength + 9] & 0x1F;
      if (frameRateExtensionN != frameRateExtensionD) {
        frameRate *= (frameRateExtensionN + 1d) / (frameRateExtensionD + 1d);
      }
      // Example: code 4, 30000/1001 fps, gives (long) (1000000 / 29.97...) = 33366 us.
      frameDurationUs = (long) (1000000d / frameRate);
    }

    return Pair.create(format, frameDurationUs);
  }

  /** Data structure encapsulating a sequence header. */
  /* package */ static final class UserDataBuffer {
    private static final byte[] START_CODE_PREFIX = new byte[] {0, 0, 1};
    public int size;
    public int prefixLength;
    public byte[] data;
    private boolean started;

    public UserDataBuffer(int initialCapacity) {
      data = new byte[initialCapacity];
    }

    public void reset() {
      started = false;
      size = 0;
      prefixLength = 0;
    }

    /**
     * Called when a start code is encountered.
     *
     * @param startCodeValue The value of the start code.
     * @param bytesAlreadyPassed The number of bytes which have already been passed.
     * @return True if the buffered sequence header is complete, false otherwise.
     */
    public boolean onStartCode(int startCodeValue, int bytesAlreadyPassed) {
      // Buffering ends at the next start code after the header. Prefix bytes already appended are
      // dropped from size. A first extension start code records prefixLength as the header length
      // and keeps buffering; any other start code completes the buffer.
      if (started) {
        size -= bytesAlreadyPassed;
        if (prefixLength != 0 || startCodeValue != START_EXTENSION) {
          started = false;
          return true;
        }
        prefixLength = size;
      } else if (startCodeValue == START_SEQUENCE_HEADER) {
        started = true;
      }
      // Writes the full prefix back so each unit in data starts with 00 00 01; this is a no-op
      // unless buffering has started.
      append(START_CODE_PREFIX, 0, START_CODE_PREFIX.length);
      return false;
    }

    public void append(byte[] data, int offset, int limit) {
      if (!started) {
        return;
      }
      int readLength = limit - offset;
      if (this.data.length < size + readLength) {
        // Grows to twice the needed size: with 128 bytes, size 120 and 20 new bytes, the array
        // becomes 280.
        this.data = Arrays.copyOf(this.data, (size + readLength) * 2);
      }
      System.arraycopy(data, offset, this.data, size, readLength);
      size += readLength;
    }
  }
}
