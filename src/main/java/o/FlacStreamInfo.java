/*
 * Holds the fields of a FLAC stream-info block and derives playback values from them. The public
 * constructor reads the block bit by bit from a byte array. The private constructor serves
 * withSeekTable, withVorbisComments and withPictureFrames, which return new instances and leave
 * the current one as it was, since every field is final. Both constructors compute sampleRateCode
 * and bitsPerSampleCode from the stored rate and depth. createFormat combines these fields with
 * the caller's header into an ExoPlayer Format that carries the merged metadata.
 */
package o;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.List;

public final class FlacStreamInfo {
   public final int minBlockSize;
   public final int maxBlockSize;
   public final int minFrameSize;
   public final int maxFrameSize;
   public final int sampleRate;
   public final int sampleRateCode;
   public final int channels;
   public final int bitsPerSample;
   public final int bitsPerSampleCode;
   public final long totalSamples;
   public final FlacStreamInfo.SeekTable seekTable;
   private final Metadata metadata;

   /**
    * Reads 144 bits starting offset bytes in: 16 and 16 bits for the block sizes, 24 and 24 for
    * the frame sizes, 20 for the rate, 3 for channels, 5 for bit depth and 36 for total samples.
    * data therefore needs at least offset + 18 bytes.
    */
   public FlacStreamInfo(byte[] data, int offset) {
      ParsableBitArray reader = new ParsableBitArray(data);
      // offset is counted in bytes, so it is turned into a bit count before skipping.
      reader.skipBits(offset * 8);
      this.minBlockSize = reader.readBits(16);
      this.maxBlockSize = reader.readBits(16);
      this.minFrameSize = reader.readBits(24);
      this.maxFrameSize = reader.readBits(24);
      this.sampleRate = reader.readBits(20);
      this.sampleRateCode = getSampleRateCode(this.sampleRate);
      // The 3-bit field holds channels minus one, giving 1 to 8 channels. The 5-bit depth field
      // below likewise gives 1 to 32 bits.
      this.channels = reader.readBits(3) + 1;
      this.bitsPerSample = reader.readBits(5) + 1;
      this.bitsPerSampleCode = getBitsPerSampleCode(this.bitsPerSample);
      this.totalSamples = reader.readBitsToLong(36);
      // A freshly parsed block has no seek table and no metadata; those come only through the with
      // methods.
      this.seekTable = null;
      this.metadata = null;
   }

   private FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples, FlacStreamInfo.SeekTable seekTable, Metadata metadata) {
      this.minBlockSize = minBlockSize;
      this.maxBlockSize = maxBlockSize;
      this.minFrameSize = minFrameSize;
      this.maxFrameSize = maxFrameSize;
      this.sampleRate = sampleRate;
      this.sampleRateCode = getSampleRateCode(sampleRate);
      this.channels = channels;
      this.bitsPerSample = bitsPerSample;
      this.bitsPerSampleCode = getBitsPerSampleCode(bitsPerSample);
      this.totalSamples = totalSamples;
      this.seekTable = seekTable;
      this.metadata = metadata;
   }

   public long getDurationUs() {
      long totalSamples = this.totalSamples;
      long durationUs;
      // Zero total samples means the length is unknown, and the method reports
      // -9223372036854775807 (Long.MIN_VALUE + 1).
      if (totalSamples == 0L) {
         durationUs = -9223372036854775807L;
      } else {
         // Multiplying before dividing keeps precision. Example: 441000 samples at 44100 Hz give
         // 441000 * 1000000 / 44100 = 10000000 us.
         durationUs = totalSamples * 1000000L / (long)this.sampleRate;
      }

      return durationUs;
   }

   public long getSampleNumberForTime(long timeUs) {
      long sampleRate = (long)this.sampleRate;
      // Example: 2500000 us at 44100 Hz gives 2500000 * 44100 / 1000000 = 110250.
      long sampleNumber = timeUs * sampleRate / 1000000L;
      long totalSamples = this.totalSamples;
      // The result is clamped to the valid sample range, so a negative time maps to 0 and a time
      // past the end maps to totalSamples - 1.
      return Util.constrainValue(sampleNumber, 0L, totalSamples - 1L);
   }

   public long getApproxBytesPerFrame() {
      long approxBytes;
      // Known frame sizes take priority, and the estimate is their midpoint plus one. Example: min
      // 1000 and max 3000 give 2000 + 1 = 2001.
      if (this.maxFrameSize > 0) {
         approxBytes = ((long)this.maxFrameSize + (long)this.minFrameSize) / 2L;
         return 1L + approxBytes;
      } else {
         int blockSize = this.minBlockSize;
         // Without frame sizes, a fixed block size (min equal to max and positive) is used;
         // otherwise 4096 samples are assumed.
         if (blockSize == this.maxBlockSize && blockSize > 0) {
            approxBytes = (long)blockSize;
         } else {
            approxBytes = 4096L;
         }

         // The estimate is the raw PCM size of one block plus 64 bytes. Example: 4096 samples, 2
         // channels and 16 bits give 4096 * 2 * 16 / 8 + 64 = 16448.
         return (approxBytes * (long)this.channels * (long)this.bitsPerSample / 8L + 64L);
      }
   }

   /**
    * header is changed in place and then used as initialization data, so the caller's array keeps
    * the modified byte afterwards. It must be at least five bytes long.
    */
   public Format createFormat(byte[] header, Metadata extraMetadata) {
      // marks the stream info block as the last metadata block
      header[4] = -128;
      int maxInputSize = this.maxFrameSize;
      // An unknown max frame size (zero or less) becomes -1 instead of being passed on as a size.
      if (maxInputSize <= 0) {
         maxInputSize = -1;
      }

      return (new Format.Builder()).setSampleMimeType("audio/flac").setMaxInputSize(maxInputSize).setChannelCount(this.channels).setSampleRate(this.sampleRate).setInitializationData(Collections.singletonList(header)).setMetadata(this.mergeMetadata(extraMetadata)).build();
   }

   /**
    * Own metadata comes first, with the argument's entries appended after it. With no own
    * metadata, the argument is returned as it is.
    */
   public Metadata mergeMetadata(Metadata other) {
      Metadata own = this.metadata;
      if (own != null) {
         other = own.copyWithAppendedEntriesFrom(other);
      }

      return other;
   }

   /**
    * All other fields, including the metadata, are kept; only the seek table is replaced.
    */
   public FlacStreamInfo withSeekTable(FlacStreamInfo.SeekTable seekTable) {
      return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, seekTable, this.metadata);
   }

   /**
    * Parsed comments are appended after any metadata already held, so repeated calls, like those
    * to withPictureFrames, accumulate entries.
    */
   public FlacStreamInfo withVorbisComments(List<String> comments) {
      Metadata merged = this.mergeMetadata(VorbisUtil.parseVorbisComments(comments));
      return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, this.seekTable, merged);
   }

   public FlacStreamInfo withPictureFrames(List<PictureFrame> pictureFrames) {
      Metadata merged = this.mergeMetadata(new Metadata(pictureFrames));
      return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, this.seekTable, merged);
   }

   /**
    * Only depths of 8, 12, 16, 20 and 24 bits get codes (1, 2, 4, 5 and 6); any other depth yields
    * -1.
    */
   private static int getBitsPerSampleCode(int bitsPerSample) {
      byte code;
      if (bitsPerSample != 8) {
         if (bitsPerSample != 12) {
            if (bitsPerSample != 16) {
               if (bitsPerSample != 20) {
                  if (bitsPerSample != 24) {
                     code = -1;
                  } else {
                     code = 6;
                  }
               } else {
                  code = 5;
               }
            } else {
               code = 4;
            }
         } else {
            code = 2;
         }
      } else {
         code = 1;
      }

      return code;
   }

   /**
    * Maps the eleven listed rates to codes and returns -1 for any other rate, for example 11025.
    */
   private static int getSampleRateCode(int sampleRate) {
      byte code;
      switch(sampleRate) {
      case 8000:
         code = 4;
         break;
      case 16000:
         code = 5;
         break;
      case 22050:
         code = 6;
         break;
      case 24000:
         code = 7;
         break;
      case 32000:
         code = 8;
         break;
      case 44100:
         code = 9;
         break;
      case 48000:
         code = 10;
         break;
      case 96000:
         code = 11;
         break;
      case 176400:
         code = 2;
         break;
      case 192000:
         code = 3;
         break;
      case 88200:
         code = 1;
         break;
      default:
         code = -1;
      }

      return code;
   }

   /**
    * Pairs sample numbers with offsets by index. The constructor stores both arrays as given and
    * does not check that their lengths match.
    */
   public static class SeekTable {
      public final long[] sampleNumbers;
      public final long[] offsets;

      public SeekTable(long[] sampleNumbers, long[] offsets) {
         this.sampleNumbers = sampleNumbers;
         this.offsets = offsets;
      }
   }
}
