/*
 * Reads the stored user login from the DEFAULT_OAUTH preferences. The literal string "null", which
 * is also the fallback when no login is saved, counts as logged out.
 */
package app.auth.session;

import android.content.Context;

import java.util.Objects;

public final class UserSessionStore {
    public static final UserSessionStore INSTANCE = new UserSessionStore();

    public final String getUserLogin(Context context) {
        String login = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("user_login", "null");
        Objects.requireNonNull(login);
        return login;
    }

    public static boolean isLoggedIn(Context context) {
        return !"null".equals(INSTANCE.getUserLogin(context));
    }
}
