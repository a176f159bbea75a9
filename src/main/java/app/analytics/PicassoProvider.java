package app.analytics;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * Builds the app-wide image loader for the given context (registered as a single bean).
 */
public final class PicassoProvider {
    public static final PicassoProvider INSTANCE = new PicassoProvider();

    /**
     * Every call builds a new Picasso, so one shared loader depends on registering this as a
     * single bean.
     */
    public final Picasso provide(Context context) {
        return new Picasso.Builder(context).build();
    }
}
