/*
 * Holds six String fields, with getters for four of them and value-based equals, hashCode and
 * toString over all six. All three use the same order: disableMessage, consentInfoText,
 * consentMessage, textColor, pennyDropInfoText, backgroundColor. No constructor or setter is
 * declared, so the fields begin null.
 */
package shared;

public final class TokenMessageInfo
{
  private String backgroundColor;
  private String consentInfoText;
  private String consentMessage;
  private String disableMessage;
  private String pennyDropInfoText;
  private String textColor;
  
  public final String getConsentInfoText()
  {
    return consentInfoText;
  }
  
  public final String getConsentMessage()
  {
    return consentMessage;
  }
  
  public final String getDisableMessage()
  {
    return disableMessage;
  }
  
  public final String getPennyDropInfoText()
  {
    return pennyDropInfoText;
  }
  
  public final boolean equals(Object other)
  {
    if (this != other)
    {
      if (!(other instanceof TokenMessageInfo)) {
        return false;
      }
      // The same reference is equal without any comparison; otherwise the method returns false at
      // the first unequal field.
      TokenMessageInfo that = (TokenMessageInfo)other;
      if (!NullSafety.areEqual(disableMessage, that.disableMessage)) {
        return false;
      }
      if (!NullSafety.areEqual(consentInfoText, that.consentInfoText)) {
        return false;
      }
      if (!NullSafety.areEqual(consentMessage, that.consentMessage)) {
        return false;
      }
      if (!NullSafety.areEqual(textColor, that.textColor)) {
        return false;
      }
      if (!NullSafety.areEqual(pennyDropInfoText, that.pennyDropInfoText)) {
        return false;
      }
      if (!NullSafety.areEqual(backgroundColor, that.backgroundColor)) {
        return false;
      }
    }
    return true;
  }
  
  public final int hashCode()
  {
    // Every field is dereferenced, so all six must be non-null. The fold uses 31 in int
    // arithmetic: with disableMessage hashing to 97 and the other five to 0, the result is 97*31^5
    // = 2777027647, which wraps to -1517939649.
    return ((((disableMessage.hashCode() * 31 + consentInfoText.hashCode()) * 31 + consentMessage.hashCode()) * 31 + textColor.hashCode()) * 31 + pennyDropInfoText.hashCode()) * 31 + backgroundColor.hashCode();
  }
  
  public final String toString()
  {
    String disableMessageValue = disableMessage;
    String consentInfoTextValue = consentInfoText;
    String consentMessageValue = consentMessage;
    String textColorValue = textColor;
    String pennyDropInfoTextValue = pennyDropInfoText;
    String backgroundColorValue = backgroundColor;
    // The field order here matches equals and hashCode, so equal objects print identically.
    StringBuilder builder = new StringBuilder("TokenMessageInfo(disableMessage=");
    builder.append(disableMessageValue);
    builder.append(", consentInfoText=");
    builder.append(consentInfoTextValue);
    builder.append(", consentMessage=");
    builder.append(consentMessageValue);
    builder.append(", textColor=");
    builder.append(textColorValue);
    builder.append(", pennyDropInfoText=");
    builder.append(pennyDropInfoTextValue);
    builder.append(", backgroundColor=");
    builder.append(backgroundColorValue);
    builder.append(")");
    return builder.toString();
  }
}
