package common;

/** A view the performance description binding labels (the automation tag it tracks under). */
public interface PerformanceTrackable {
    void setPerformanceDescriptionLabel(String desc);
}
