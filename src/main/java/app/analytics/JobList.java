/*
 * Collects coroutine jobs in a public list; add and plusAssign both append, keeping duplicates.
 */
package app.analytics;

import java.util.ArrayList;

import kotlinx.coroutines.Job;

public final class JobList {
    public final ArrayList<Job> jobs = new ArrayList<>();

    public final void add(Job job) {
        this.jobs.add(job);
    }

    public final void plusAssign(Job job) {
        add(job);
    }
}
