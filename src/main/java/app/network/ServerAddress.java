package app.network;

/**
 * The one server-address setting. The Java system property "app.server" (a base such as
 * http://127.0.0.1:8080), when set, replaces the scheme and host of every server address the app
 * uses; unset, the given addresses stay as they are.
 */
public final class ServerAddress {
    public static String of(String url) {
        String base = System.getProperty("app.server");
        if (base == null || base.isEmpty()) {
            return url;
        }
        int pathStart = url.indexOf('/', url.indexOf("://") + 3);
        return base + (pathStart < 0 ? "" : url.substring(pathStart));
    }
}
