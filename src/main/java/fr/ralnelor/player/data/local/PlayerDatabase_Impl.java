package fr.ralnelor.player.data.local;

import android.content.Context;

import app.playlist.dao.LocalPlaylistDao;
import app.core.playlist.data.local.dao.LocalPlaylistDao_Impl;

import h.w.c0;
import h.w.r_2;
import h.w.z;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlayerDatabase_Impl extends PlayerDatabase {
    public volatile LocalPlaylistDao _playlistDao;

    @Override
    public h.y.a.c a(r_2 configuration) {
        final c0 _openHelper = new c0(configuration, new c0.a(1) {
            @Override
            public void a(h.y.a.b db) {
                // Every column is NOT NULL, so inserts with a missing title, track list, cover or
                // user id fail.
                db.b("CREATE TABLE IF NOT EXISTS `LocalPlaylist` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `trackList` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored identity hash must match the one passed to the open helper below,
                // otherwise the schema is treated as changed.
                db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '455fd8a1ce18831b583704eee28b0f33')");
            }

            @Override
            public void b(h.y.a.b db) {
                // Dropping drops all local playlists; registered callbacks are then notified
                // through each entry's b().
                db.b("DROP TABLE IF EXISTS `LocalPlaylist`");
                if (PlayerDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = PlayerDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        PlayerDatabase_Impl.this.g.get(_i).b();
                    }
                }
            }

            @Override
            public void c(h.y.a.b db) {
                if (PlayerDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = PlayerDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        PlayerDatabase_Impl.this.g.get(_i).a();
                    }
                }
            }

            @Override
            public void d(h.y.a.b db) {
                // The opened handle is stored before callbacks run, so they can already use the
                // database.
                PlayerDatabase_Impl.this.a_4 = db;
                PlayerDatabase_Impl.this.a(db);
                if (PlayerDatabase_Impl.this.g != null) {
                    for (int _i = 0, _size = PlayerDatabase_Impl.this.g.size(); _i < _size; _i++) {
                        PlayerDatabase_Impl.this.g.get(_i).a(db);
                    }
                }
            }

            @Override
            public void e(h.y.a.b db) {
            }

            @Override
            public void f(h.y.a.b db) {
                h.b.k.r_2.e.a(db);
            }

            @Override
            public c0.b g(h.y.a.b db) {
                final HashMap<String, h.w.l0.c.a> _columnsLocalPlaylist = new HashMap<String, h.w.l0.c.a>(5);
                // The 1 after true marks id as the first, and only, primary key column.
                _columnsLocalPlaylist.put("id", new h.w.l0.c.a("id", "INTEGER", true, 1, null, 1));
                _columnsLocalPlaylist.put("title", new h.w.l0.c.a("title", "TEXT", true, 0, null, 1));
                _columnsLocalPlaylist.put("trackList", new h.w.l0.c.a("trackList", "TEXT", true, 0, null, 1));
                _columnsLocalPlaylist.put("coverUrl", new h.w.l0.c.a("coverUrl", "TEXT", true, 0, null, 1));
                _columnsLocalPlaylist.put("userId", new h.w.l0.c.a("userId", "TEXT", true, 0, null, 1));
                final HashSet<h.w.l0.c.b> _foreignKeysLocalPlaylist = new HashSet<h.w.l0.c.b>(0);
                final HashSet<h.w.l0.c.d> _indicesLocalPlaylist = new HashSet<h.w.l0.c.d>(0);
                final h.w.l0.c _infoLocalPlaylist = new h.w.l0.c("LocalPlaylist", _columnsLocalPlaylist, _foreignKeysLocalPlaylist, _indicesLocalPlaylist);
                final h.w.l0.c _existingLocalPlaylist = h.w.l0.c.a(db, "LocalPlaylist");
                // Any difference in column name, type, nullability or primary key position from
                // the live table makes validation fail and reports both layouts.
                if (! _infoLocalPlaylist.equals(_existingLocalPlaylist)) {
                    return new c0.b(false, "LocalPlaylist(fr.ralnelor.player.data.model.LocalPlaylist).\n"
                            + " Expected:\n" + _infoLocalPlaylist + "\n"
                            + " Found:\n" + _existingLocalPlaylist);
                }
                return new c0.b(true, null);
            }
        }, "455fd8a1ce18831b583704eee28b0f33", "f83c8926dc72f2c8e51f2553aa202f28");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A database cannot be opened without a context, so this fails early with a clear message.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final h.y.a.c.b _sqliteConfig = new h.y.a.c.b(_context, _name, _openHelper, false);
        final h.y.a.c _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public z e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // LocalPlaylist is the only table whose changes are tracked for invalidation.
        return new z(this, _shadowTablesMap, _viewTables, "LocalPlaylist");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> l() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(LocalPlaylistDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends h.w.k0.a>> k() {
        return new HashSet<Class<? extends h.w.k0.a>>();
    }

    @Override
    public List<h.w.k0.b> a(Map<Class<? extends h.w.k0.a>, h.w.k0.a> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public LocalPlaylistDao getPlaylistDao() {
        // Double-checked locking on the volatile field creates exactly one DAO even when several
        // threads ask at once.
        if (_playlistDao != null) {
            return _playlistDao;
        } else {
            synchronized(this) {
                if(_playlistDao == null) {
                    _playlistDao = new LocalPlaylistDao_Impl(this);
                }
                return _playlistDao;
            }
        }
    }
}
