package app.playlist.dao;

/**
 * Declares no methods; the queries live on LocalPlaylistDaoImpl.
 */
public interface LocalPlaylistDao {}
