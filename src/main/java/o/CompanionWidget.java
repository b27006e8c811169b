package o;

/**
 * The companion widget as the core graph hands it out: its controller and its state.
 */
public interface CompanionWidget {
    CompanionWidgetController getRatio();

    CompanionWidgetState getStatus();
}
