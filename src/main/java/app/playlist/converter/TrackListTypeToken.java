package app.playlist.converter;

import fr.ralnelor.lpmservices.data.model.Track;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type so Gson can restore the Track items.
public final class TrackListTypeToken extends TypeToken<ArrayList<Track>> {}
