/*
 * Base ViewModel that exposes a LiveData for errors and a JobList of coroutine jobs. When the
 * ViewModel is cleared, every job in the list is cancelled and the list is emptied.
 */
package app.player.base;

import app.analytics.JobList;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public abstract class BaseViewModel extends ViewModel {

    public final MutableLiveData<Exception> errorLiveData = new MutableLiveData<>();

    public final JobList jobs = new JobList();
    /**
     * Same JobList object as jobs, reachable under a second name.
     */
    public final JobList job = jobs;

    @Override
    public void onCleared() {
        JobList jobs = this.jobs;
        for (Job job : jobs.jobs) {
            job.cancel((CancellationException) null);
        }
        jobs.jobs.clear();
    }

    public final JobList getJobs() {
        return jobs;
    }

    public final MutableLiveData<Exception> getErrorLiveData() {
        return errorLiveData;
    }
}
