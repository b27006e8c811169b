/*
 * Holds one video source's client-side ad settings as four immutable values and carries them
 * across Parcels. writeToParcel and CREATOR use one fixed order of fields: enabled, provider,
 * adTagUrl, adUiEnabled, with booleans stored as 1 or 0.
 */
package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;

/** Client-side ad insertion settings of a video source: whether on, the ad provider and tag URL. */
public final class CSAI implements Parcelable {
    public static final Parcelable.Creator<CSAI> CREATOR = new Parcelable.Creator<CSAI>() {
        @Override
        public CSAI createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes: int, string, string, int. Any nonzero int
            // counts as true.
            return new CSAI(parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public CSAI[] newArray(int size) {
            return new CSAI[size];
        }
    };

    private final boolean enabled;
    private final String provider;
    private final String adTagUrl;
    private final boolean adUiEnabled;

    public CSAI(boolean enabled, String provider, String adTagUrl, boolean adUiEnabled) {
        this.enabled = enabled;
        this.provider = provider;
        this.adTagUrl = adTagUrl;
        this.adUiEnabled = adUiEnabled;
    }

    /** Each bit of mask takes the default for one argument in order: off, "", "", ad UI on. */
    public CSAI(boolean enabled, String provider, String adTagUrl, boolean adUiEnabled, int mask) {
        // For example, mask 5 (bits 1 and 4) gives enabled false and adTagUrl "", and keeps the
        // provider and adUiEnabled passed in. Mask 8 forces adUiEnabled true.
        this((mask & 1) == 0 && enabled, (mask & 2) != 0 ? "" : provider, (mask & 4) != 0 ? "" : adTagUrl,
                (mask & 8) != 0 || adUiEnabled);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getProvider() {
        return provider;
    }

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public boolean isAdUiEnabled() {
        return adUiEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(enabled ? 1 : 0);
        out.writeString(provider);
        out.writeString(adTagUrl);
        out.writeInt(adUiEnabled ? 1 : 0);
    }
}
