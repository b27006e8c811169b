/*
 * Holds a product list item's colors, purchase text and visibility flags, any of which may be
 * null. The int constructor fills defaults by bitmask, and the no-argument form passes 511 to set
 * all of them. equals, hashCode and toString each cover all nine fields in constructor order.
 */
package o;

import android.graphics.Color;

public final class ProductListItemEntity {
	public final Integer bgColor;
	public final Integer borderColor;
	public final Integer buttonBgColor;
	public final Integer oldPriceColor;
	public final String purchaseText;
	public final Integer textColor;
	public final Boolean isOldPriceVisible;
	public final Boolean isPriceVisible;
	public final Boolean isTitleVisible;

	/**
	 * The parameter order differs from the field order: the border color comes before the
	 * background color.
	 */
	public ProductListItemEntity(Integer borderColor, Integer bgColor, Integer textColor, Integer buttonBgColor, Integer oldPriceColor, String purchaseText, Boolean isPriceVisible, Boolean isOldPriceVisible, Boolean isTitleVisible) {
		this.borderColor = borderColor;
		this.bgColor = bgColor;
		this.textColor = textColor;
		this.buttonBgColor = buttonBgColor;
		this.oldPriceColor = oldPriceColor;
		this.purchaseText = purchaseText;
		this.isPriceVisible = isPriceVisible;
		this.isOldPriceVisible = isOldPriceVisible;
		this.isTitleVisible = isTitleVisible;
	}

	// Each bit of the mask selects the default value for one field; unset fields stay null.
	public ProductListItemEntity(int n) {
		// Bits 1, 2, 4, 8 and 0x10 give the border (#EEEEEE), background (-1, that is 0xFFFFFFFF,
		// Color.WHITE), text, button and old-price colors (-16777216, that is 0xFF000000,
		// Color.BLACK). Bit 0x20 gives an empty purchase text, and bits 0x40, 0x80 and 0x100 set
		// the price, old-price and title flags to TRUE. For example, n = 3 sets only the border
		// and background.
		this((n & 1) != 0 ? Integer.valueOf(Color.parseColor("#EEEEEE")) : null, (n & 2) != 0 ? Integer.valueOf(-1) : null, (n & 4) != 0 ? Integer.valueOf(-16777216) : null, (n & 8) != 0 ? Integer.valueOf(-16777216) : null, (n & 0x10) != 0 ? Integer.valueOf(-16777216) : null, (n & 0x20) != 0 ? "" : null, (n & 0x40) != 0 ? Boolean.TRUE : null, (n & 0x80) != 0 ? Boolean.TRUE : null, (n & 0x100) != 0 ? Boolean.TRUE : null);
	}

	public ProductListItemEntity() {
		// 511 is 0x1FF, so all nine bits are set.
		this(511);
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		// A null argument fails this check; with the class final, no subclass can make equality
		// lopsided.
		if (!(object instanceof ProductListItemEntity)) {
			return false;
		}
		ProductListItemEntity shapeEntity = (ProductListItemEntity)object;
		// Fields are compared in constructor order, and the first mismatch returns false.
		if (!ObjectChecks.areEqual(this.borderColor, shapeEntity.borderColor)) {
			return false;
		}
		if (!ObjectChecks.areEqual(this.bgColor, shapeEntity.bgColor)) {
			return false;
		}
		if (!ObjectChecks.areEqual(this.textColor, shapeEntity.textColor)) {
			return false;
		}
		if (!ObjectChecks.areEqual(this.buttonBgColor, shapeEntity.buttonBgColor)) {
			return false;
		}
		if (!ObjectChecks.areEqual(this.oldPriceColor, shapeEntity.oldPriceColor)) {
			return false;
		}
		if (!ObjectChecks.areEqual((Object) this.purchaseText, (Object) shapeEntity.purchaseText)) {
			return false;
		}
		if (!ObjectChecks.areEqual(this.isPriceVisible, shapeEntity.isPriceVisible)) {
			return false;
		}
		if (!ObjectChecks.areEqual(this.isOldPriceVisible, shapeEntity.isOldPriceVisible)) {
			return false;
		}
		return ObjectChecks.areEqual(this.isTitleVisible, shapeEntity.isTitleVisible);
	}

	@Override
	public final int hashCode() {
		// A null field contributes 0 to the hash.
		int n = this.borderColor == null ? 0 : this.borderColor.hashCode();
		int n2 = this.bgColor == null ? 0 : this.bgColor.hashCode();
		int n3 = this.textColor == null ? 0 : this.textColor.hashCode();
		int n4 = this.buttonBgColor == null ? 0 : this.buttonBgColor.hashCode();
		int n5 = this.oldPriceColor == null ? 0 : this.oldPriceColor.hashCode();
		int n6 = this.purchaseText == null ? 0 : this.purchaseText.hashCode();
		int n7 = this.isPriceVisible == null ? 0 : this.isPriceVisible.hashCode();
		int n8 = this.isOldPriceVisible == null ? 0 : this.isOldPriceVisible.hashCode();
		int n9 = this.isTitleVisible == null ? 0 : this.isTitleVisible.hashCode();
		// Standard 31-multiplier fold in field order; int overflow wraps silently.
		return (((((((n * 31 + n2) * 31 + n3) * 31 + n4) * 31 + n5) * 31 + n6) * 31 + n7) * 31 + n8) * 31 + n9;
	}

	@Override
	public final String toString() {
		StringBuilder stringBuilder = new StringBuilder("ProductListItemEntity(borderColor=");
		stringBuilder.append(this.borderColor);
		stringBuilder.append(", bgColor=");
		stringBuilder.append(this.bgColor);
		stringBuilder.append(", textColor=");
		stringBuilder.append(this.textColor);
		stringBuilder.append(", buttonBgColor=");
		stringBuilder.append(this.buttonBgColor);
		stringBuilder.append(", oldPriceColor=");
		stringBuilder.append(this.oldPriceColor);
		stringBuilder.append(", purchaseText=");
		stringBuilder.append(this.purchaseText);
		stringBuilder.append(", isPriceVisible=");
		stringBuilder.append(this.isPriceVisible);
		stringBuilder.append(", isOldPriceVisible=");
		stringBuilder.append(this.isOldPriceVisible);
		stringBuilder.append(", isTitleVisible=");
		stringBuilder.append(this.isTitleVisible);
		stringBuilder.append(')');
		return stringBuilder.toString();
	}
}
