/*
 * Wraps another VelocityMatrix so that bytes pass through the onTransitionTrigger on their way in
 * and out. Writes hand data to encryption.valueOf before the delegate stores it, and reads apply
 * encryption.Instrument to every batch the delegate returns. The remaining two operations forward
 * to the delegate unchanged. Both collaborators are fixed at construction.
 */
package app;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import o.VelocityMatrix;
import o.access$1200;
import o.ExpressionChecks;
import o.addValues;
import o.loadAnimation;
import o.onTransitionTrigger;

public final class EncryptingReaderWriter implements VelocityMatrix {

    private final onTransitionTrigger encryption;

    private final VelocityMatrix delegate;


    public EncryptingReaderWriter(onTransitionTrigger encryption, VelocityMatrix delegate) {
        ExpressionChecks.InstrumentAction(encryption, "encryption");
        ExpressionChecks.InstrumentAction(delegate, "delegate");
        this.encryption = encryption;
        this.delegate = delegate;
    }


    public final onTransitionTrigger getEncryption() {
        return encryption;
    }

    @Override
    public boolean Instrument(File file, byte[] data, boolean z) {
        ExpressionChecks.InstrumentAction(file, "file");
        ExpressionChecks.InstrumentAction(data, "data");
        byte[] encrypted = encryption.valueOf(data);
        // An empty result is accepted only when the input was also empty. A non-empty input that
        // becomes empty is reported through access$1200.Instrument, and the write returns false
        // without calling the delegate.
        if (data.length != 0) {
            if (encrypted.length == 0) {
                access$1200.Instrument(addValues.valueOf(), "Encryption of non-empty data produced empty result, aborting write operation.", null, null, 6);
                return false;
            }
        }
        return delegate.Instrument(file, encrypted, z);
    }


    @Override
    public List<byte[]> valueOf(File file) {
        ExpressionChecks.InstrumentAction(file, "file");
        Iterable<byte[]> batches = delegate.valueOf(file);
        // Keeps the delegate's batch order and produces one transformed array for each batch read.
        Collection arrayList = new ArrayList(loadAnimation.InstrumentAction(batches, 10));
        Iterator it = batches.iterator();
        while (it.hasNext()) {
            arrayList.add(getEncryption().Instrument((byte[]) it.next()));
        }
        return (List) arrayList;
    }


    @Override
    public boolean $values(File file) {
        ExpressionChecks.InstrumentAction(file, "target");
        return delegate.$values(file);
    }


    @Override
    public boolean valueOf(File srcDir, File destDir) {
        ExpressionChecks.InstrumentAction(srcDir, "srcDir");
        ExpressionChecks.InstrumentAction(destDir, "destDir");
        return delegate.valueOf(srcDir, destDir);
    }

}
