/*
 * Writes encodable values straight to the wrapped stream, each turned into its canonical primitive
 * form before encoding. getSubStream returns this same instance, so nested content is written to
 * the same output.
 */
package o;

import java.io.IOException;
import java.io.OutputStream;

class DirectEncodingOutputStream extends EncodingOutputStream {
    DirectEncodingOutputStream(OutputStream outputStream) {
        super(outputStream);
    }

    @Override
    DirectEncodingOutputStream getSubStream() {
        return this;
    }

    @Override
    void writeElements(Encodable[] encodables) throws IOException {
        for (Encodable encodable : encodables) {
            encodable.toPrimitive().toCanonicalForm().encode(this, true);
        }
    }

    @Override
    void writePrimitives(MessageResult[] messageResults) throws IOException {
        for (MessageResult messageResult : messageResults) {
            messageResult.toCanonicalForm().encode(this, true);
        }
    }

    @Override
    void writePrimitive(MessageResult messageResult, boolean withTag) throws IOException {
        messageResult.toCanonicalForm().encode(this, withTag);
    }
}
