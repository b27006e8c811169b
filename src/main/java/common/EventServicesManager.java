package common;

/**
 * Owns the event pipeline of the in-house tracker.
 */
public interface EventServicesManager {
    EventQueue getEventQueue();

    /** The AppsFlyer invite link that carries the user's referral code. */
    shared.EventStream<String> createReferralLink(String referralCode);

    /** The CleverTap deep link this install was opened with ("" when none). */
    String getCleverTapUri();

    /** The AppsFlyer tracker, set up on first use. */
    o.Experimental getAppsFlyer();
}
