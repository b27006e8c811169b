package o;

/** The item o.invokeItem checks and o.RecommendedProfileCardBinding binds; it holds nothing of its own. */
public class RecommendedProfile {
}
