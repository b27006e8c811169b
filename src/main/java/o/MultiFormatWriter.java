package o;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.oned.Code128Writer;

import java.util.Map;

/**
 * Chooses a writer for each barcode format and passes the text, size and hints to it unchanged.
 */
public final class MultiFormatWriter implements BarcodeWriter {
    @Override
    public final BarcodeMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) throws WriterException {
        BarcodeWriter writer;
        // A new writer instance is created on each call, so no state carries over between encodes.
        switch (barcodeFormat) {
            case EAN_8:
                writer = new Ean8Writer();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case UPC_E:
                writer = new UpcEWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case EAN_13:
                writer = new Ean13Writer();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case UPC_A:
                writer = new UpcAWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case QR_CODE:
                writer = new QrCodeWriter();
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
                writer = new ItfWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case PDF_417:
                writer = new Pdf417Writer();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case CODABAR:
                writer = new CodabarWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case DATA_MATRIX:
                writer = new DataMatrixWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            case AZTEC:
                writer = new AztecWriter();
                return writer.encode(str, barcodeFormat, i, i2, map);
            default:
                // Formats with no case here fail with IllegalArgumentException, not
                // WriterException.
                throw new IllegalArgumentException("No encoder available for format ".concat(String.valueOf(barcodeFormat)));
        }
    }
}
