package app.network.playback;

/**
 * Playback event kinds, each holding a lowercase string in value. NOT_DEFINED maps to "not
 * defined", with a space. There is no allValues helper.
 */
public enum PlaybackEvent {
    STARTED("started"),
    PAUSED("paused"),
    RESUME("resume"),
    STOPPED("stopped"),
    SEEKED("seeked"),
    PREVIOUS("previous"),
    NEXT("next"),
    COMPLETED("completed"),
    NOT_DEFINED("not defined");
    
    public final String value;

    PlaybackEvent(String value) {
        this.value = value;
    }
}
