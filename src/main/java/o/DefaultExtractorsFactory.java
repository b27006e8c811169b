/*
 * Picks an extractor for an HLS segment by sniffing its bytes. createWithSniffing asks FileTypes
 * for types guessed from the first format's MIME type, the response headers and the URI. It tries
 * those guesses first and then every other type in SNIFF_ORDER, building each candidate through
 * createExtractor. Every candidate sniffs the same input, and the first that accepts is wrapped in
 * an ExtractorHolder; if none accepts, a fallback kept during the loop is wrapped instead. The
 * flags and constantBitrateSeeking fields affect only the TS extractor.
 */
package o;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.exoplayer2.util.FileTypes;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.source.hls.WebvttExtractor;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.common.primitives.Ints;

import java.io.EOFException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    /**
     * These are the types createExtractor can build, in the order tried after any guesses:
     * fragmented MP4 (8), WebVTT (13), TS (11), ADTS (2), AC-3 (0), AC-4 (1) and MP3 (7). A
     * guessed type missing from this array is never tried.
     */
    private static final int[] SNIFF_ORDER = new int[]{
        8,
        13,
        11,
        2,
        0,
        1,
        7
    };

    private final int flags;
    private final boolean constantBitrateSeeking;

    /**
     * Delegates to createWithSniffing, whose ExtractorHolder result implements
     * HlsMediaChunkExtractor.
     */
    @Override
    public HlsMediaChunkExtractor create(
        Uri uri,
        Format firstFormat,
        List<Format> codecSpecificFormats,
        TimestampAdjuster timestampTracker,
        Map<String, List<String>> responseHeaders,
        ExtractorInput input) throws IOException {
        return this.createWithSniffing(
            uri,
            firstFormat,
            codecSpecificFormats,
            timestampTracker,
            responseHeaders,
            input);
    }

    public DefaultExtractorsFactory() {
        // Flags 0 and constantBitrateSeeking true, which gives TS extractors one default CEA-608
        // caption format.
        this(0, true);
    }

    public DefaultExtractorsFactory(int flags, boolean constantBitrateSeeking) {
        this.flags = flags;
        this.constantBitrateSeeking = constantBitrateSeeking;
    }

    public ExtractorHolder createWithSniffing(
        Uri uri,
        Format firstFormat,
        List<Format> codecSpecificFormats,
        TimestampAdjuster timestampTracker,
        Map<String, List<String>> responseHeaders,
        ExtractorInput input) throws IOException {
        int formatInferredFileType = FileTypes.inferFileTypeFromMimeType(firstFormat.sampleMimeType);
        int responseHeadersInferredFileType = FileTypes.inferFileTypeFromResponseHeaders(responseHeaders);
        int uriInferredFileType = FileTypes.inferFileTypeFromUri(uri);
        int[] sniffOrder = SNIFF_ORDER;
        // addSniffOrder drops duplicates, so the list ends up holding each SNIFF_ORDER type
        // exactly once, with the guesses in front. For example, a MIME guess of 11, a URI guess of
        // 7 and no usable header guess give 11, 7, 8, 13, 2, 0, 1.
        List<Integer> orderedExtractorFileTypes = new ArrayList<>(sniffOrder.length);
        addSniffOrder(formatInferredFileType, orderedExtractorFileTypes);
        addSniffOrder(responseHeadersInferredFileType, orderedExtractorFileTypes);
        addSniffOrder(uriInferredFileType, orderedExtractorFileTypes);
        for (int fileType : sniffOrder) {
            addSniffOrder(fileType, orderedExtractorFileTypes);
        }

        // Sniffing starts from the beginning of the peekable data, and sniffExtractor rewinds
        // again after each try.
        input.resetPeekPosition();
        Extractor backupExtractor = null;
        for (int i = 0; i < orderedExtractorFileTypes.size(); i++) {
            int extractorFileType = orderedExtractorFileTypes.get(i);
            // createExtractor returns null only for types outside SNIFF_ORDER, which this list
            // cannot contain.
            Extractor extractor = Assertions.checkNotNull(
                this.createExtractor(
                    extractorFileType, firstFormat, codecSpecificFormats, timestampTracker));
            if (sniffExtractor(extractor, input)) {
                return new ExtractorHolder(extractor, firstFormat, timestampTracker);
            }
            // Keep the first inferred or type 11 extractor as a backup in case sniffing fails.
            boolean isSniffedFormat = extractorFileType == formatInferredFileType
                || extractorFileType == responseHeadersInferredFileType
                || extractorFileType == uriInferredFileType;
            if (backupExtractor == null && (isSniffedFormat || extractorFileType == 11)) {
                backupExtractor = extractor;
            }
        }
        // Because guesses lead the list, the backup is the first guess found in SNIFF_ORDER, or
        // the TS extractor when there is no such guess. Type 11 is always in the list, so this
        // check cannot fail.
        return new ExtractorHolder(
            Assertions.checkNotNull(backupExtractor), firstFormat, timestampTracker);
    }

    /**
     * Adds {@code fileType} to the end of {@code orderedExtractorFileTypes} if it's in the sniff
     * order and if it's not already in the list.
     */
    private static void addSniffOrder(int fileType, List<Integer> orderedExtractorFileTypes) {
        if (Ints.indexOf(SNIFF_ORDER, fileType) != -1 && !orderedExtractorFileTypes.contains(fileType)) {
            orderedExtractorFileTypes.add(fileType);
        }
    }

    private Extractor createExtractor(
        int fileType,
        Format format,
        List<Format> muxedCaptionFormats,
        TimestampAdjuster timestampTracker) {
        // Each call builds a new extractor, so no instance is shared between sniff attempts or
        // segments.
        switch (fileType) {
            case 0:
                return new Ac3Extractor();
            case 1:
                return new Ac4Extractor();
            case 2:
                return new AdtsExtractor();
            case 7:
                return new Mp3Extractor(0, 0L);
            case 8:
                return createFragmentedMp4Extractor(
                    timestampTracker, format, muxedCaptionFormats);
            case 11:
                return createTsExtractor(
                    flags,
                    constantBitrateSeeking,
                    format,
                    muxedCaptionFormats,
                    timestampTracker);
            case 13:
                return new WebvttExtractor(format.language, timestampTracker);
            default:
                return null;
        }
    }

    private static TsExtractor createTsExtractor(
        int flags,
        boolean constantBitrateSeeking,
        Format format,
        List<Format> muxedCaptionFormats,
        TimestampAdjuster timestampTracker) {
        // Bit 16 is always added to the parameter copy, and the factory's flags field is not
        // changed.
        flags |= 16;
        // A caption list passed in adds bit 32 and is used as given; without one,
        // constantBitrateSeeking chooses between a single CEA-608 format and no caption formats at
        // all.
        if (muxedCaptionFormats != null) {
            flags |= 32;
        } else if (constantBitrateSeeking) { // Default captions format
            muxedCaptionFormats = Collections.singletonList(new Format.Builder()
                .setSampleMimeType("application/cea-608")
                .build());
        } else {
            muxedCaptionFormats = Collections.emptyList();
        }
        String codecs = format.codecs;
        // Only a non-empty codecs string adds bits: 2 when it names no codec matching
        // audio/mp4a-latm, and 4 when it names none matching video/avc. With codecs "avc1.4d401f"
        // only bit 2 is added.
        if (!TextUtils.isEmpty(codecs)) {
            if (!MimeTypes.containsCodecsCorrespondingToMimeType(codecs, "audio/mp4a-latm")) {
                flags |= 2;
            }
            if (!MimeTypes.containsCodecsCorrespondingToMimeType(codecs, "video/avc")) {
                flags |= 4;
            }
        }
        return new TsExtractor(
            2,
            timestampTracker,
            new DefaultTsPayloadReaderFactory(flags, muxedCaptionFormats));
    }

    private static FragmentedMp4Extractor createFragmentedMp4Extractor(
        TimestampAdjuster timestampTracker, Format format, List<Format> muxedCaptionFormats) {
        // Bit 4 depends only on the format's HLS track metadata, and no other flag is set here.
        int flags = hasCodecsInMetadata(format) ? 4 : 0;
        // A null caption list becomes an empty one, so FragmentedMp4Extractor always receives a
        // list.
        if (muxedCaptionFormats == null) {
            muxedCaptionFormats = Collections.emptyList();
        }
        return new FragmentedMp4Extractor(
            flags, timestampTracker, null, muxedCaptionFormats);
    }

    /** Returns true if the first HLS track metadata entry of the {@link Format} has a non-empty list. */
    private static boolean hasCodecsInMetadata(Format format) {
        Metadata metadata = format.metadata;
        if (metadata == null) {
            return false;
        }
        // The loop stops at the first HlsTrackMetadataEntry, so later entries never affect the
        // result, and a format with no such entry gives false.
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof HlsTrackMetadataEntry) {
                return !((HlsTrackMetadataEntry) entry).variantInfos.isEmpty();
            }
        }
        return false;
    }

    private static boolean sniffExtractor(Extractor extractor, ExtractorInput input)
        throws IOException {
        // An EOFException means the input ran out during sniffing and counts as a rejection, while
        // other IOExceptions propagate. The finally block rewinds the peek position on every
        // outcome so the next candidate sees the same bytes.
        try {
            return extractor.sniff(input);
        } catch (EOFException e) {
            return false;
        } finally {
            input.resetPeekPosition();
        }
    }
}
