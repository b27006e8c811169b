/*
 * Turns one application information table section into AppInfoTable entries. The decoder rejects
 * any other table id and then walks the section with a bit reader. It loops over application
 * records, and within each record over its descriptors. Each record yields a control code and a
 * URL built from a base string and an extension string.
 */
package app;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.SimpleMetadataDecoder;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.common.base.Charsets;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes an application information table section into {@link AppInfoTable} entries.
 */
public final class DvbAppInfoParser extends SimpleMetadataDecoder {

  @Override
  protected Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer) {
    if (buffer.get() != 0x74) { // only this table type is handled
      return null;
    }
    // The bit array reads from the start of the backing array, not from the buffer's position, so
    // the byte that get() just consumed is read again.
    ParsableBitArray sectionData = new ParsableBitArray(buffer.array(), buffer.limit());
    return parseAppInfoTable(sectionData);
  }

  /**
   * Parses an application information table.
   *
   * @param data Table section data.
   */
  private static Metadata parseAppInfoTable(ParsableBitArray data) {
    // The 12 skipped bits cover that first byte plus 4 more bits, and the 12-bit length after them
    // counts bytes from sectionStart onward.
    data.skipBits(12);
    int sectionLength = data.readBits(12);
    int sectionStart = data.getBytePosition();
    data.skipBits(44);
    data.skipBytes(data.readBits(12)); // common descriptors
    data.skipBits(16);
    List<AppInfoTable> entries = new ArrayList<>();
    // Example: sectionStart 3 and sectionLength 40 read records while the position is below 39.
    while (data.getBytePosition() < sectionStart + sectionLength - 4) { // the last 4 bytes are not entries
      String base = null;
      data.skipBits(48);
      int controlCode = data.readBits(8);
      data.skipBits(4);
      int applicationDescriptorsByteCount = data.readBits(12);
      int applicationDescriptorsByteEndPosition = data.getBytePosition() + applicationDescriptorsByteCount;
      String extension = null;
      while (data.getBytePosition() < applicationDescriptorsByteEndPosition) {
        int applicationDescriptorTag = data.readBits(8);
        int applicationDescriptorLength = data.readBits(8);
        int applicationDescriptorEndPosition = data.getBytePosition() + applicationDescriptorLength;
        // Tag 0x02 with protocol 0x03 supplies the base string, and tag 0x15 supplies the
        // extension string; any other tag is skipped.
        if (applicationDescriptorTag == 0x02) {
          int protocolId = data.readBits(16);
          data.skipBits(8);
          if (protocolId == 0x03) {
            while (data.getBytePosition() < applicationDescriptorEndPosition) {
              base = data.readBytesAsString(data.readBits(8), Charsets.US_ASCII);
              int extensionCount = data.readBits(8);
              for (int i = 0; i < extensionCount; i++) {
                data.skipBytes(data.readBits(8));
              }
            }
          }
        } else if (applicationDescriptorTag == 0x15) {
          extension = data.readBytesAsString(
              applicationDescriptorLength, Charsets.US_ASCII);
        }
        // Jumping to the recorded end position skips unknown descriptors and any unread bytes of
        // known ones, so a short read can't desynchronise the loop.
        data.setPosition(applicationDescriptorEndPosition * 8);
      }
      data.setPosition(applicationDescriptorsByteEndPosition * 8);
      // A record is kept only when both strings were found; if a record has several 0x02 entries,
      // the last base read wins.
      if (base != null && extension != null) {
        entries.add(new AppInfoTable(controlCode, base + extension));
      }
    }
    // A section with no complete records yields null, not empty Metadata.
    return entries.isEmpty() ? null : new Metadata(entries);
  }
}
