/*
 * Value object describing one active product: id, title, subtitle, a UserWalletAmount, social tag,
 * product title and category, each held in a final field set once by the constructor. The
 * constructor passes productId, title, amount and productCategory to
 * ExpressionChecks.InstrumentAction with their names before storing anything, while subTitle,
 * socialTag and productTitle are stored unchecked. equals, hashCode and toString each walk the
 * same seven fields in declaration order, so adding a field means updating all three.
 */
package app;

import o.ExpressionChecks;

public final class ActiveProductDetails {

    private final String productId;

    private final String title;

    private final String subTitle;

    private final UserWalletAmount amount;

    private final String socialTag;

    private final String productTitle;

    private final String productCategory;

    public ActiveProductDetails(String productId, String title, String subTitle, UserWalletAmount amount, String socialTag, String productTitle, String productCategory) {
        // These four are exactly the fields whose hashCode() is called directly in hashCode; the
        // other three are null-guarded there.
        ExpressionChecks.InstrumentAction((Object) productId, "productId");
        ExpressionChecks.InstrumentAction((Object) title, "title");
        ExpressionChecks.InstrumentAction(amount, "amount");
        ExpressionChecks.InstrumentAction((Object) productCategory, "productCategory");
        this.productId = productId;
        this.title = title;
        this.subTitle = subTitle;
        this.amount = amount;
        this.socialTag = socialTag;
        this.productTitle = productTitle;
        this.productCategory = productCategory;
    }

    public final UserWalletAmount getAmount() {
        return this.amount;
    }

    public final String getProductTitle() {
        return this.productTitle;
    }

    public final String getProductId() {
        return this.productId;
    }

    public final String getSubTitle() {
        return this.subTitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSocialTag() {
        return this.socialTag;
    }

    public final String getProductCategory() {
        return this.productCategory;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit skips all seven field comparisons.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, and the class is final, so no subclass can make the
        // comparison asymmetric.
        if (!(obj instanceof ActiveProductDetails)) {
            return false;
        }
        ActiveProductDetails activeProductDetails = (ActiveProductDetails) obj;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (!ExpressionChecks.InstrumentAction((Object) this.productId, (Object) activeProductDetails.productId)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.title, (Object) activeProductDetails.title)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.subTitle, (Object) activeProductDetails.subTitle)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction(this.amount, activeProductDetails.amount)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.socialTag, (Object) activeProductDetails.socialTag)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.productTitle, (Object) activeProductDetails.productTitle)) {
            return false;
        }
        if (!ExpressionChecks.InstrumentAction((Object) this.productCategory, (Object) activeProductDetails.productCategory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier polynomial over the seven fields, where a null optional field
        // contributes 0. For example, if every field hashed to 1 the result would be
        // 1+31+961+…+31^6 = 917087137; larger hashes overflow and wrap silently in int arithmetic.
        int productIdHash = this.productId.hashCode();
        int titleHash = this.title.hashCode();
        String subTitle = this.subTitle;
        int subTitleHash = subTitle == null ? 0 : subTitle.hashCode();
        int amountHash = this.amount.hashCode();
        String socialTag = this.socialTag;
        int socialTagHash = socialTag == null ? 0 : socialTag.hashCode();
        String productTitle = this.productTitle;
        return (((((((((((productIdHash * 31) + titleHash) * 31) + subTitleHash) * 31) + amountHash) * 31) + socialTagHash) * 31) + (productTitle != null ? productTitle.hashCode() : 0)) * 31) + this.productCategory.hashCode();
    }

    @Override
    public String toString() {
        String productId = this.productId;
        String title = this.title;
        String subTitle = this.subTitle;
        UserWalletAmount userWalletAmount = this.amount;
        String socialTag = this.socialTag;
        String productTitle = this.productTitle;
        String productCategory = this.productCategory;
        // String concatenation prints absent optional fields as "null" and uses UserWalletAmount's
        // own toString for amount.
        return "ActiveProductDetails(productId=" + productId + ", title=" + title + ", subTitle=" + subTitle + ", amount=" + userWalletAmount + ", socialTag=" + socialTag + ", productTitle=" + productTitle + ", productCategory=" + productCategory + ")";
    }
}
