/*
 * Contract for saving, reading, observing and deleting LocalPlaylist rows keyed by an int id.
 */
package app.playlist.dao;

import androidx.lifecycle.LiveData;

import app.playlist.model.LocalPlaylist;

import java.util.List;

/**
 * Declares the queries; they live on LocalPlaylistDaoImpl.
 */
public interface LocalPlaylistDao {
    /**
     * Takes Object, but the implementation casts it to LocalPlaylist.
     */
    void insert(Object item);

    LocalPlaylist[] getAll();

    LocalPlaylist findById(int id);

    LiveData<LocalPlaylist> observeById(int id);

    LiveData<List<LocalPlaylist>> observeByUserId(String userId);

    void deletePlaylistById(int id);
}
