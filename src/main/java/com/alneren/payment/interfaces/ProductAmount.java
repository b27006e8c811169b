/*
 * Holds an immutable price made of an integer amount, a code and a symbol, and lets it pass
 * between Android components as a Parcelable. writeToParcel and CREATOR form a matched pair that
 * flattens and rebuilds the three fields in one fixed order. equals, hashCode and toString all
 * treat those same three fields as the value's identity.
 */
package com.alneren.payment.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import common.Checks;

public final class ProductAmount implements Parcelable {
    private final int price;

    @NotNull
    private final String code;

    @NotNull
    private final String symbol;

    public ProductAmount(int price, @NotNull String code, @NotNull String symbol) {
        Checks.checkNotNullParameter(code, "code");
        Checks.checkNotNullParameter(symbol, "symbol");
        this.price = price;
        this.code = code;
        this.symbol = symbol;
    }

    /**
     * Reads price, then code, then symbol, mirroring writeToParcel; changing either order alone
     * would put the code into symbol. ProductDetails also calls this creator directly to rebuild
     * its nested amount from the same parcel.
     */
    public static final Creator<ProductAmount> CREATOR = (Creator<ProductAmount>) new Creator<ProductAmount>() {
        @Override
        public ProductAmount createFromParcel(Parcel parcel) {
            Checks.checkNotNullParameter(parcel, "parcel");
            return new ProductAmount(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public ProductAmount[] newArray(int i) {
            return new ProductAmount[i];
        }
    };


    @NotNull
    public final String getSymbol() {
        return symbol;
    }

    @NotNull
    public final String getCode() {
        return code;
    }

    public final int getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the contents bitmask is
        // zero.
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof ProductAmount))
            return false;

        ProductAmount other = (ProductAmount) obj;

        if (this.price != other.price)
            return false;

        if (!Checks.areEqual(this.code, other.code))
            return false;

        return Checks.areEqual(this.symbol, other.symbol);
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, so equal amounts hash alike; with price 2,
        // code hash 5 and symbol hash 7 the result is (2*31+5)*31+7 = 2084, and int overflow
        // simply wraps.
        return ((price * 31 + this.code.hashCode()) * 31) + this.symbol.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "ProductAmount(price=" + this.price + ", code=" + this.code + ", symbol=" + this.symbol + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNullParameter(out, "out");
        out.writeInt(this.price);
        out.writeString(this.code);
        out.writeString(this.symbol);
    }

}
