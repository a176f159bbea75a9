package app.network.playback;

/**
 * Web or mobile platform kinds, each holding its lowercase string in value, and allValues returns
 * a new two-element array.
 */
public enum PlatformType {
    WEB("web"),
    MOBILE("mobile");
    
    public final String value;

    PlatformType(String value) {
        this.value = value;
    }

    public static final PlatformType[] allValues() {
        return new PlatformType[]{WEB, MOBILE};
    }
}
