/*
 * Decodes one compressed block in a two-level LZ-style format into a caller-supplied array. The
 * first byte carries the level in its top three bits and the first control value in its low five.
 * After each instruction, the next input byte, if there is one, becomes the next control. Controls
 * below 32 announce literal runs copied from input, larger ones announce back references copied
 * from earlier output, and decoding ends when an instruction consumes the last input byte.
 */
package common;

import io.netty.handler.codec.compression.DecompressionException;

public final class LzDecompressor {
    // Decodes a level 1 or level 2 block; returns the number of bytes written, or 0 on malformed input.
    public static int decompress(byte[] input, int inOffset, int inLength, byte[] output, int outOffset, int outLength) {
        // Top three bits plus one: first byte 0x20 gives level 2 and 0x00 gives level 1, while a
        // negative byte yields a level below 1 and throws.
        int level = (input[inOffset] >> 5) + 1;
        if (level != 1 && level != 2) {
            Object[] args = {level, 1, 2};
            throw new DecompressionException(String.format("invalid level: %d (expected: %d or %d)", args));
        }
        long ctrl = input[inOffset + 0] & 0x1f;
        int op = 0;
        // The input index starts past the header byte, whose low bits already supply the first
        // control.
        int ip = 1;
        int loop = 1;
        do {
            // The low five control bits are the high byte of the match distance; for example,
            // control 0x23 gives 3 << 8 = 768.
            long distance = (0x1fL & ctrl) << 8;
            if (ctrl >= 32L) {
                // back reference into the already decoded output
                long len = (ctrl >> 5) - 1L;
                long position = op;
                int base = (int) (position - distance);
                // Top control bits of 7 mean len 6, which is extended by one extra byte at level
                // 1, or at level 2 by bytes read until one is not 255.
                if (len == 6L) {
                    if (level == 1) {
                        if (ip >= inLength) {
                            return 0;
                        }
                        len += (long) (input[inOffset + ip] & 0xff);
                        ip++;
                    } else {
                        int code;
                        do {
                            if (ip >= inLength) {
                                return 0;
                            }
                            code = input[inOffset + ip] & 0xff;
                            len += (long) code;
                            ip++;
                        } while (code == 255);
                    }
                }
                int next;
                int ref;
                if (ip >= inLength) {
                    return 0;
                }
                if (level == 1) {
                    next = ip + 1;
                    ref = base - (input[inOffset + ip] & 0xff);
                } else {
                    next = ip + 1;
                    int code = input[inOffset + ip] & 0xff;
                    ref = base - code;
                    // At level 2, a distance byte of 255 with all five high distance bits set
                    // escapes to a 16-bit big-endian distance, offset by 8191.
                    if (code == 255 && distance == 7936L) {
                        if (next + 1 >= inLength) {
                            return 0;
                        }
                        int low = next + 1;
                        long high = (input[inOffset + next] & 0xff) << 8;
                        next = low + 1;
                        ref = (int) (position - (high + (input[inOffset + low] & 0xff)) - 8191L);
                    }
                }
                // Every match writes len + 3 bytes, so this checks that the whole copy fits in
                // outLength before anything is written.
                if (position + len + 3L > outLength) {
                    return 0;
                }
                // The copy source is one before ref; for example, op 10, control 0x20 and distance
                // byte 4 give ref 6 and copy output[5..7] to output[10..12].
                int from = ref - 1;
                if (from < 0) {
                    return 0;
                }
                // The next control is fetched before copying; without a further byte, this match
                // ends decoding.
                if (next < inLength) {
                    ctrl = input[inOffset + next] & 0xff;
                    next++;
                } else {
                    loop = 0;
                }
                // A ref equal to op means the source is the byte just before op, so that byte is
                // repeated len + 3 times.
                if (ref == op) {
                    // run of one repeated byte
                    byte b = output[outOffset + ref - 1];
                    int second = op + 1;
                    output[outOffset + op] = b;
                    int third = second + 1;
                    output[outOffset + second] = b;
                    op = third + 1;
                    output[outOffset + third] = b;
                    while (len != 0L) {
                        output[outOffset + op] = b;
                        len -= 1L;
                        op++;
                    }
                    ip = next;
                } else {
                    int target1 = op + 1;
                    int source1 = from + 1;
                    output[outOffset + op] = output[outOffset + from];
                    int target2 = target1 + 1;
                    int source2 = source1 + 1;
                    output[outOffset + target1] = output[outOffset + source1];
                    op = target2 + 1;
                    int source = source2 + 1;
                    output[outOffset + target2] = output[outOffset + source2];
                    while (len != 0L) {
                        output[outOffset + op] = output[outOffset + source];
                        len -= 1L;
                        op++;
                        source++;
                    }
                    ip = next;
                }
            } else {
                // literal run of ctrl + 1 bytes
                int start = op;
                // Control 0..31 gives 1..32 literal bytes, which are checked against both the
                // output room and the remaining input before copying.
                long count = ctrl + 1L;
                if (start + count > outLength) {
                    return 0;
                }
                if (ip + count > inLength) {
                    return 0;
                }
                op = start + 1;
                int source = ip + 1;
                output[outOffset + start] = input[inOffset + ip];
                ctrl = count - 1L;
                while (ctrl != 0L) {
                    output[outOffset + op] = input[inOffset + source];
                    ctrl -= 1L;
                    op++;
                    source++;
                }
                // Any byte left after the literals becomes the next control; otherwise the block
                // is finished.
                if (source < inLength) {
                    loop = 1;
                } else {
                    loop = 0;
                }
                if (loop != 0) {
                    ctrl = 0xff & input[inOffset + source];
                    source++;
                    ip = source;
                } else {
                    ip = source;
                }
            }
        } while (loop != 0);
        return op;
    }
}
