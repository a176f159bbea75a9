/*
 * Gson type token for BcdStats, used by getStats to deserialize the stored stats.
 */
package app.storage;

import com.google.gson.reflect.TypeToken;

import fr.ralnelor.lpmservices.data.model.BcdStats;

public final class StatsTypeToken extends TypeToken<BcdStats> {
}
