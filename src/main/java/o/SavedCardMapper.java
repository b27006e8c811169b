/*
 * Converts GraphQL query results about saved cards and card BINs into the commons card models, and
 * turns stored card details plus a CVV into CardDetails. Every method is static and keeps no
 * state, so there is no shared data and no required call order. Optional server fields are
 * normalised along the way: nullable booleans become false, some strings become empty, missing
 * artwork or icons become null, and unrecognised consent types become NONE. The saved-card detail
 * and BIN mappers run the same consent, know-more and enforced-consent logic over each query's own
 * nested types, and the two copies share no code.
 */
package o;

import com.alralin.commons.HealthStatus;
import com.alralin.commons.cards.BinInfo;
import com.alralin.commons.cards.BinMetaData;
import com.alralin.commons.cards.CardCategoryEnum;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentData;
import com.alralin.commons.cards.InstrumentHealth;
import com.alralin.commons.cards.SavedCardDetails;
import com.alralin.commons.cards.SavedCardModel;
import com.alralin.commons.cards.TokenizationEnforceData;
import com.alralin.commons.cards.TokenizationKnowMoreData;
import com.alralin.graphql.api.CardBinEligibilityQuery;
import com.alralin.graphql.api.GetSavedCardDetailQuery;
import com.alralin.graphql.api.GetSavedCardsListQuery;
import com.alralin.graphql.type.ConsentType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SavedCardMapper {
    /**
     * Single shared instance; the constructor is private and every mapper is static, so callers
     * reach the methods through the class itself.
     */
    public static final SavedCardMapper INSTANCE = new SavedCardMapper();

    private SavedCardMapper() {
    }

    /**
     * Builds CardDetails from stored card data plus a CVV supplied separately. Expiry strings go
     * through Integer.parseInt, so "07" becomes 7, while a null, blank or non-numeric value throws
     * NumberFormatException. A missing name or nickname becomes an empty string.
     */
    public static CardDetails toCardDetails(SavedCardDetails savedCardInfo, String cvvNumber) {
        String nameOnCard = savedCardInfo.getNameOnCard();
        String nickname = savedCardInfo.getNickname();
        return new CardDetails(savedCardInfo.getCardNumber(), cvvNumber, Integer.parseInt(savedCardInfo.getCardExpiryMonth()), Integer.parseInt(savedCardInfo.getCardExpiryYear()), nameOnCard == null ? "" : nameOnCard, nickname == null ? "" : nickname);
    }

    /**
     * Maps each GraphQL saved card, in input order, to a SavedCardModel, and an empty input list
     * gives an empty result. Each card's type, category and expiry are dereferenced without null
     * checks.
     */
    public static List<SavedCardModel> toListOfSavedCardDomain(List<GetSavedCardsListQuery.SavedCard> cardListFromGQL) {
        List<SavedCardModel> savedCards = new ArrayList<>();
        for (GetSavedCardsListQuery.SavedCard card : cardListFromGQL) {
            GetSavedCardsListQuery.Health health = card.getHealth();
            InstrumentHealth savedCardHealth;
            if (health == null) {
                // No health info from the server: treat the card as up
                savedCardHealth = new InstrumentHealth(HealthStatus.UP, "", false, "", "", null, false);
            } else {
                // A null disablePayment counts as not disabled. The status passed to HealthStatus
                // is derived from this flag together with the server message.
                Boolean disablePayment = health.getDisablePayment();
                boolean paymentDisabled = disablePayment != null && disablePayment;
                GetSavedCardsListQuery.Icon icon = health.getIcon();
                String iconSrc = icon == null ? null : icon.getSrc();
                // The icon source falls back to an empty string, while the text and background
                // colours pass through as given. The last argument is false here, whereas
                // toCardBinInfo passes the down-health shouldBlock flag.
                savedCardHealth = new InstrumentHealth(HealthStatus.Companion.getObject(paymentDisabled, health.getMessage()), health.getMessage(), paymentDisabled, iconSrc == null ? "" : iconSrc, health.getTextColor(), health.getBackgroundColor(), false);
            }
            // firstOrNull yields null for an empty artwork list, so only the first artwork's
            // source is kept, or null if there is none.
            GetSavedCardsListQuery.Artwork artwork = CollectionsKt.firstOrNull(card.getType().getArtwork());
            // The category raw value is resolved through CardCategoryEnum and stored by its
            // constant name. Expiry is passed month first, then year.
            savedCards.add(new SavedCardModel(card.getCardNumber(), CardCategoryEnum.Companion.getObject(card.getCategory().getRawValue()).name(), card.getToken(), card.getExpiry().getMonth(), card.getExpiry().getYear(), card.getIssuer(), card.getType().getName(), artwork == null ? null : artwork.getSrc(), card.getNickname(), card.getNameOnCard(), card.isAvailable(), card.getErrorMessage(), card.getPromotionText(), savedCardHealth));
        }
        return savedCards;
    }

    /**
     * Builds SavedCardDetails for one card token from the detail query, gathering the consent
     * type, tokenisation messages, know-more content and enforced-consent content into a
     * ConsentData. The response is expected to contain a saved card, since it is read without a
     * null check.
     */
    public static SavedCardDetails toSavedCardDetails(String cardToken, GetSavedCardDetailQuery.Data savedCardDetail) {
        TokenizationEnforceData enforcementData;
        GetSavedCardDetailQuery.SavedCard savedCard = savedCardDetail.getSavedCard();
        ConsentType consentType = savedCard.getConsentType();
        com.alralin.commons.cards.ConsentType consentTypeValue = null;
        String rawValue;
        // The raw server value is matched by exact constant name against the commons ConsentType.
        // valueOf throws for an unknown name, and catching that lets new server values fall back
        // instead of failing the whole mapping.
        if (consentType != null && (rawValue = consentType.getRawValue()) != null) {
            try {
                consentTypeValue = com.alralin.commons.cards.ConsentType.valueOf(rawValue);
            } catch (IllegalArgumentException e) {
                consentTypeValue = null;
            }
        }
        // Missing and unrecognised consent types both end up as NONE, so ConsentData never
        // receives a null type.
        if (consentTypeValue == null) {
            consentTypeValue = com.alralin.commons.cards.ConsentType.NONE;
        }
        GetSavedCardDetailQuery.TokenisationKnowMoreDetails tokenisationKnowMoreDetails = savedCard.getTokenisationKnowMoreDetails();
        TokenizationKnowMoreData knowMoreData = null;
        // Know-more data stays null when the server omits the block. When the block is present,
        // its texts pass through unchanged and only the artwork is reduced to its source.
        if (tokenisationKnowMoreDetails != null) {
            GetSavedCardDetailQuery.Artwork1 knowMoreArtwork = tokenisationKnowMoreDetails.getArtwork();
            knowMoreData = new TokenizationKnowMoreData(tokenisationKnowMoreDetails.getHeaderText(), tokenisationKnowMoreDetails.getLongMessages(), tokenisationKnowMoreDetails.getBulletPointers(), knowMoreArtwork == null ? null : knowMoreArtwork.getSrc());
        }
        GetSavedCardDetailQuery.TokenisationEnforcedConsentDetails tokenisationEnforcedConsentDetails = savedCard.getTokenisationEnforcedConsentDetails();
        if (tokenisationEnforcedConsentDetails == null) {
            enforcementData = null;
        } else {
            GetSavedCardDetailQuery.FinalAppealDetails finalAppealDetails = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            // A final appeal is shown only when both its title and message are present
            boolean hasFinalAppeal = false;
            if (finalAppealDetails != null) {
                String title = finalAppealDetails.getTitle();
                // For example, the title "Wait" with the message "" gives false, because an empty
                // message fails the length check just as a null one does.
                if (title != null && title.length() != 0) {
                    String message = finalAppealDetails.getMessage();
                    hasFinalAppeal = message != null && message.length() != 0;
                }
            }
            GetSavedCardDetailQuery.Artwork2 enforcedArtwork = tokenisationEnforcedConsentDetails.getArtwork();
            // The final appeal title and message are still passed through when hasFinalAppeal is
            // false. The flag, not their nullness, tells whether both are non-empty.
            enforcementData = new TokenizationEnforceData(tokenisationEnforcedConsentDetails.getHeaderText(), tokenisationEnforcedConsentDetails.getLongMessages(), tokenisationEnforcedConsentDetails.getBulletPointers(), enforcedArtwork == null ? null : enforcedArtwork.getSrc(), hasFinalAppeal, finalAppealDetails == null ? null : finalAppealDetails.getTitle(), finalAppealDetails == null ? null : finalAppealDetails.getMessage());
        }
        GetSavedCardDetailQuery.Artwork artwork = CollectionsKt.firstOrNull(savedCard.getType().getArtwork());
        GetSavedCardDetailQuery.TokenisationMessages tokenisationMessages = savedCard.getTokenisationMessages();
        // Only the consent message is defaulted to an empty string; the other tokenisation texts
        // and colours stay null when the messages block is absent.
        String consentMessage = tokenisationMessages == null ? null : tokenisationMessages.getConsentMessage();
        Boolean preSelectConsent = savedCard.getPreSelectConsent();
        // A null preSelectConsent counts as false.
        ConsentData consentData = new ConsentData(consentTypeValue, consentMessage == null ? "" : consentMessage, tokenisationMessages == null ? null : tokenisationMessages.getConsentInfoText(), tokenisationMessages == null ? null : tokenisationMessages.getDisableMessage(), tokenisationMessages == null ? null : tokenisationMessages.getPennyDropInfoText(), tokenisationMessages == null ? null : tokenisationMessages.getBackgroundColor(), tokenisationMessages == null ? null : tokenisationMessages.getTextColor(), knowMoreData, enforcementData, preSelectConsent != null && preSelectConsent);
        // Expiry is passed year first, then month, the reverse of the order used for
        // SavedCardModel. Category is taken from the GraphQL enum's own name rather than through
        // CardCategoryEnum, and isExpired comes straight from the server.
        return new SavedCardDetails(cardToken, savedCard.getCardNumber(), savedCard.getExpiry().getYear(), savedCard.getExpiry().getMonth(), savedCard.getCategory().name(), savedCard.getIssuer(), savedCard.getType().getName(), savedCard.getNickname(), savedCard.getNameOnCard(), savedCard.getExpiry().isExpired(), artwork == null ? null : artwork.getSrc(), consentData);
    }

    /**
     * Maps BIN eligibility details into BinInfo and returns null for null details. Unlike the
     * saved-card list, absent health leaves the health field null instead of building an UP
     * status.
     */
    public static BinInfo toCardBinInfo(CardBinEligibilityQuery.CardBinDetails details) {
        if (details == null) {
            return null;
        }
        // Length bounds come from the extremes of each length list: cvvLength [3, 4] gives min 3
        // and max 4, and [3] gives 3 for both. An empty list makes minOrNull and maxOrNull return
        // null, and the CardLengthDefaults values are used instead.
        Integer maxCvvLength = CollectionsKt.maxOrNull(details.getType().getCvvLength());
        Integer minCvvLength = CollectionsKt.minOrNull(details.getType().getCvvLength());
        Integer maxValidLength = CollectionsKt.maxOrNull(details.getType().getValidLength());
        Integer minValidLength = CollectionsKt.minOrNull(details.getType().getValidLength());
        CardBinEligibilityQuery.Artwork artwork = CollectionsKt.firstOrNull(details.getType().getArtwork());
        BinMetaData binMetaData = new BinMetaData(details.getType().getName(), details.getIssuer(), minCvvLength == null ? CardLengthDefaults.cvvLength() : minCvvLength, maxCvvLength == null ? CardLengthDefaults.cvvLength() : maxCvvLength, minValidLength == null ? CardLengthDefaults.minCardLength() : minValidLength, maxValidLength == null ? CardLengthDefaults.maxCardLength() : maxValidLength, artwork == null ? null : artwork.getSrc());
        CardBinEligibilityQuery.DownHealthPolicy downHealthPolicy = details.getDownHealthPolicy();
        // A missing policy and a null shouldBlock both mean false. The result goes into both the
        // health object and BinInfo itself.
        Boolean shouldBlockValue = downHealthPolicy == null ? null : downHealthPolicy.getShouldBlock();
        boolean shouldBlock = shouldBlockValue != null && shouldBlockValue;
        CardBinEligibilityQuery.Health health = details.getHealth();
        InstrumentHealth health2 = null;
        // When health is present it is built exactly as in toListOfSavedCardDomain, except that
        // the last argument carries shouldBlock.
        if (health != null) {
            Boolean disablePayment = health.getDisablePayment();
            boolean paymentDisabled = disablePayment != null && disablePayment;
            CardBinEligibilityQuery.Icon icon = health.getIcon();
            String iconSrc = icon == null ? null : icon.getSrc();
            health2 = new InstrumentHealth(HealthStatus.Companion.getObject(paymentDisabled, health.getMessage()), health.getMessage(), paymentDisabled, iconSrc == null ? "" : iconSrc, health.getTextColor(), health.getBackgroundColor(), shouldBlock);
        }
        // The consent type, know-more and enforced-consent handling below mirror
        // toSavedCardDetails step for step, over this query's own nested types.
        ConsentType consentType = details.getConsentType();
        com.alralin.commons.cards.ConsentType consentTypeValue = null;
        String rawValue;
        if (consentType != null && (rawValue = consentType.getRawValue()) != null) {
            try {
                consentTypeValue = com.alralin.commons.cards.ConsentType.valueOf(rawValue);
            } catch (IllegalArgumentException e) {
                consentTypeValue = null;
            }
        }
        if (consentTypeValue == null) {
            consentTypeValue = com.alralin.commons.cards.ConsentType.NONE;
        }
        CardBinEligibilityQuery.TokenisationKnowMoreDetails tokenisationKnowMoreDetails = details.getTokenisationKnowMoreDetails();
        TokenizationKnowMoreData knowMoreData = null;
        if (tokenisationKnowMoreDetails != null) {
            CardBinEligibilityQuery.Artwork1 knowMoreArtwork = tokenisationKnowMoreDetails.getArtwork();
            knowMoreData = new TokenizationKnowMoreData(tokenisationKnowMoreDetails.getHeaderText(), tokenisationKnowMoreDetails.getLongMessages(), tokenisationKnowMoreDetails.getBulletPointers(), knowMoreArtwork == null ? null : knowMoreArtwork.getSrc());
        }
        CardBinEligibilityQuery.TokenisationEnforcedConsentDetails tokenisationEnforcedConsentDetails = details.getTokenisationEnforcedConsentDetails();
        TokenizationEnforceData enforcementData = null;
        if (tokenisationEnforcedConsentDetails != null) {
            CardBinEligibilityQuery.FinalAppealDetails finalAppealDetails = tokenisationEnforcedConsentDetails.getFinalAppealDetails();
            // A final appeal is shown only when both its title and message are present
            boolean hasFinalAppeal = false;
            if (finalAppealDetails != null) {
                String title = finalAppealDetails.getTitle();
                if (title != null && title.length() != 0) {
                    String message = finalAppealDetails.getMessage();
                    hasFinalAppeal = message != null && message.length() != 0;
                }
            }
            CardBinEligibilityQuery.Artwork2 enforcedArtwork = tokenisationEnforcedConsentDetails.getArtwork();
            enforcementData = new TokenizationEnforceData(tokenisationEnforcedConsentDetails.getHeaderText(), tokenisationEnforcedConsentDetails.getLongMessages(), tokenisationEnforcedConsentDetails.getBulletPointers(), enforcedArtwork == null ? null : enforcedArtwork.getSrc(), hasFinalAppeal, finalAppealDetails == null ? null : finalAppealDetails.getTitle(), finalAppealDetails == null ? null : finalAppealDetails.getMessage());
        }
        CardBinEligibilityQuery.TokenisationMessages tokenisationMessages = details.getTokenisationMessages();
        String consentMessage = tokenisationMessages == null ? null : tokenisationMessages.getConsentMessage();
        Boolean preSelectConsent = details.getPreSelectConsent();
        ConsentData consentData = new ConsentData(consentTypeValue, consentMessage == null ? "" : consentMessage, tokenisationMessages == null ? null : tokenisationMessages.getConsentInfoText(), tokenisationMessages == null ? null : tokenisationMessages.getDisableMessage(), tokenisationMessages == null ? null : tokenisationMessages.getPennyDropInfoText(), tokenisationMessages == null ? null : tokenisationMessages.getBackgroundColor(), tokenisationMessages == null ? null : tokenisationMessages.getTextColor(), knowMoreData, enforcementData, preSelectConsent != null && preSelectConsent);
        // supportsSubscription is passed as returned. The issuer appears both inside the metadata
        // and directly on BinInfo.
        return new BinInfo(details.getBin(), binMetaData, details.getIssuer(), health2, details.getSupportsSubscription(), shouldBlock, consentData);
    }
}
