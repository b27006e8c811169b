/*
 * Immutable value describing a saved card: four required Strings (issuer, card number, token and
 * category) and four object fields that may be null. Two extra constructors fill in defaults from
 * a bit mask, and the no-argument form defaults everything. equals, hashCode and toString all
 * cover the eight fields in constructor order.
 */
package shared;

import o.CardHealthInfo;
import o.SavedCardExpiry;
import o.SavedCardMeta;
import o.SavedCardType;

public final class SavedCardResponse
{
  private final String cardNumber;
  private final String category;
  private final CardHealthInfo health;
  private final String issuer;
  private final SavedCardMeta meta;
  private final String token;
  private final SavedCardType type;
  private final SavedCardExpiry expiry;
  
  public SavedCardResponse(String issuer, String cardNumber, String token, String category, SavedCardExpiry expiry, SavedCardType type, CardHealthInfo health, SavedCardMeta meta)
  {
    // Only the four Strings go through the null check; expiry, type, health and meta are stored as
    // given and may be null, which hashCode handles by using 0.
    NullSafety.checkNotNullParameter(issuer, "issuer");
    NullSafety.checkNotNullParameter(cardNumber, "cardNumber");
    NullSafety.checkNotNullParameter(token, "token");
    NullSafety.checkNotNullParameter(category, "category");
    this.issuer = issuer;
    this.cardNumber = cardNumber;
    this.token = token;
    this.category = category;
    this.expiry = expiry;
    this.type = type;
    this.health = health;
    this.meta = meta;
  }
  
  // Kotlin default-arguments constructor: each set mask bit replaces the matching argument with its default.
  public SavedCardResponse(String issuer, String cardNumber, String token, String category, SavedCardExpiry expiry, SavedCardType type, CardHealthInfo health, SavedCardMeta meta, int defaults)
  {
    // Example: a mask of 0x11 replaces issuer with "" and expiry with null and passes the other
    // six arguments through; category and meta test for a clear bit instead, with the same effect.
    this((defaults & 1) != 0 ? "" : issuer, (defaults & 2) != 0 ? "" : cardNumber, (defaults & 4) != 0 ? "" : token, (defaults & 8) == 0 ? category : "",
        (defaults & 0x10) != 0 ? null : expiry, (defaults & 0x20) != 0 ? null : type,
        (defaults & 0x40) != 0 ? null : health, (defaults & 0x80) == 0 ? meta : null);
  }
  
  public SavedCardResponse()
  {
    // Mask 255 sets all eight bits, so every String becomes "" and every object field becomes
    // null; the null arguments passed here are never used.
    this(null, null, null, null, null, null, null, null, 255);
  }
  
  public final String getIssuer()
  {
    return issuer;
  }
  
  public final String getCardNumber()
  {
    return cardNumber;
  }
  
  public final String getToken()
  {
    return token;
  }
  
  public final String getCategory()
  {
    return category;
  }
  
  public final SavedCardExpiry getExpiry()
  {
    return expiry;
  }
  
  public final SavedCardType getType()
  {
    return type;
  }
  
  public final CardHealthInfo getHealth()
  {
    return health;
  }
  
  public final boolean equals(Object other)
  {
    // The same reference returns true at once; otherwise the type must match, and the fields are
    // compared in constructor order, returning false at the first difference.
    if (this != other)
    {
      if (!(other instanceof SavedCardResponse)) {
        return false;
      }
      SavedCardResponse that = (SavedCardResponse)other;
      if (!NullSafety.areEqual(issuer, that.issuer)) {
        return false;
      }
      if (!NullSafety.areEqual(cardNumber, that.cardNumber)) {
        return false;
      }
      if (!NullSafety.areEqual(token, that.token)) {
        return false;
      }
      if (!NullSafety.areEqual(category, that.category)) {
        return false;
      }
      if (!NullSafety.areEqual(expiry, that.expiry)) {
        return false;
      }
      if (!NullSafety.areEqual(type, that.type)) {
        return false;
      }
      if (!NullSafety.areEqual(health, that.health)) {
        return false;
      }
      if (!NullSafety.areEqual(meta, that.meta)) {
        return false;
      }
    }
    return true;
  }
  
  public final int hashCode()
  {
    // The four Strings are dereferenced directly, relying on the constructor's null check.
    int i = issuer.hashCode();
    int j = cardNumber.hashCode();
    int k = token.hashCode();
    int m = category.hashCode();
    Object field = expiry;
    int i1;
    if (field == null) {
      i1 = 0;
    } else {
      i1 = field.hashCode();
    }
    field = type;
    int i2;
    if (field == null) {
      i2 = 0;
    } else {
      i2 = field.hashCode();
    }
    field = health;
    int i3;
    if (field == null) {
      i3 = 0;
    } else {
      i3 = field.hashCode();
    }
    field = meta;
    int i4;
    if (field != null) {
      i4 = field.hashCode();
    } else {
      i4 = 0;
    }
    // Folds the eight hashes left to right with multiplier 31 in int arithmetic. For example, if
    // issuer hashed to 1 and every other part to 0, the result would be 31^7 = 27512614111, which
    // wraps to 1742810335.
    i = ((((((i * 31 + j) * 31 + k) * 31 + m) * 31 + i1) * 31 + i2) * 31 + i3) * 31 + i4;
    return i;
  }
  
  public final String toString()
  {
    String issuerValue = issuer;
    String cardNumberValue = cardNumber;
    String tokenValue = token;
    String categoryValue = category;
    SavedCardExpiry expiryValue = expiry;
    SavedCardType typeValue = type;
    CardHealthInfo healthValue = health;
    SavedCardMeta metaValue = meta;
    // Prints every field as name=value in constructor order, with null fields shown as null.
    StringBuilder builder = new StringBuilder("SavedCardResponse(issuer=");
    builder.append(issuerValue);
    builder.append(", cardNumber=");
    builder.append(cardNumberValue);
    builder.append(", token=");
    builder.append(tokenValue);
    builder.append(", category=");
    builder.append(categoryValue);
    builder.append(", expiry=");
    builder.append(expiryValue);
    builder.append(", type=");
    builder.append(typeValue);
    builder.append(", health=");
    builder.append(healthValue);
    builder.append(", meta=");
    builder.append(metaValue);
    builder.append(")");
    return builder.toString();
  }
}
