/*
 * Gson TypeToken that captures BcdStats, used to parse the outgoing stats body.
 */
package app.network.playback;

import com.google.gson.reflect.TypeToken;

import fr.ralnelor.lpmservices.data.model.BcdStats;

public final class StatsTypeToken extends TypeToken<BcdStats> {
}
