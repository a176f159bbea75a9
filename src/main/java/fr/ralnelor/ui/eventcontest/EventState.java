/*
 * Outcomes of the event contest, each carrying the string that EventContestPrefs stores as its
 * label.
 */
package fr.ralnelor.ui.eventcontest;

public enum EventState {
    DISCARD("DISCARD"),
    DONE("DONE");
    
    public final String label;

    private EventState(String str) {
        this.label = str;
    }
}
