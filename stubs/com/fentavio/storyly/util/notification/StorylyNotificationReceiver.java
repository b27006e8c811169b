package com.fentavio.storyly.util.notification;

/**
 * Stand-in for the stories SDK's notification receiver (the SDK is not served): the class
 * o.CountdownPendingIntentFactory names as its countdown intent's target; no member is called and
 * the manifest registers no receiver, so the broadcast reaches nothing here.
 */
public final class StorylyNotificationReceiver {
}
