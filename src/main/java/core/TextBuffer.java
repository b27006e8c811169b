/*
 * Collects characters and turns them into a String or char[] on demand, caching both results. The
 * content is held in one of three ways: readEnd chars of buffer from readStart, retired chunks
 * plus the current write buffer, or a cached String or char[]. Writers take arrays from nextBuffer
 * and report how full they are with setWritePos. reset drops the content but keeps writeBuf, and
 * flush also hands writeBuf to the BufferRecycler when one is present.
 */
package core;

import java.util.ArrayList;
import java.util.Arrays;
import com.fasterxml.jackson.core.util.BufferRecycler;

public final class TextBuffer {
    /**
     * Shared zero-length result, so empty content allocates no array.
     */
    static final char[] EMPTY = new char[0];
    private final BufferRecycler sink;
    private char[] buffer;
    /**
     * -1 means no slice; readStart ≥ 0 means the content is buffer from readStart, and readEnd
     * then counts chars rather than marking an end index.
     */
    private int readStart;
    private int readEnd;
    private String cachedString;
    private char[] cachedChars;
    /**
     * Each retired chunk counts at its full length in chunkLength, so the total length is
     * chunkLength + writePos.
     */
    private ArrayList<char[]> chunks;
    private boolean chunked;
    private int chunkLength;
    private char[] writeBuf;
    private int writePos;

    public TextBuffer(BufferRecycler persistenceQueue) {
        this.sink = persistenceQueue;
    }

    /**
     * Treats the whole given array as written content: writePos = cc.length with no chunks.
     */
    protected TextBuffer(BufferRecycler persistenceQueue, char[] cc) {
        this.sink = persistenceQueue;
        this.writeBuf = cc;
        this.writePos = cc.length;
        this.readStart = -1;
    }

    public static TextBuffer wrap(char[] messageString) {
        return new TextBuffer(null, messageString);
    }

    public void flush() {
        if (this.sink == null) {
            reset();
        } else if (this.writeBuf != null) {
            reset();
            // writeBuf is nulled before release, so this instance stops writing into an array the
            // recycler may hand out again.
            char[] currentSegment = this.writeBuf;
            this.writeBuf = null;
            this.sink.releaseCharBuffer(2, currentSegment);
        }
    }

    public void reset() {
        this.readStart = -1;
        this.writePos = 0;
        this.readEnd = 0;
        this.buffer = null;
        this.cachedString = null;
        this.cachedChars = null;
        // clearChunks uses the chunks list, and chunked is set only by nextBuffer after that list
        // exists.
        if (this.chunked) {
            clearChunks();
        }
    }

    private void clearChunks() {
        this.chunked = false;
        this.chunks.clear();
        this.chunkLength = 0;
        this.writePos = 0;
    }

    /**
     * Example: two chunks of 500 and 750 with writePos 10 and no slice or cache gives 1260.
     */
    public int length() {
        if (this.readStart >= 0) {
            return this.readEnd;
        }
        char[] chars = this.cachedChars;
        if (chars != null) {
            return chars.length;
        }
        String str = this.cachedString;
        if (str != null) {
            return str.length();
        }
        return this.chunkLength + this.writePos;
    }

    public String asString() {
        if (this.cachedString == null) {
            char[] chars = this.cachedChars;
            if (chars != null) {
                this.cachedString = new String(chars);
            } else if (this.readStart >= 0) {
                // An empty slice caches "" without touching buffer.
                if (this.readEnd < 1) {
                    this.cachedString = "";
                    return "";
                }
                this.cachedString = new String(this.buffer, this.readStart, this.readEnd);
            } else {
                char[] chunk;
                int len = this.chunkLength;
                int len2 = this.writePos;
                // With no chunks, the string is the first writePos chars of writeBuf; otherwise
                // the builder is presized to chunkLength + writePos.
                if (len == 0) {
                    this.cachedString = len2 != 0 ? new String(this.writeBuf, 0, len2) : "";
                } else {
                    StringBuilder sb = new StringBuilder(len + len2);
                    ArrayList<char[]> ll = this.chunks;
                    if (ll != null) {
                        int size = ll.size();
                        for (int i = 0; i < size; i++) {
                            chunk = this.chunks.get(i);
                            sb.append(chunk, 0, chunk.length);
                        }
                    }
                    // Chunks are appended whole because nextBuffer counted each one at full
                    // length; only the current buffer is cut at writePos.
                    sb.append(this.writeBuf, 0, this.writePos);
                    this.cachedString = sb.toString();
                }
            }
        }
        return this.cachedString;
    }

    public char[] getChars() {
        char[] chars = this.cachedChars;
        if (chars == null) {
            // The same array is returned on later calls, so changing it changes later getChars
            // results but not an already cached string.
            this.cachedChars = chars = this.buildChars();
        }
        return chars;
    }

    /**
     * Must be called after writing into the array from nextBuffer; the value is not checked, and
     * length, asString and buildChars trust it.
     */
    public void setWritePos(int pos) {
        this.writePos = pos;
    }

    /**
     * Retires the current buffer at its full length, whatever writePos was, and returns a fresh
     * buffer with writePos 0. Example: 1000 grows to 1500; 200 gives 300, raised to 500; 60000
     * gives 90000, capped at 65536.
     */
    public char[] nextBuffer() {
        int oldSize;
        int currentSize;
        if (this.chunks == null) {
            this.chunks = new ArrayList();
        }
        this.chunked = true;
        this.chunks.add(this.writeBuf);
        this.chunkLength += oldSize = (currentSize = this.writeBuf.length);
        this.writePos = 0;
        // grow by half, kept between 500 and 65536 chars
        int newSize = oldSize + (currentSize >> 1);
        if (newSize < 500) {
            newSize = 500;
        } else if (newSize > 65536) {
            newSize = 65536;
        }
        this.writeBuf = TextBuffer.newBuffer(newSize);
        return this.writeBuf;
    }

    @Override
    public String toString() {
        return this.asString();
    }

    private char[] buildChars() {
        // A cached string is reused first, so both caches hold the same text.
        if (this.cachedString != null) {
            return this.cachedString.toCharArray();
        }
        int start = this.readStart;
        if (start >= 0) {
            if (this.readEnd < 1) {
                return EMPTY;
            }
            // A slice at 0 needs only copyOf; otherwise readEnd chars are copied from start.
            if (start == 0) {
                return Arrays.copyOf(this.buffer, this.readEnd);
            }
            return Arrays.copyOfRange(this.buffer, start, start + this.readEnd);
        }
        // readStart is negative here and getChars calls this only without cached chars, so
        // length() comes from the cached string or chunkLength + writePos.
        int len = this.length();
        if (len < 1) {
            return EMPTY;
        }
        char[] result = TextBuffer.newBuffer(len);
        int ptr = 0;
        ArrayList<char[]> ll = this.chunks;
        if (ll != null) {
            int i;
            int size = ll.size();
            for (i = 0; i < size; ++i) {
                char[] chunk = this.chunks.get(i);
                int amount = chunk.length;
                System.arraycopy(chunk, 0, result, ptr, amount);
                ptr += amount;
            }
        }
        // After the chunks, ptr equals chunkLength, leaving exactly writePos slots for the current
        // buffer.
        System.arraycopy(this.writeBuf, 0, result, ptr, this.writePos);
        return result;
    }

    private static char[] newBuffer(int size) {
        return new char[size];
    }
}
