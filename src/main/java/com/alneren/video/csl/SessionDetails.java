/*
 * Carries a base URL, a session id and a ttl value as one immutable value that can pass through an
 * Android Parcel. writeToParcel and the nested creator must write and read the fields in the same
 * order: baseUrl, sessionId, then ttl. Equality and hashing both use all three fields.
 */
package com.alneren.video.csl;

import android.os.Parcel;
import android.os.Parcelable;

import o.ExpressionChecks;

public final class SessionDetails implements Parcelable {
    private final String baseUrl;
    private final String sessionId;
    private final int ttl;
    /**
     * The Android Parcelable machinery looks this static field up by name to rebuild instances,
     * and it hands that work to SessionDetailsCreator.
     */
    public static final Creator<SessionDetails> CREATOR = (Creator) new SessionDetailsCreator();

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ExpressionChecks.InstrumentAction((Object) parcel, "out");
        // This write order is the read order in SessionDetailsCreator.fromParcel. Changing one
        // without the other shifts every later field.
        parcel.writeString(this.baseUrl);
        parcel.writeString(this.sessionId);
        parcel.writeInt(this.ttl);
    }

    public SessionDetails(String baseUrl, String sessionId, int ttl) {
        // Both strings are handed to ExpressionChecks.InstrumentAction with their names before
        // they are stored. ttl is taken as given, and no range is applied to it.
        ExpressionChecks.InstrumentAction((Object) baseUrl, "baseUrl");
        ExpressionChecks.InstrumentAction((Object) sessionId, "sessionId");
        this.baseUrl = baseUrl;
        this.sessionId = sessionId;
        this.ttl = ttl;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final int getTtl() {
        return this.ttl;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    @Override
    public int hashCode() {
        // Uses the usual multiplier of 31 over the same three fields that equals compares, so
        // equal objects get equal hashes.
        return (((this.baseUrl.hashCode() * 31) + this.sessionId.hashCode()) * 31) + this.ttl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        SessionDetails sessionDetails = (SessionDetails) obj;
        // Each string field is compared through the boolean result of
        // ExpressionChecks.InstrumentAction, and the first mismatch returns false before ttl is
        // checked.
        if (!ExpressionChecks.InstrumentAction((Object) this.baseUrl, (Object) sessionDetails.baseUrl)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.sessionId, (Object) sessionDetails.sessionId)) {
            return false;
        }
        return this.ttl == sessionDetails.ttl;
    }

    @Override
    public String toString() {
        return "SessionDetails(baseUrl=" + this.baseUrl + ", sessionId=" + this.sessionId + ", ttl=" + this.ttl + ')';
    }

    public static final class SessionDetailsCreator implements Creator {
        public static SessionDetails fromParcel(Parcel parcel) {
            ExpressionChecks.InstrumentAction((Object) parcel, "parcel");
            // Java evaluates arguments left to right, so the two readString calls fill baseUrl and
            // then sessionId, matching the write order.
            return new SessionDetails(parcel.readString(), parcel.readString(), parcel.readInt());
        }

        public static SessionDetails[] arrayOf(int size) {
            // Returns an unfilled array of nulls, as Parcelable.Creator expects for typed array
            // reads.
            return new SessionDetails[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return fromParcel(source);
        }

        @Override
        public Object[] newArray(int size) {
            return arrayOf(size);
        }
    }
}
