/*
 * Hosts the PDF viewer screen. onCreate inflates activity_pdf_viewer as child content.
 * handleFlowState builds a PdfViewerFragment for each non-null FlowState and swaps it in through
 * the FragmentHelper. Three static string keys are exposed through the getters and the nested Keys
 * class: "title", "url" and a third built once by unscramble in the static initializer. Most
 * methods also step opCounter and seed modulo 128, and these updates never change what they
 * return.
 */
package com.app.dream11.pdfviewer;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.app.dream11.R;
import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.model.FlowState;

import common.FragmentHelper;
import o.DecoderState;

public final class PDFViewerActivity extends BaseActivity {
    public static final Keys KEYS;
    private static String url = "url";
    private static String title = "title";
    private static String decoded;
    private static int charOffset;
    // Obfuscation counters: opCounter stays odd and seed stays even, so the trap branches never run.
    private static int opCounter = 1;
    private static int seed;

    static {
        // Must run before unscramble, which subtracts charOffset from every character.
        initCharOffset();
        KEYS = new Keys((byte) 0);
        final PDFViewerActivity pdfViewerActivity = null;
        // n, n2 and n3 become the length, shift and rotation for unscramble; with a jump-tap
        // timeout below 65536 n is 6, and n3 is 7 minus the sign of the CPU time, e.g. 6 when it
        // is positive.
        final int n = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        final int n2 = 0 + KeyEvent.normalizeMetaState(0) + 189;
        final long cpuTime = android.os.Process.getElapsedCpuTime();
        final int n3 = 7 - (cpuTime >= 0L ? ((cpuTime == 0L) ? 0 : 1) : -1);
        // Computed once and cached in the static field that getDecodedKey returns.
        PDFViewerActivity.decoded = unscramble(false, n, n2, n3, new char[]{}).intern();
        int n4 = PDFViewerActivity.opCounter;
        int n5 = n4 + 119;
        // With opCounter at 1 this gives (1 + 119) % 128 = 120, which is even, so n6 becomes 12
        // and the hashCode call below is skipped.
        PDFViewerActivity.seed = n5 % 128;
        int n6;
        if (n5 % 2 != 0) {
            n6 = 83;
        } else {
            n6 = 12;
        }
        if (n6 == 83) {
            n4 = pdfViewerActivity.hashCode();
        }
    }

    /**
     * Returns the title key; with seed even, n is odd, so the parity branch is skipped.
     */
    public static final String getTitleKey() {
        final int n = PDFViewerActivity.seed + 117;
        PDFViewerActivity.opCounter = n % 128;
        final String s = PDFViewerActivity.title;
        if (n % 2 == 0) {
            final int length = ((Object[]) null).length;
        }
        return s;
    }

    /**
     * Same pattern as getTitleKey: returns the cached decoded key, and the branch depends only on
     * the parity of seed + 61.
     */
    public static final String getDecodedKey() {
        final int n = PDFViewerActivity.seed + 61;
        PDFViewerActivity.opCounter = n % 128;
        final String s = PDFViewerActivity.decoded;
        if (n % 2 == 0) {
            final int trap = 37 / 0;
        }
        return s;
    }

    /**
     * Unlike the other getters it also advances seed, derived from the opCounter it just set.
     */
    public static final String getUrlKey() {
        PDFViewerActivity.opCounter = (PDFViewerActivity.seed + 51) % 128;
        final String s = PDFViewerActivity.url;
        PDFViewerActivity.seed = (PDFViewerActivity.opCounter + 67) % 128;
        return s;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        PDFViewerActivity.opCounter = (PDFViewerActivity.seed + 97) % 128;
        super.onCreate(bundle);
        // The layout is inflated with a null root and handed to BaseActivity's setChildsContent
        // after the normal creation.
        this.setChildsContent(this.getLayoutInflater().inflate(R.layout.activity_pdf_viewer, null));
        final int n2 = PDFViewerActivity.opCounter + 91;
        PDFViewerActivity.seed = n2 % 128;
        if (n2 % 2 != 0) {
            final int trap = 83 / 0;
        }
    }

    /**
     * Rebuilds a string in three steps: each char is shifted by n2 minus charOffset, the array is
     * rotated left by n3 places, and if b is set it is reversed. For example, with n = 4 and n3 =
     * 1, shifted chars [a,b,c,d] become [b,c,d,a]. n3 must not exceed n. The shared DecoderState
     * fields serve as loop state, hence the lock.
     */
    private static String unscramble(final boolean b, final int n, final int n2, final int n3, final char[] array) {
        synchronized (DecoderState.lock) {
            char[] array2 = new char[n];
            DecoderState.index = 0;
            while (DecoderState.index < n) {
                DecoderState.current = array[DecoderState.index];
                // The net shift per char is n2 - charOffset, e.g. 189 - 80 = 109.
                array2[DecoderState.index] = (char) (DecoderState.current + n2);
                final char[] array3 = array2;
                final int index = DecoderState.index;
                array3[index] -= (char) PDFViewerActivity.charOffset;
                ++DecoderState.index;
            }
            if (n3 > 0) {
                DecoderState.rotation = n3;
                final char[] array4 = new char[n];
                System.arraycopy(array2, 0, array4, 0, n);
                System.arraycopy(array4, 0, array2, n - DecoderState.rotation, DecoderState.rotation);
                System.arraycopy(array4, DecoderState.rotation, array2, 0, n - DecoderState.rotation);
            }
            if (b) {
                final char[] array5 = new char[n];
                DecoderState.index = 0;
                while (DecoderState.index < n) {
                    array5[DecoderState.index] = array2[n - DecoderState.index - 1];
                    ++DecoderState.index;
                }
                array2 = array5;
            }
            return new String(array2);
        }
    }

    static void initCharOffset() {
        // Offset that unscramble subtracts from each char.
        PDFViewerActivity.charOffset = 80;
    }

    @Override
    public boolean handleFlowState(final FlowState flowState) {
        PDFViewerActivity.seed = (PDFViewerActivity.opCounter + 121) % 128;
        // A null state falls back to BaseActivity's handling; any other state is reported as
        // handled, even when no FragmentHelper is available.
        if (flowState == null) {
            return super.handleFlowState(flowState);
        }
        final PdfViewerFragment pdfViewerFragment = new PdfViewerFragment();
        pdfViewerFragment.setFlowState(flowState);
        final FragmentHelper fragmentHelper = this.getFragmentHelper();
        if (fragmentHelper != null) {
            final int n = PDFViewerActivity.seed + 11;
            PDFViewerActivity.opCounter = n % 128;
            // The flow state's string form is the second argument to replaceFragment.
            fragmentHelper.replaceFragment(pdfViewerFragment, flowState.getFlowState().getString());
            if (n % 2 == 0) {
                final int trap = 90 / 0;
            }
        }
        return true;
    }

    /**
     * Static accessors that forward to the outer getters; the byte passed to the public
     * constructor is ignored.
     */
    public static final class Keys
    {
        private Keys() {
        }

        public Keys(byte marker) {
            this();
        }

        public static String title() {
            return getTitleKey();
        }

        public static String url() {
            return getUrlKey();
        }

        public static String decoded() {
            return getDecodedKey();
        }
    }
}
