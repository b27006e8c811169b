/*
 * Holds a licence URL, an optional header map and a DRMProvider, and moves them through a Parcel.
 * writeToParcel encodes the headers as a presence flag, a count and key/value pairs, and writes
 * the provider by its enum name. DRMDetailsCreator.fromParcel decodes the same layout in the same
 * order. equals takes its identity from getKey, which is the provider name joined to the licence
 * URL, and hashCode is computed from all three fields.
 */
package com.alneren.video.drm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import o.ExpressionChecks;

public final class DRMDetails implements Parcelable {
    public static final Creator<DRMDetails> CREATOR = (Creator) new DRMDetailsCreator();
    private String licenceUrl;
    /**
     * May be null. The parcel format keeps null distinct from an empty map.
     */
    private Map<String, String> headers;
    private DRMProvider provider;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ExpressionChecks.InstrumentAction((Object) parcel, "out");
        parcel.writeString(this.licenceUrl);
        Map<String, String> map = this.headers;
        // Flag 0 means there is no map, and nothing else follows for the headers. For a map {a=1,
        // b=2} the stream gets 1, 2, "a", "1", "b", "2".
        if (map == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(map.size());

            for (Map.Entry<String, String> entry : map.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }

        // Stored by constant name so that fromParcel can restore it with DRMProvider.valueOf. The
        // name read back must match an existing constant, or valueOf throws
        // IllegalArgumentException.
        parcel.writeString(this.provider.name());
    }

    public static final class DRMDetailsCreator implements Creator {
        public static DRMDetails fromParcel(Parcel parcel) {
            ExpressionChecks.InstrumentAction((Object) parcel, "parcel");
            String licenceUrl = parcel.readString();
            LinkedHashMap linkedHashMap;
            // A zero flag yields null headers. A nonzero flag with a count of 0 yields an empty
            // LinkedHashMap, so the two cases survive a round trip.
            if (parcel.readInt() == 0) {
                linkedHashMap = null;
            } else {
                int size = parcel.readInt();
                // LinkedHashMap keeps entries in the order they are read, so iteration on the
                // receiving side follows the sender's entry-set order. A duplicate key read later
                // replaces the earlier value.
                linkedHashMap = new LinkedHashMap(size);
                int index = 0;

                while (index != size) {
                    linkedHashMap.put(parcel.readString(), parcel.readString());
                    index++;
                }
            }

            // The provider name is the last value written, so it is read only after the header
            // block has been fully consumed.
            return new DRMDetails(licenceUrl, (Map) linkedHashMap, DRMProvider.valueOf(parcel.readString()));
        }

        public static DRMDetails[] arrayOf(int size) {
            return new DRMDetails[size];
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

    public DRMDetails(String licenceUrl, Map<String, String> headers, DRMProvider provider) {
        // licenceUrl and provider go through ExpressionChecks.InstrumentAction with their names.
        // headers is stored without such a call.
        ExpressionChecks.InstrumentAction((Object) licenceUrl, "licenceUrl");
        ExpressionChecks.InstrumentAction((Object) provider, "provider");
        this.licenceUrl = licenceUrl;
        this.headers = headers;
        this.provider = provider;
    }

    // Bit 2 of the mask means the headers were left out and default to null.
    public DRMDetails(String licenceUrl, Map headers, DRMProvider provider, int mask) {
        this(licenceUrl, (mask & 2) != 0 ? null : headers, provider);
    }

    public final String getLicenceUrl() {
        return this.licenceUrl;
    }

    public final DRMProvider getProvider() {
        return this.provider;
    }

    public final String getKey() {
        // No separator is inserted: a constant named P and a URL u give the key "Pu".
        String name = this.provider.name();
        return name + this.licenceUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (other != null && other instanceof DRMDetails) {
            String key = this.getKey();
            DRMDetails details = (DRMDetails) other;
            // Two instances are equal when their keys match by the result of
            // ExpressionChecks.InstrumentAction, so the headers take no part in equality.
            return ExpressionChecks.InstrumentAction((Object) key, (Object) details.getKey());
        } else {
            return false;
        }
    }


    @Override
    public int hashCode() {
        int result = this.licenceUrl.hashCode();
        Map<String, String> map = this.headers;
        // A null map contributes 0.
        result = 31 * result + (map == null ? 0 : map.hashCode());
        return result * 31 + this.provider.hashCode();
    }


    @Override
    public String toString() {
        return "DRMDetails(licenceUrl=" + this.licenceUrl + ", headers=" + this.headers + ", provider=" + this.provider + ')';
    }
}
