package app.network.playback;

/**
 * Two audio quality levels, each holding its lowercase string form in value, and allValues returns
 * a new array in declaration order.
 */
public enum AudioQuality {
    MEDIUM("medium"),
    HIGH("high");
    
    public final String value;

    AudioQuality(String value) {
        this.value = value;
    }

    public static final AudioQuality[] allValues() {
        return new AudioQuality[]{MEDIUM, HIGH};
    }
}
