package common;

/** The listener a screen has when it sets none. */
public class DefaultPostResponseListener implements PostResponseListener {
}
