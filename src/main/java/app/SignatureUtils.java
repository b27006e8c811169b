/*
 * Computes SHA-256 fingerprints of an installed package's signing certificates, written as
 * uppercase hex pairs joined by colons, with one string per signature in the order PackageManager
 * returns them.
 */
package app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class SignatureUtils {
    // Colon-separated SHA-256 fingerprints of the package's signing certificates.
    public static ArrayList<String> getSignatureHashes(Context context, String packageName) throws PackageManager.NameNotFoundException, NoSuchAlgorithmException {
        // One digest serves all signatures, and digest(data) resets it after each call, so each
        // hash is independent.
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        // This throws NameNotFoundException when no package with that name is installed.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        ArrayList<String> hashList = new ArrayList<>();
        for (Signature signature : packageInfo.signatures) {
            byte[] data = signature.toByteArray();
            hashList.add(toHex(digest.digest(data)));
        }
        return hashList;
    }

    public static String toHex(byte[] data) {
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        // Each byte takes three chars, minus the trailing colon: 32 SHA-256 bytes give 95 chars,
        // while an empty array gives length -1 and throws NegativeArraySizeException.
        char[] out = new char[data.length * 3 - 1];
        for (int i = 0; i < data.length; i++) {
            // Masking lifts the signed byte into 0–255, so -1 becomes 255 and prints "FF".
            int v = data[i] & 0xFF;
            out[i * 3] = hexArray[v / 16];
            out[i * 3 + 1] = hexArray[v % 16];
            if (i < data.length - 1) {
                out[i * 3 + 2] = ':';
            }
        }
        return new String(out);
    }
}
