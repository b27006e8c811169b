/*
 * Package-private holder exposing a single JobState through the final field op.
 */
package app;

final class JobStateHolder {
    public final JobState op;

    public JobStateHolder(JobState jobState) {
        this.op = jobState;
    }
}
