/*
 * An ASN.1 SEQUENCE in definite-length form that is also its own canonical and definite form. Its
 * body length is the sum of the canonical encodings of its elements, computed once and cached in
 * size. encode writes the SEQUENCE tag, the cached length and then each element, and conversions
 * to set, external, bit string and octet string produce the matching definite types.
 */
package app;

import java.io.IOException;

public class DefiniteSequence
        extends AsnSequence {
    /**
     * -1 means not computed yet. Nothing in this class resets it, so the elements must not change
     * after the first size or encode call.
     */
    private int size = -1;

    public DefiniteSequence() {
    }

    public DefiniteSequence(AsnElementVector initial) {
        super(initial);
    }

    public DefiniteSequence(AsnElement initial) {
        super(initial);
    }

    public DefiniteSequence(AsnElement[] entries) {
        super(entries);
    }

    DefiniteSequence(AsnElement[] entries, boolean copyEntries) {
        super(entries, copyEntries);
    }

    // Sums the encoded lengths of all elements once and caches the result.
    private int computeSize() throws IOException {
        if (size < 0) {
            int len = elements.length;
            int sz = 0;
            for (int i = 0; i < len; i++) {
                sz += elements[i].toPrimitive().toCanonicalForm().encodedLength(true);
            }
            size = sz;
        }
        return size;
    }

    public static DefiniteSequence from(
            AsnSequence hex) {
        // The cast requires the given sequence's canonical form to be a DefiniteSequence; anything
        // else throws ClassCastException.
        return (DefiniteSequence) hex.toCanonicalForm();
    }

    @Override
    AsnBitString toBitString() {
        return new DefiniteBitString(this);
    }

    @Override
    AsnExternal toExternal() {
        return new DefiniteExternal(false, this.externalElements());
    }

    @Override
    AsnOctetString toOctetString() {
        return new DefiniteOctetString(OctetStrings.join(octetStringParts()));
    }

    @Override
    int encodedLength(boolean appended) throws IOException {
        // Adds the tag and length octets to the cached body length to give the full encoded size.
        return AsnOutputStream.lengthOfEncoding(appended, computeSize());
    }

    @Override
    AsnSet toSet() {
        // The array is copied here, so copyEntries is false to skip a second copy.
        return new DefiniteSet(ElementArrays.copyOf(this.toElementArray()), false);
    }

    @Override
    AsnPrimitive toDefiniteForm() {
        return this;
    }

    @Override
    AsnPrimitive toCanonicalForm() {
        return this;
    }

    @Override
    void encode(
            AsnOutputStream souffle,
            boolean forSizeCalculation)
            throws IOException {
        // 48 is 0x30, the universal constructed SEQUENCE tag.
        souffle.writeIdentifier(forSizeCalculation, 48);
        DefiniteOutputStream params = souffle.definiteSubStream();

        int len = elements.length;
        if (size < 0 && len <= 16) {
            // Small sequences: convert each element once and cache the body length on the way.
            int sz = 0;
            AsnPrimitive[] ms = new AsnPrimitive[len];
            for (int i = 0; i < len; i++) {
                ms[i] = elements[i].toPrimitive().toCanonicalForm();
                sz += ms[i].encodedLength(true);
            }
            size = sz;
            souffle.writeLength(sz);
            for (int i = 0; i < len; i++) {
                ms[i].encode(params, true);
            }
        } else {
            souffle.writeLength(computeSize());
            for (int i = 0; i < len; i++) {
                AsnElement entry = elements[i];
                entry.toPrimitive().toCanonicalForm().encode(params, true);
            }
        }
    }
}
