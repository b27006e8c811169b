package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotation DRSExperimentRequest names; it holds nothing of its own.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializedField {
    String name();
}
