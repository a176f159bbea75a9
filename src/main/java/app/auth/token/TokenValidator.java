package app.auth.token;

import android.content.Context;
import android.util.Base64;

import org.json.JSONObject;

/**
 * Says whether a stored access token can still be used: a token in three dot-separated parts whose
 * payload names the signed-in login ("sub") and an expiry ("exp", seconds) still ahead.
 */
public final class TokenValidator {
    public static final TokenValidator INSTANCE = new TokenValidator();

    public final boolean isValid(Context context, String token) {
        // The dot is escaped because split takes a regex. Trailing empty parts are dropped, so
        // "a.b." gives two parts and is rejected. A null token throws here, before the try.
        String[] parts = token.split("\\.");
        if (parts.length != 3) {
            return false;
        }
        try {
            JSONObject payload = new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE), "UTF-8"));
            String login = context.getSharedPreferences("DEFAULT_OAUTH", Context.MODE_PRIVATE).getString("user_login", "null");
            // exp is in seconds, so multiplying by 1000 compares it with the millisecond clock,
            // e.g. exp 90 becomes 90000 ms. A missing exp reads as 0 and fails.
            return login.equals(payload.optString("sub")) && payload.optLong("exp") * 1000 > System.currentTimeMillis();
        } catch (Exception e) {
            return false;
        }
    }
}
