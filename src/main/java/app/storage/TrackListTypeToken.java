/*
 * Gson type token for ArrayList<Integer>, so parsed ids come back as Integers rather than Doubles.
 */
package app.storage;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class TrackListTypeToken extends TypeToken<ArrayList<Integer>> {
}
