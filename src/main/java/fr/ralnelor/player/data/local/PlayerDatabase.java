/*
 * Room database declaring a single accessor for the local playlist DAO.
 */
package fr.ralnelor.player.data.local;

import app.playlist.dao.LocalPlaylistDao;

import androidx.room.RoomDatabase;

public abstract class PlayerDatabase extends RoomDatabase
{

    public abstract LocalPlaylistDao getPlaylistDao();

}
