// Stands in for kotlinx.coroutines' JobImpl (Job()): a job made active, attached to a parent when given one.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class ParentJob {
    public final boolean active;
    public CompletableJob job;

    public ParentJob(boolean active) {
        this.active = active;
    }

    public void initParentJob(Job parent) {
        job = JobKt.Job(parent);
    }
}
