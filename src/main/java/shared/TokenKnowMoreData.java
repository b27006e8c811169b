/*
 * Holds an artwork string, a header string and two string lists, with getters for three of them
 * and value-based equals, hashCode and toString over all four. The class declares no constructor
 * or setter, so its fields start null.
 */
package shared;

import java.util.List;

public final class TokenKnowMoreData
{
  private String artwork;
  private String headerText;
  private List<String> longMessages;
  private List<String> bulletPointers;
  
  public final List<String> getLongMessages()
  {
    return longMessages;
  }
  
  public final List<String> getBulletPointers()
  {
    return bulletPointers;
  }
  
  public final String getHeaderText()
  {
    return headerText;
  }
  
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if (!(other instanceof TokenKnowMoreData)) {
        return false;
      }
      // Fields are compared in the order artwork, longMessages, bulletPointers, headerText, and
      // the method stops at the first difference.
      TokenKnowMoreData that = (TokenKnowMoreData)other;
      if (!NullSafety.areEqual(artwork, that.artwork)) {
        return false;
      }
      if (!NullSafety.areEqual(longMessages, that.longMessages)) {
        return false;
      }
      if (!NullSafety.areEqual(bulletPointers, that.bulletPointers)) {
        return false;
      }
      if (!NullSafety.areEqual(headerText, that.headerText)) {
        return false;
      }
    }
    return true;
  }
  
  public final int hashCode()
  {
    // Every field is dereferenced, so all four must be non-null before hashing; the fold uses
    // multiplier 31 in the same order as equals.
    return ((artwork.hashCode() * 31 + longMessages.hashCode()) * 31 + bulletPointers.hashCode()) * 31 + headerText.hashCode();
  }
  
  public final String toString()
  {
    String artworkValue = artwork;
    List longMessageList = longMessages;
    List bulletPointerList = bulletPointers;
    String headerTextValue = headerText;
    StringBuilder builder = new StringBuilder("TokenKnowMoreData(artwork=");
    builder.append(artworkValue);
    builder.append(", longMessages=");
    builder.append(longMessageList);
    builder.append(", bulletPointers=");
    builder.append(bulletPointerList);
    builder.append(", headerText=");
    builder.append(headerTextValue);
    builder.append(")");
    return builder.toString();
  }
}
