/*
 * Lists the three display states of the player sheet: hidden, collapsed and expanded.
 */
package app.player.base;

public enum PlayerSheetState {
    HIDDEN("hidden"),
    COLLAPSED("collapsed"),
    EXPANDED("expanded");

    PlayerSheetState(String value) {
    }
}
