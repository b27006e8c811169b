/*
 * Builds one analytics event per payment-flow user action and hands it to the shared
 * AnalyticsTracker. Each public static method fills a fresh HashMap with match, tour and sport
 * fields read from a GetPaymentPassesQuery.ProductsRes and, where relevant, product and price
 * fields, merges in the caller's context map, then tracks an AnalyticsEvent named by a
 * PaymentEvent value. Two parameter keys are produced at run time by decryptString, which reads
 * the static decoder tables that initTables fills during class initialisation. trackWatchLive and
 * trackProductSelected tolerate a null productsRes, while trackOrderInitiated,
 * trackProductDetails, trackTnc and trackFaq require a non-null productsRes with a non-null match
 * and tour.
 */
package app;

import android.text.TextUtils;

import com.alneren.payment.GetPaymentPassesQuery;
import com.alneren.payment.interfaces.PaymentEvent;
import com.alneren.payment.type.PaymentEntityType;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds and sends the analytics events of the payment flow.
 */
public final class AnalyticsEvents {
    /**
     * Lookup table that decryptString indexes to produce each output character; assigned by
     * initTables.
     */
    private static char[] charTable;
    /**
     * When true, decryptString reads its byte array argument; this flag is tested before useChars.
     */
    private static boolean useBytes;
    /**
     * Amount subtracted from every character looked up in charTable by decryptString.
     */
    private static int charOffset;
    /**
     * Selects the char array argument in decryptString, but only when useBytes is false.
     */
    private static boolean useChars;
    /**
     * Single instance, created in the static block only after the decoder tables are set.
     */
    public static final AnalyticsEvents INSTANCE;

    static {
        // Runs first at class load, so the tables are filled before any track method can call
        // decryptString.
        initTables();
        INSTANCE = new AnalyticsEvents();
    }

    /**
     * Private so that INSTANCE stays the only instance; all behaviour is reached through static
     * methods.
     */
    private AnalyticsEvents() {
    }

    /**
     * Sends the PRODUCT_LISTING_LOADED event; productsRes and product may each be null, in which
     * case every field derived from them is stored as null rather than omitted.
     */
    public static void trackWatchLive(GetPaymentPassesQuery.ProductsRes productsRes, PaymentProduct product,
            Map<String, String> analyticsContextParams) {
        // Only the context map is required; it is checked before any parameter is built.
        NullChecks.checkNotNullParameter(analyticsContextParams, "analyticsContextParams");
        Map<String, Object> params = new HashMap<>();
        // The key is produced at call time by decryptString from the decoder tables rather than
        // written as a literal; the value is the fixed text "watchlive".
        params.put(decryptString(126 - TextUtils.lastIndexOf("", '0'), null, null, new byte[]{}).intern(), "watchlive");
        // These locals are reassigned inside each condition below, so every put re-reads
        // getMatch() and walks the chain afresh.
        GetPaymentPassesQuery.Match match;
        GetPaymentPassesQuery.Tour tour;
        GetPaymentPassesQuery.Sport sport;
        // The && chain short-circuits at the first null link and yields null; HashMap accepts null
        // values, so the key is always present even when the data is missing.
        params.put("matchId", productsRes != null && (match = productsRes.getMatch()) != null ? match.getId() : null);
        params.put("matchName", productsRes != null && (match = productsRes.getMatch()) != null ? match.getName() : null);
        params.put("tourId", productsRes != null && (match = productsRes.getMatch()) != null
                && (tour = match.getTour()) != null ? tour.getId() : null);
        params.put("tourName", productsRes != null && (match = productsRes.getMatch()) != null
                && (tour = match.getTour()) != null ? tour.getName() : null);
        // Recorded as true on every event in this class, independent of any argument.
        params.put("loggedIn", Boolean.valueOf(true));
        params.put("streamStatus",
                productsRes != null && (match = productsRes.getMatch()) != null ? match.getStreamingStatus() : null);
        params.put("matchStatus", productsRes != null && (match = productsRes.getMatch()) != null ? match.getStatus() : null);
        params.put("sportName", productsRes != null && (match = productsRes.getMatch()) != null
                && (sport = match.getSport()) != null ? sport.getName() : null);
        // The selected product is described by id, title and subtitle, stored under keys that
        // differ from the productId and producttype keys the other methods use.
        params.put("selectedProduct", product != null ? product.getId() : null);
        params.put("selectedProductType", product != null ? product.getTitle() : null);
        params.put("selectedProductName",
                product != null ? product.getSubTitle() : null);
        // Merged last, so context entries replace same-named keys built above; a context entry
        // "matchId" with value "m2" overrides the id read from productsRes.
        params.putAll(analyticsContextParams);
        // The event name is the string value of the PaymentEvent constant; the tracker singleton
        // is fetched on each call.
        AnalyticsTracker.Companion.getInstance()
                .track(new AnalyticsEvent(PaymentEvent.PRODUCT_LISTING_LOADED.getValue(), params));
    }

    /**
     * Sends PRODUCT_SELECTED with product, price and match fields; both producttype and
     * productname carry the product title.
     */
    public static void trackProductSelected(GetPaymentPassesQuery.ProductsRes productsRes, PaymentProduct product,
            Map<String, String> analyticsContextParams) {
        NullChecks.checkNotNullParameter(analyticsContextParams, "analyticsContextParams");
        Map<String, Object> params = new HashMap<>();
        params.put("productId", product != null ? product.getId() : null);
        params.put("producttype", product != null ? product.getTitle() : null);
        ProductPricing pricing;
        ProductPricing.ActualPrice actualPrice;
        ProductPricing.ActualPrice.Amount actualAmount;
        // Walks pricing, then actualPrice, then amount; a null at any step passes null to
        // PriceFormatter.format, whose result is stored either way.
        params.put("actualPrice", PriceFormatter.format(product != null && (pricing = product.getPricing()) != null
                && (actualPrice = pricing.getActualPrice()) != null
                && (actualAmount = actualPrice.getAmount()) != null ? actualAmount.getValue() : null));
        ProductPricing.DiscountedPrice discountedPrice;
        ProductPricing.DiscountedPriceDetails details;
        ProductPricing.DiscountedPriceDetails.Amount discountedAmount;
        // Same pattern for the discounted price, one level deeper through the details object.
        params.put("discountedPrice", PriceFormatter.format(product != null && (pricing = product.getPricing()) != null
                && (discountedPrice = pricing.getDiscountedPrice()) != null
                && (details = discountedPrice.getDetails()) != null
                && (discountedAmount = details.getAmount()) != null ? discountedAmount.getValue() : null));
        // Fixed text, not derived from the product's pricing data.
        params.put("discountType", "percent");
        params.put("productname", product != null ? product.getTitle() : null);
        params.put("choicetag", product != null ? product.getChoiceTag() : null);
        GetPaymentPassesQuery.Match match;
        GetPaymentPassesQuery.Tour tour;
        GetPaymentPassesQuery.Sport sport;
        params.put("matchId", productsRes != null && (match = productsRes.getMatch()) != null ? match.getId() : null);
        params.put("matchName", productsRes != null && (match = productsRes.getMatch()) != null ? match.getName() : null);
        params.put("tourId", productsRes != null && (match = productsRes.getMatch()) != null
                && (tour = match.getTour()) != null ? tour.getId() : null);
        params.put("tourName", productsRes != null && (match = productsRes.getMatch()) != null
                && (tour = match.getTour()) != null ? tour.getName() : null);
        params.put("loggedIn", Boolean.valueOf(true));
        params.put("streamStatus",
                productsRes != null && (match = productsRes.getMatch()) != null ? match.getStreamingStatus() : null);
        params.put("matchStatus", productsRes != null && (match = productsRes.getMatch()) != null ? match.getStatus() : null);
        params.put("sportName", productsRes != null && (match = productsRes.getMatch()) != null
                && (sport = match.getSport()) != null ? sport.getName() : null);
        params.putAll(analyticsContextParams);
        AnalyticsTracker.Companion.getInstance()
                .track(new AnalyticsEvent(PaymentEvent.PRODUCT_SELECTED.getValue(), params));
    }

    /**
     * Sends ORDER_INITIATED; productsRes, entityId, entityType and the context map must be
     * non-null, while product may still be null.
     */
    public static void trackOrderInitiated(GetPaymentPassesQuery.ProductsRes productsRes, PaymentProduct product,
            String entityId, PaymentEntityType entityType, Map<String, String> analyticsContextParams) {
        NullChecks.checkNotNullParameter(productsRes, "productsRes");
        NullChecks.checkNotNullParameter((Object) entityId, "entityId");
        NullChecks.checkNotNullParameter(entityType, "entityType");
        NullChecks.checkNotNullParameter(analyticsContextParams, "analyticsContextParams");
        Map<String, Object> params = new HashMap<>();
        params.put("productId", product != null ? product.getId() : null);
        params.put("producttype", product != null ? product.getTitle() : null);
        params.put("productname", product != null ? product.getTitle() : null);
        params.put("choicetag", product != null ? product.getChoiceTag() : null);
        ProductPricing pricing;
        ProductPricing.ActualPrice actualPrice;
        ProductPricing.ActualPrice.Amount actualAmount;
        params.put("actualPrice", PriceFormatter.format(product != null && (pricing = product.getPricing()) != null
                && (actualPrice = pricing.getActualPrice()) != null
                && (actualAmount = actualPrice.getAmount()) != null ? actualAmount.getValue() : null));
        ProductPricing.DiscountedPrice discountedPrice;
        ProductPricing.DiscountedPriceDetails details;
        ProductPricing.DiscountedPriceDetails.Amount discountedAmount;
        params.put("discountedPrice", PriceFormatter.format(product != null && (pricing = product.getPricing()) != null
                && (discountedPrice = pricing.getDiscountedPrice()) != null
                && (details = discountedPrice.getDetails()) != null
                && (discountedAmount = details.getAmount()) != null ? discountedAmount.getValue() : null));
        params.put("discountType", "percent");
        params.put("entityId", entityId);
        // Match and tour are dereferenced without checks, so a ProductsRes whose match or tour is
        // null throws NullPointerException here; only sport is null-guarded below.
        params.put("matchId", productsRes.getMatch().getId());
        params.put("matchName", productsRes.getMatch().getName());
        params.put("tourId", productsRes.getMatch().getTour().getId());
        params.put("tourName", productsRes.getMatch().getTour().getName());
        params.put("loggedIn", Boolean.valueOf(true));
        params.put("streamStatus", productsRes.getMatch().getStreamingStatus());
        params.put("matchStatus", productsRes.getMatch().getStatus());
        GetPaymentPassesQuery.Sport sport = productsRes.getMatch().getSport();
        params.put("sportName", sport != null ? sport.getName() : null);
        // The key is always present with a null value in this event.
        params.put("orderId", null);
        params.putAll(analyticsContextParams);
        AnalyticsTracker.Companion.getInstance()
                .track(new AnalyticsEvent(PaymentEvent.ORDER_INITIATED.getValue(), params));
    }

    /**
     * Sends PRODUCT_DETAILS_CLICKED with product identity and match fields but no price fields.
     */
    public static void trackProductDetails(GetPaymentPassesQuery.ProductsRes productsRes, PaymentProduct product,
                                           Map<String, String> analyticsContextParams) {
        NullChecks.checkNotNullParameter(productsRes, "productsRes");
        NullChecks.checkNotNullParameter(analyticsContextParams, "analyticsContextParams");
        Map<String, Object> params = new HashMap<>();
        params.put("productId", product != null ? product.getId() : null);
        params.put("producttype", product != null ? product.getTitle() : null);
        params.put("productname", product != null ? product.getTitle() : null);
        // As in trackOrderInitiated, a null match or tour is not guarded and throws.
        params.put("matchId", productsRes.getMatch().getId());
        params.put("matchName", productsRes.getMatch().getName());
        params.put("tourId", productsRes.getMatch().getTour().getId());
        params.put("tourName", productsRes.getMatch().getTour().getName());
        params.put("loggedIn", Boolean.valueOf(true));
        params.put("streamStatus", productsRes.getMatch().getStreamingStatus());
        params.put("matchStatus", productsRes.getMatch().getStatus());
        GetPaymentPassesQuery.Sport sport = productsRes.getMatch().getSport();
        params.put("sportName", sport != null ? sport.getName() : null);
        params.putAll(analyticsContextParams);
        AnalyticsTracker.Companion.getInstance()
                .track(new AnalyticsEvent(PaymentEvent.PRODUCT_DETAILS_CLICKED.getValue(), params));
    }

    /**
     * Sends TNC_CLICKED tagged with the fixed page name "productlistingpage"; a null match or tour
     * throws.
     */
    public static void trackTnc(GetPaymentPassesQuery.ProductsRes productsRes, Map<String, String> analyticsContextParams) {
        NullChecks.checkNotNullParameter(productsRes, "productsRes");
        NullChecks.checkNotNullParameter(analyticsContextParams, "analyticsContextParams");
        Map<String, Object> params = new HashMap<>();
        params.put("pagename", "productlistingpage");
        params.put("matchId", productsRes.getMatch().getId());
        params.put("matchName", productsRes.getMatch().getName());
        params.put("tourId", productsRes.getMatch().getTour().getId());
        params.put("tourName", productsRes.getMatch().getTour().getName());
        params.put("loggedIn", Boolean.valueOf(true));
        params.put("streamStatus", productsRes.getMatch().getStreamingStatus());
        params.put("matchStatus", productsRes.getMatch().getStatus());
        GetPaymentPassesQuery.Sport sport = productsRes.getMatch().getSport();
        params.put("sportName", sport != null ? sport.getName() : null);
        params.putAll(analyticsContextParams);
        AnalyticsTracker.Companion.getInstance()
                .track(new AnalyticsEvent(PaymentEvent.TNC_CLICKED.getValue(), params));
    }

    /**
     * Sends FAQ_CLICKED with the same match fields as trackTnc; its page-name key comes from
     * decryptString instead of a literal.
     */
    public static void trackFaq(GetPaymentPassesQuery.ProductsRes productsRes, Map<String, String> analyticsContextParams) {
        NullChecks.checkNotNullParameter(productsRes, "productsRes");
        NullChecks.checkNotNullParameter(analyticsContextParams, "analyticsContextParams");
        Map<String, Object> params = new HashMap<>();
        params.put(decryptString(127 - TextUtils.getOffsetAfter("", 0), null, null, new byte[]{}).intern(), "productlistingpage");
        params.put("matchId", productsRes.getMatch().getId());
        params.put("matchName", productsRes.getMatch().getName());
        params.put("tourId", productsRes.getMatch().getTour().getId());
        params.put("tourName", productsRes.getMatch().getTour().getName());
        params.put("loggedIn", Boolean.valueOf(true));
        params.put("streamStatus", productsRes.getMatch().getStreamingStatus());
        params.put("matchStatus", productsRes.getMatch().getStatus());
        GetPaymentPassesQuery.Sport sport = productsRes.getMatch().getSport();
        params.put("sportName", sport != null ? sport.getName() : null);
        params.putAll(analyticsContextParams);
        AnalyticsTracker.Companion.getInstance()
                .track(new AnalyticsEvent(PaymentEvent.FAQ_CLICKED.getValue(), params));
    }

    // Decodes an encoded string by reading the character table backwards from the given indices.
    private static String decryptString(int offset, char[] chars, int[] ints, byte[] bytes) {
        String result;
        // StringDecoderState.length and index are shared static fields used as the loop counter,
        // so the lock keeps concurrent calls from overwriting each other's position.
        synchronized (StringDecoderState.LOCK) {
            char[] table = charTable;
            int shift = charOffset;
            // Exactly one source array is read, chosen by the flags in order: bytes, then chars,
            // then ints. The arrays not chosen are never touched, which is why callers can pass
            // null for them.
            if (useBytes) {
                char[] decoded = new char[StringDecoderState.length = bytes.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    // Output position i reads the source element at length - 1 - i, so the source
                    // is consumed back to front; that element plus offset indexes charTable, and
                    // the looked-up char minus shift becomes the output char.
                    decoded[StringDecoderState.index] = (char) (table[bytes[StringDecoderState.length
                            - 1 - StringDecoderState.index] + offset] - shift);
                    StringDecoderState.index++;
                }
                // Returning inside the synchronized block releases the lock on exit.
                return new String(decoded);
            }
            if (useChars) {
                char[] decoded = new char[StringDecoderState.length = chars.length];
                StringDecoderState.index = 0;
                while (StringDecoderState.index < StringDecoderState.length) {
                    // Unlike the byte path, the char and int paths subtract offset from the source
                    // element to form the table index.
                    decoded[StringDecoderState.index] = (char) (table[chars[StringDecoderState.length
                            - 1 - StringDecoderState.index] - offset] - shift);
                    StringDecoderState.index++;
                }
                return new String(decoded);
            }
            char[] decoded = new char[StringDecoderState.length = ints.length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < StringDecoderState.length) {
                decoded[StringDecoderState.index] = (char) (table[ints[StringDecoderState.length - 1
                        - StringDecoderState.index] - offset] - shift);
                StringDecoderState.index++;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Sets both flags to true, the shift to 57 and the table; it is called only from the static
     * block here, and decryptString reads these fields under its lock while this method writes
     * them without it.
     */
    static void initTables() {
        useChars = true;
        useBytes = true;
        charOffset = 57;
        charTable = new char[]{};
    }
}
