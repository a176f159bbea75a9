package app.playlist.converter;

import fr.ralnelor.lpmservices.data.model.Track;

import i.d.d.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import n.q.c.Intrinsics;

/**
 * Converts a playlist's track list to and from the JSON text kept in the trackList column.
 */
public final class TrackListConverter {

  public final ArrayList<Track> parseTracks(String value) {
    Intrinsics.c(value, "value");
    Type type = new TrackListTypeToken().b;
    Object result = new Gson().a(value, type);
    Intrinsics.b(result, "Gson().fromJson(value, type)");
    return (ArrayList) result;
  }

  public final String serializeTracks(ArrayList<Track> value) {
    Intrinsics.c(value, "value");
    String json = new Gson().a(value);
    Intrinsics.b(json, "gson.toJson(value)");
    return json;
  }
}
