/*
 * Immutable value objects for request credentials. The abstract base has a private no-argument
 * constructor and a public byte constructor that ignores its argument; both nested subclasses call
 * the latter with 0. CredentialInput carries base64Request and checksum, and VerifyCredential adds
 * a mobile number, transaction reference and due date. Both pass every argument through
 * RuntimeChecks.checkParamNotNull and define equals, hashCode and toString over all of their
 * fields.
 */
package o;

public abstract class Credential {

    private Credential() {
    }

    /**
     * The marker value is unused; the call only delegates to the private constructor.
     */
    public Credential(byte marker) {
        this();
    }

    public final static class VerifyCredential extends Credential {
        private final String base64Request, mobileNumber, dueDate, transactionRefNo, checksum;

        /**
         * The five arguments are all strings taken by position, in this order and not field
         * declaration order, so callers must keep dueDate last and checksum second.
         */
        public VerifyCredential(String base64Request, String checksum, String mobileNumber, String transactionRefNo, String dueDate) {
            super((byte) 0);
            RuntimeChecks.checkParamNotNull((Object) base64Request, "base64Request");
            RuntimeChecks.checkParamNotNull((Object) checksum, "checksum");
            RuntimeChecks.checkParamNotNull((Object) mobileNumber, "mobileNumber");
            RuntimeChecks.checkParamNotNull((Object) transactionRefNo, "transactionRefNo");
            RuntimeChecks.checkParamNotNull((Object) dueDate, "dueDate");
            this.base64Request = base64Request;
            this.checksum = checksum;
            this.mobileNumber = mobileNumber;
            this.transactionRefNo = transactionRefNo;
            this.dueDate = dueDate;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getTransactionRefNo() {
            return this.transactionRefNo;
        }

        public final String getDueDate() {
            return this.dueDate;
        }

        /**
         * Equal only to another VerifyCredential whose five strings all match; comparison stops at
         * the first mismatch.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof VerifyCredential)) {
                return false;
            }
            VerifyCredential other = (VerifyCredential) obj;
            if (!RuntimeChecks.areEqual((Object) this.base64Request, (Object) other.base64Request)) {
                return false;
            }
            if (!RuntimeChecks.areEqual((Object) this.checksum, (Object) other.checksum)) {
                return false;
            }
            if (!RuntimeChecks.areEqual((Object) this.mobileNumber, (Object) other.mobileNumber)) {
                return false;
            }
            if (!RuntimeChecks.areEqual((Object) this.transactionRefNo, (Object) other.transactionRefNo)) {
                return false;
            }
            if (!RuntimeChecks.areEqual((Object) this.dueDate, (Object) other.dueDate)) {
                return false;
            }
            return true;
        }

        /**
         * Folds the five hashes left to right with multiplier 31 over the same fields equals
         * compares; int overflow wraps. It calls hashCode on each field directly, relying on the
         * constructor's non-null checks.
         */
        public int hashCode() {
            return (((((((this.base64Request.hashCode() * 31) + this.checksum.hashCode()) * 31) + this.mobileNumber.hashCode()) * 31) + this.transactionRefNo.hashCode()) * 31) + this.dueDate.hashCode();
        }

        public String toString() {
            // Prints every field in full, in constructor order.
            return "VerifyCredential(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ", mobileNumber=" + this.mobileNumber + ", transactionRefNo=" + this.transactionRefNo + ", dueDate=" + this.dueDate + ')';
        }
    }

    public static final class CredentialInput extends Credential {
        private final String base64Request;
        private final String checksum;

        public CredentialInput(String base64Request, String checksum) {
            super((byte) 0);
            RuntimeChecks.checkParamNotNull((Object) base64Request, "base64Request");
            RuntimeChecks.checkParamNotNull((Object) checksum, "checksum");
            this.base64Request = base64Request;
            this.checksum = checksum;
        }

        public final String getBase64Request() {
            return this.base64Request;
        }

        public final String getChecksum() {
            return this.checksum;
        }

        /**
         * Equal only to another CredentialInput with the same base64Request and checksum.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CredentialInput)) {
                return false;
            }
            CredentialInput other = (CredentialInput) obj;
            if (!RuntimeChecks.areEqual((Object) this.base64Request, (Object) other.base64Request)) {
                return false;
            }
            if (!RuntimeChecks.areEqual((Object) this.checksum, (Object) other.checksum)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // Example: base64Request "a" (hash 97) and checksum "b" (hash 98) give 97 * 31 + 98 =
            // 3105.
            return (this.base64Request.hashCode() * 31) + this.checksum.hashCode();
        }

        public String toString() {
            return "CredentialInput(base64Request=" + this.base64Request + ", checksum=" + this.checksum + ')';
        }
    }
}
