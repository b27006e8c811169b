/*
 * Holds a large set of mutable state: ints, a short, flags, byte arrays, raw Vectors, int arrays
 * and several transcodeAndWriteBody objects, plus print-support, transcoder and lambda references.
 * The fields are package-private, so other classes in package o write them directly; this class
 * only exposes them through getters and clears part of them in reset. reset clears the vectors,
 * both int arrays, two of the byte arrays and eighthInt, and releases seven of the bodies. The
 * other fields keep their values across a reset.
 */
package o;

import java.util.Vector;

public class readUInt {
    /**
     * firstInt, shortValue and thirdInt through seventhInt start at -1, while secondInt and
     * eighthInt start at 0; reset puts back only eighthInt.
     */
    int firstInt = -1;
    boolean firstFlag = false;
    boolean secondFlag = false;
    int secondInt = 0;
    short shortValue = -1;
    int thirdInt = -1;
    int fourthInt = -1;
    int fifthInt = -1;
    int sixthInt = -1;
    /**
     * reset releases firstBody through seventhBody; eighthBody and ninthBody keep their values
     * across a reset.
     */
    transcodeAndWriteBody firstBody = null;
    transcodeAndWriteBody secondBody = null;
    transcodeAndWriteBody thirdBody = null;
    transcodeAndWriteBody fourthBody = null;
    transcodeAndWriteBody fifthBody = null;
    transcodeAndWriteBody sixthBody = null;
    transcodeAndWriteBody seventhBody = null;
    transcodeAndWriteBody eighthBody = null;
    transcodeAndWriteBody ninthBody = null;
    /**
     * Of the eight byte arrays, reset clears only thirdBytes and fourthBytes.
     */
    byte[] firstBytes = null;
    byte[] secondBytes = null;
    byte[] thirdBytes = null;
    byte[] fourthBytes = null;
    byte[] fifthBytes = null;
    byte[] sixthBytes = null;
    /**
     * None of the boolean flags is changed by reset, so each keeps its value until code in the
     * package sets it.
     */
    boolean thirdFlag = false;
    boolean fourthFlag = false;
    boolean fifthFlag = false;
    boolean sixthFlag = false;
    DeviceProfileWriter$$ExternalSyntheticLambda0 writerLambda = null;
    boolean seventhFlag = false;
    /**
     * All five vectors and both int arrays are set to null by reset.
     */
    Vector firstVector = null;
    Vector secondVector = null;
    Vector thirdVector = null;
    int[] firstIntArray = null;
    Vector fourthVector = null;
    Vector fifthVector = null;
    int[] secondIntArray = null;
    int seventhInt = -1;
    /**
     * The print-support references, the transcoder and writerLambda are not cleared by reset.
     */
    systemSupportsPrint firstPrintSupport = null;
    systemSupportsPrint secondPrintSupport = null;
    transcodeIfNeeded transcoder = null;
    int eighthInt = 0;
    byte[] seventhBytes = null;
    byte[] eighthBytes = null;

    // Releases the given body, if any, and returns null so the caller can clear its reference.
    private static transcodeAndWriteBody release(transcodeAndWriteBody body) {
        if (body != null) {
            body.$values();
        }
        return null;
    }

    public DeviceProfileWriter$$ExternalSyntheticLambda0 getWriterLambda() {
        return writerLambda;
    }

    public Vector getFirstVector() {
        return firstVector;
    }

    public int getSeventhInt() {
        return seventhInt;
    }

    public int[] getFirstIntArray() {
        return firstIntArray;
    }

    /**
     * Always returns 0, whatever shortValue holds; getShortValue returns the field itself.
     */
    public short getDefaultShort() {
        return 0;
    }

    public int getFirstInt() {
        return firstInt;
    }

    public transcodeIfNeeded getTranscoder() {
        return transcoder;
    }

    public Vector getFourthVector() {
        return fourthVector;
    }

    public transcodeAndWriteBody getEighthBody() {
        return eighthBody;
    }

    public int getEighthInt() {
        return eighthInt;
    }

    public int getSixthInt() {
        return sixthInt;
    }

    public boolean isFirstFlag() {
        return firstFlag;
    }

    public transcodeAndWriteBody getFirstBody() {
        return firstBody;
    }

    public transcodeAndWriteBody getSecondBody() {
        return secondBody;
    }

    public int getThirdInt() {
        return thirdInt;
    }

    /**
     * Returns the stored array itself, so changes made by the caller are seen by this object.
     */
    public byte[] getFirstBytes() {
        return firstBytes;
    }

    public Vector getSecondVector() {
        return secondVector;
    }

    public Vector getThirdVector() {
        return thirdVector;
    }

    public byte[] getFifthBytes() {
        return fifthBytes;
    }

    public systemSupportsPrint getSecondPrintSupport() {
        return secondPrintSupport;
    }

    public int getFifthInt() {
        return fifthInt;
    }

    public int getFourthInt() {
        return fourthInt;
    }

    public byte[] getThirdBytes() {
        return thirdBytes;
    }

    public boolean isSeventhFlag() {
        return seventhFlag;
    }

    public byte[] getEighthBytes() {
        return eighthBytes;
    }

    public byte[] getSecondBytes() {
        return secondBytes;
    }

    public boolean isFourthFlag() {
        return fourthFlag;
    }

    public systemSupportsPrint getFirstPrintSupport() {
        return firstPrintSupport;
    }

    public boolean isSixthFlag() {
        return sixthFlag;
    }

    public transcodeAndWriteBody getSeventhBody() {
        return seventhBody;
    }

    public transcodeAndWriteBody getSixthBody() {
        return sixthBody;
    }

    public short getShortValue() {
        return shortValue;
    }

    public boolean isFifthFlag() {
        return fifthFlag;
    }

    public boolean isSecondFlag() {
        return secondFlag;
    }

    public Vector getFifthVector() {
        return fifthVector;
    }

    public byte[] getSixthBytes() {
        return sixthBytes;
    }

    public int[] getSecondIntArray() {
        return secondIntArray;
    }

    public byte[] getFourthBytes() {
        return fourthBytes;
    }

    public transcodeAndWriteBody getNinthBody() {
        return ninthBody;
    }

    public byte[] getSeventhBytes() {
        return seventhBytes;
    }

    public boolean isThirdFlag() {
        return thirdFlag;
    }

    /**
     * Clears the fields listed in the overview; fields not named here keep their values.
     */
    void reset() {
        thirdBytes = null;
        fourthBytes = null;
        firstVector = null;
        secondVector = null;
        thirdVector = null;
        firstIntArray = null;
        fourthVector = null;
        fifthVector = null;
        secondIntArray = null;
        eighthInt = 0;
        // Assigning release's null result both calls $values on the old body and clears the field,
        // so a second reset finds null and does not release the same body again.
        firstBody = release(firstBody);
        secondBody = release(secondBody);
        thirdBody = release(thirdBody);
        fourthBody = release(fourthBody);
        fifthBody = release(fifthBody);
        sixthBody = release(sixthBody);
        seventhBody = release(seventhBody);
    }

    public int getSecondInt() {
        return secondInt;
    }
}
