package com.instabug.apm.networking.mapping.uitrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.instabug.apm.cache.model.i;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A session's ui traces go up with short keys; unknown values are left out, not sent as -1 or null. */
@RunWith(RobolectricTestRunner.class)
public class UiTraceJsonSerializerTest {

    @Test
    public void unknownValuesAreLeftOut() throws Exception {
        i trace = new i();
        trace.c("HomeActivity");
        trace.a(1_500_000L);
        trace.c(40_000L);
        trace.d(-1L);
        trace.a(-1);
        trace.e("Home");
        trace.b(60);

        JSONObject json = new UiTraceJsonSerializer(null).toJsonArray(List.of(trace)).getJSONObject(0);

        assertEquals("HomeActivity", json.getString("n"));
        assertEquals(1_500_000L, json.getLong("dmus"));
        assertEquals("Home", json.getString("snt"));
        assertEquals(60, json.getInt("rr"));
        // Small drops unknown: neither drop duration is sent; battery and container unknown too.
        assertFalse(json.has("ldd"));
        assertFalse(json.has("sdd"));
        assertFalse(json.has("bl"));
        assertFalse(json.has("cn"));
    }
}
