package app.network.playback;

/**
 * Online and offline states, each holding its lowercase string in value, and allValues builds a
 * new array with both constants.
 */
public enum ConnectionState {
    ONLINE("online"),
    OFFLINE("offline");
    
    public final String value;

    ConnectionState(String value) {
        this.value = value;
    }

    public static final ConnectionState[] allValues() {
        return new ConnectionState[]{ONLINE, OFFLINE};
    }
}
