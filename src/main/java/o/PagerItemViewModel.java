package o;

/**
 * The item LottieViewPagerBinding's layout takes as its bindable variable; no member is called yet.
 */
public class PagerItemViewModel {
}
