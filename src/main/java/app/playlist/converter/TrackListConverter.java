/*
 * Converts a playlist's track list to and from a JSON string with Gson. Parsing passes the
 * TrackListTypeToken type so that each element is rebuilt as a Track. Null arguments throw, and so
 * does a null result from Gson.
 */
package app.playlist.converter;

import fr.ralnelor.lpmservices.data.model.Track;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TrackListConverter {

  public final ArrayList<Track> parseTracks(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    Type type = new TrackListTypeToken().getType();
    Object result = new Gson().fromJson(value, type);
    Intrinsics.checkNotNullExpressionValue(result, "Gson().fromJson(value, type)");
    return (ArrayList) result;
  }

  public final String serializeTracks(ArrayList<Track> value) {
    Intrinsics.checkNotNullParameter(value, "value");
    String json = new Gson().toJson(value);
    Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(value)");
    return json;
  }
}
