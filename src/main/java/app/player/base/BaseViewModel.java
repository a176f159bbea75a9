package app.player.base;

import app.analytics.PlaylistQueue;

import h.q.MutableLiveData;
import h.q.ViewModel;

import firebase.auth.rpc.dj;

import java.util.concurrent.CancellationException;

import n.Unit;

import o.a.Job;
import o.a.k0;

public abstract class BaseViewModel extends ViewModel {

    /**
     * Errors are published here for the view layer to observe.
     */
    public final MutableLiveData<Exception> errorLiveData = new MutableLiveData<>();

    public final PlaylistQueue jobs = new PlaylistQueue();
    public final PlaylistQueue job = jobs;

    /**
     * Cancels every job still tracked, then empties the list, so no job outlives the view model.
     */
    @Override
    public void onCleared() {
        PlaylistQueue jobs = this.jobs;
        for (k0<Unit> job : jobs.jobs) {
            dj.a((Job) job, (CancellationException) null, 1, (Object) null);
        }
        // Clearing after the loop keeps the list from being changed while it is iterated.
        jobs.jobs.clear();
    }

    public final PlaylistQueue getJobs() {
        return jobs;
    }

    public final MutableLiveData<Exception> getErrorLiveData() {
        return errorLiveData;
    }
}
