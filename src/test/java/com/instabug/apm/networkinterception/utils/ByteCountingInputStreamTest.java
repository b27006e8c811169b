package com.instabug.apm.networkinterception.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** A captured response body's size: bytes re-read after a reset count once, and the end is reported once. */
public class ByteCountingInputStreamTest {

    @Test
    public void theBodySizeIsReportedOnceAtTheEnd() throws Exception {
        List<Long> reported = new ArrayList<>();
        ByteCountingInputStream in = new ByteCountingInputStream(new ByteArrayInputStream(new byte[10]), reported::add);
        byte[] buffer = new byte[4];
        in.read(buffer, 0, 4);
        in.mark(10);
        in.read(buffer, 0, 3);
        in.reset();
        while (in.read() != -1) {
            // reads to the end
        }
        in.read();

        assertEquals(List.of(10L), reported);
    }
}
