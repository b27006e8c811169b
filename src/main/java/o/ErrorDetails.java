/*
 * A value type mapped from JSON that holds five optional error strings. Equality, hash code and
 * toString all use the same five fields.
 */
package o;

public final class ErrorDetails {

    @JsonKey(name = "MsgCode")
    private String msgCode;
    @JsonKey(name = "MsgText")
    private String msgText;
    @JsonKey(name = "code")
    private String code;
    @JsonKey(name = "message")
    private String message;
    @JsonKey(name = "MsgTitle")
    private String msgTitle;

    public ErrorDetails() {
        // The mask 31 is 1+2+4+8+16, which sets all five bits, so every field starts null.
        this(null, null, null, null, null, 31);
    }

    public ErrorDetails(String str, String str2, String str3, String str4, String str5) {
        this.msgCode = str;
        this.msgText = str2;
        this.code = str3;
        this.message = str4;
        this.msgTitle = str5;
    }

    // Each set bit of the mask leaves the matching field null.
    public ErrorDetails(String str, String str2, String str3, String str4, String str5, int i) {
        // Example: a mask of 5 (bits 1 and 4) nulls msgCode and code and keeps the other three
        // arguments.
        this((i & 1) != 0 ? null : str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? null : str3, (i & 8) != 0 ? null : str4, (i & 16) != 0 ? null : str5);
    }

    public final String getMsgText() {
        return this.msgText;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorDetails)) {
            return false;
        }
        ErrorDetails errorDetails = (ErrorDetails) obj;
        // Two instances are equal only when all five field pairs match under
        // RuntimeChecks.areEqual.
        if (!RuntimeChecks.areEqual(this.msgCode, errorDetails.msgCode) || !RuntimeChecks.areEqual(this.msgText, errorDetails.msgText) || !RuntimeChecks.areEqual(this.code, errorDetails.code) || !RuntimeChecks.areEqual(this.message, errorDetails.message) || !RuntimeChecks.areEqual(this.msgTitle, errorDetails.msgTitle)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.msgCode;
        int i = 0;
        // Fields are combined in declaration order as hash*31 + fieldHash, and a null field counts
        // as 0. Because this uses the same five fields as equals, equal objects hash alike.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.msgText;
        int hashCode2 = (((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31) + (this.code == null ? 0 : this.code.hashCode())) * 31;
        String str3 = this.message;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.msgTitle;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        // The labels match the JSON keys, with a leading "Error(".
        return "Error(MsgCode=" + ((Object) this.msgCode) + ", MsgText=" + ((Object) this.msgText) + ", code=" + ((Object) this.code) + ", message=" + ((Object) this.message) + ", MsgTitle=" + ((Object) this.msgTitle) + ')';
    }
}
