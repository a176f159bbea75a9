package fr.ralnelor.player.data.local;

import app.playlist.dao.LocalPlaylistDao;

import h.w.b0;

/**
 * Abstract database exposing the playlist DAO; the concrete class below supplies the schema and
 * open callbacks.
 */
public abstract class PlayerDatabase extends b0
{

    public abstract LocalPlaylistDao getPlaylistDao();

}
