/*
 * Immutable holder for one File, with equality, hash and text form all taken from that file.
 */
package o;

import java.io.File;

public final class PdfFile {
    private final File file;

    public PdfFile(File file) {
        this.file = file;
    }

    public final File getFile() {
        return file;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof PdfFile)) {
            return false;
        }
        PdfFile pdfFile = (PdfFile) other;
        // Equality depends only on the result of ExpressionChecks.InstrumentAction on the two
        // files.
        if (!ExpressionChecks.InstrumentAction(file, pdfFile.file)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        File current = file;
        // A null file hashes to 0; otherwise the File's own hash is used.
        return current == null ? 0 : current.hashCode();
    }

    @Override
    public String toString() {
        File current = file;
        String description = "PDF(file=" + current + ")";
        return description;
    }
}
