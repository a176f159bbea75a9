/*
 * Keeps playback bookkeeping in the app's SharedPreferences: a list of track reference ids and a
 * BcdStats object, both stored as Gson JSON strings, plus an int time. Every read and write goes
 * through getPreferences. Each save uses apply(), which updates the in-memory values at once and
 * writes to disk in the background. getStats falls back to an empty BcdStats when nothing is
 * stored, and ensureStatsCache can seed that key ahead of time.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import fr.ralnelor.lpmservices.data.model.BcdStats;
import fr.ralnelor.lpmservices.data.model.BcdStatsItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PreferenceStorage {
    /**
     * Stored as a JSON array under "tracks_ref_id"; for example, [3, 7] is saved as the string
     * [3,7] and read back by getTrackRefIds.
     */
    public static void saveTrackRefIds(Context context, ArrayList<Integer> trackRefIds) {
        String json = new Gson().toJson(trackRefIds);
        SharedPreferences.Editor edit = getPreferences(context).edit();
        Intrinsics.checkNotNullExpressionValue(edit, "getSharedPreferences(context).edit()");
        edit.putString("tracks_ref_id", json).apply();
    }

    public static BcdStats getStats(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String json = getPreferences(context).getString("stats", "");
        Intrinsics.checkNotNull(json);
        // A missing key reads back as the default, whose length is zero, so the method returns
        // stats with an empty item list instead of parsing.
        if (json.length() == 0) {
            return new BcdStats(new ArrayList<BcdStatsItem>());
        }
        Type type = new StatsTypeToken().getType();
        try {
            Object fromJson = new Gson().fromJson(json, type);
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(strStats, type)");
            return (BcdStats) fromJson;
        } catch (Exception e) {
            e.printStackTrace();
            Timber.e("Can't retrieve stats object from the given json");
            return new BcdStats();
        }
    }

    public static ArrayList<Integer> getTrackRefIds(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String json = getPreferences(context).getString("tracks_ref_id", null);
        Type type = new TrackListTypeToken().getType();
        Gson gson = new Gson();
        // With no stored value, json is null and Gson returns null, so the method returns an empty
        // list; otherwise the second parse, using the type token, yields Integer elements.
        if (gson.fromJson(json, ArrayList.class) != null) {
            Object fromJson = gson.fromJson(json, type);
            Intrinsics.checkNotNullExpressionValue(fromJson, "gson.fromJson(json, listType)");
            return (ArrayList) fromJson;
        }
        return new ArrayList<>();
    }

    public static int getLastPositionSentTime(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Returns 0 until saveLastPositionSentTime has stored a value.
        return getPreferences(context).getInt("last_current_position_sent_time", 0);
    }

    public static SharedPreferences getPreferences(Context context) {
        // Every accessor here shares the private "LPM_PREFS" file.
        SharedPreferences sharedPreferences = context.getSharedPreferences("LPM_PREFS", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026FS, Context.MODE_PRIVATE)");
        return sharedPreferences;
    }

    public static void saveLastPositionSentTime(Context context, int time) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences.Editor edit = getPreferences(context).edit();
        Intrinsics.checkNotNullExpressionValue(edit, "getSharedPreferences(context).edit()");
        edit.putInt("last_current_position_sent_time", time).apply();
    }

    public static void saveStats(Context context, BcdStats bcdStats) {
        String json = new Gson().toJson(bcdStats);
        getPreferences(context).edit().putString("stats", json).apply();
    }

    public static void ensureStatsCache(Context context) {
        // Writes only when the key is absent, so stats that are already saved are never
        // overwritten.
        if (!getPreferences(context).contains("stats")) {
            saveStats(context, new BcdStats(new ArrayList<BcdStatsItem>()));
        }
    }
}
