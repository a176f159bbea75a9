/*
 * Gson type token capturing BcdStats, so its generic type survives at runtime.
 */
package app.storage;

import com.google.gson.reflect.TypeToken;

import fr.ralnelor.lpmservices.data.model.BcdStats;

public final class BcdStatsTypeToken extends TypeToken<BcdStats> {
}
