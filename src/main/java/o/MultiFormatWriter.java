/*
 * Encodes text as a barcode BitMatrix in any of thirteen ZXing formats. It picks a writer for the
 * requested format and passes it the contents, format, width, height and hints unchanged. A new
 * writer is made on each call and nothing is kept between calls, so the class holds no state.
 */
package o;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCAWriter;
import com.google.zxing.oned.UPCEWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

public final class MultiFormatWriter implements Writer {
    @Override
    public final BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2) throws WriterException {
        // Passes null hints, which leaves the chosen writer on its own defaults.
        return encode(str, barcodeFormat, i, i2, null);
    }

    @Override
    public final BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) throws WriterException {
        Writer writer;
        // A null barcodeFormat makes the switch itself throw NullPointerException before any
        // writer is chosen.
        switch (barcodeFormat) {
            case EAN_8:
                writer = new EAN8Writer();
                // Checks on the contents and size are left to the chosen writer, and whatever it
                // throws reaches the caller unchanged.
                return writer.encode(str, barcodeFormat, i, i2, map);
            case UPC_E:
                writer = new UPCEWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case EAN_13:
                writer = new EAN13Writer();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case UPC_A:
                writer = new UPCAWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case QR_CODE:
                writer = new QRCodeWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case CODE_39:
                writer = new Code39Writer();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case CODE_93:
                writer = new Code93Writer();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case CODE_128:
                writer = new Code128Writer();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case ITF:
                writer = new ITFWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case PDF_417:
                writer = new PDF417Writer();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case CODABAR:
                writer = new CodaBarWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case DATA_MATRIX:
                writer = new DataMatrixWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case AZTEC:
                writer = new AztecWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            default:
                // Any BarcodeFormat value without a case above, such as MAXICODE, ends here with
                // an IllegalArgumentException that names the format.
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(barcodeFormat)));
        }
    }
}
