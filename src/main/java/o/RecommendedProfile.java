package o;

/** The item o.invokeItem checks and o.apply binds; it holds nothing of its own. */
public class RecommendedProfile {
}
