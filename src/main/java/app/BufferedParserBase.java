package app;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.base.ParserMinimalBase;
import com.fasterxml.jackson.core.io.IOContext;
import com.fasterxml.jackson.core.util.TextBuffer;

import java.io.IOException;

/**
 * Base parser over buffered input: tracks the input position for
 * reported locations and releases its buffers when closed.
 */
public abstract class BufferedParserBase extends ParserMinimalBase
{

    protected final IOContext sdkManager;

    /**
     * Buffer obtained from the context; released on close.
     */
    protected final TextBuffer segmentBuffer;

    /**
     * Current read position; {@link #inputEnd} is raised to it on close.
     */
    protected int inputPos;

    /**
     * End of the input read so far.
     */
    protected int inputEnd;

    /**
     * Offset added to {@link #inputEnd} when reporting a location.
     */
    protected long offset;

    /**
     * Current line number, starting at 1.
     */
    protected int lineNr = 1;

    /**
     * Set once {@link #close()} has run.
     */
    protected boolean closed;

    /**
     * Position from which the reported column is counted.
     */
    protected int inputStart;

    /**
     * Character buffer handed back to the context on release.
     */
    protected char[] textBuffer;

    protected BufferedParserBase(IOContext sdkManager, int features)
    {
        super(features);
        segmentBuffer = sdkManager.constructTextBuffer();
        this.sdkManager = sdkManager;
        JsonParser.Feature.STRICT_DUPLICATE_DETECTION.enabledIn(features);
    }

    @Override
    public void close() throws IOException
    {
        // Makes close idempotent; a second call does nothing.
        if (!closed) {
            // Moves the end up to the read position, so locations reported after close cover all
            // consumed input.
            inputEnd = Math.max(inputEnd, inputPos);
            // Set before doClose, so a failing doClose still leaves the parser closed and is not
            // retried.
            closed = true;
            try {

                doClose();
            } finally {

                // Runs even if doClose throws, so buffers are always returned.
                releaseBuffers();
            }
        }
    }

    protected abstract void doClose() throws IOException;

    @Override
    public JsonLocation currentLocation() {
        // Example: inputStart 10 and inputEnd 14 give column 5.
        int col = inputEnd - inputStart + 1; // 1-based
        // Byte offset is reported as -1; the character offset is inputEnd plus offset.
        return new JsonLocation(currentSource(), -1L, inputEnd + offset, lineNr, col);
    }

    protected void releaseBuffers() throws IOException
    {
        segmentBuffer.releaseBuffers();

        // Return the character buffer to the context, if one is held
        char[] buf = textBuffer;
        if (buf != null) {
            // Cleared before release, so a repeated call cannot return the same array twice.
            textBuffer = null;
            sdkManager.releaseNameCopyBuffer(buf);
        }
    }

    protected Object currentSource() {
        // The source reference is exposed only when this feature is enabled; otherwise null.
        if (JsonParser.Feature.INCLUDE_SOURCE_IN_LOCATION.enabledIn(_features)) {
            return sdkManager.getSourceReference();
        }
        return null;
    }
}
