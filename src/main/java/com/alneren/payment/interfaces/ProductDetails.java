/*
 * Describes a purchasable product as a title, an optional subtitle and a ProductAmount, and
 * carries it between Android components as a Parcelable. The nested amount is written inline by
 * its own writeToParcel and read back through ProductAmount.CREATOR, so the parcel holds one flat
 * sequence: title, subtitle, then price, code and symbol. Equality and hashing cover all three
 * fields, and a null subtitle is allowed throughout.
 */
package com.alneren.payment.interfaces;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import common.Checks;

public final class ProductDetails implements Parcelable {
    @NotNull
    private final String title;

    @Nullable
    private final String subTitle;

    @NotNull
    private final ProductAmount amount;

    public ProductDetails(@NotNull String title, @Nullable String subTitle, @NotNull ProductAmount amount) {

        Checks.checkNotNullParameter(title, "title");
        Checks.checkNotNullParameter(amount, "amount");
        this.title = title;
        this.subTitle = subTitle;
        this.amount = amount;
    }

    public static final Creator<ProductDetails> CREATOR = (Creator<ProductDetails>) new Creator<ProductDetails>() {
        @Override
        public ProductDetails createFromParcel(Parcel parcel) {
            Checks.checkNotNullParameter(parcel, "parcel");
            // Java evaluates these arguments left to right, which matches the write order;
            // readString gives null back when null was written, so a missing subtitle survives the
            // round trip.
            return new ProductDetails(parcel.readString(), parcel.readString(), ProductAmount.CREATOR.createFromParcel(parcel));
        }

        @Override
        public ProductDetails[] newArray(int i) {
            return new ProductDetails[i];
        }
    };


    @Nullable
    public final String getSubTitle() {
        return subTitle;
    }

    @NotNull
    public final ProductAmount getAmount() {
        return amount;
    }

    @NotNull
    public final String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof ProductDetails))
            return false;

        ProductDetails other = (ProductDetails) obj;
        if (!Checks.areEqual(this.title, other.title))
            return false;

        if (!Checks.areEqual(this.subTitle, other.subTitle))
            return false;

        return Checks.areEqual(this.amount, other.amount);
    }

    @Override
    public int hashCode() {
        // A null subtitle contributes 0; with title hash 3, no subtitle and amount hash 4 the
        // result is (3*31+0)*31+4 = 2887.
        return ((this.title.hashCode() * 31 + (this.subTitle != null ? this.subTitle.hashCode() : 0)) * 31) + this.amount.hashCode();
    }

    @NotNull
    @Override
    public String toString() {
        return "ProductDetails(title=" + this.title + ", subTitle=" + this.subTitle + ", amount=" + this.amount + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        out.writeString(this.subTitle);
        // The amount is appended without a class name, so reading must go through
        // ProductAmount.CREATOR rather than a generic parcelable read.
        this.amount.writeToParcel(out, flags);
    }

}
