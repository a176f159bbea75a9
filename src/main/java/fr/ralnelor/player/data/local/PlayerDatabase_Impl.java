/*
 * Room implementation of the player database: a version-1 open helper creates the LocalPlaylist
 * table and Room's master table, checks the on-disk schema against the expected columns, and
 * forwards create, open and destructive-migration events to registered callbacks. The invalidation
 * tracker watches LocalPlaylist, clearAllTables empties it, and the playlist DAO is built lazily
 * once per instance.
 */
package fr.ralnelor.player.data.local;

import android.content.Context;

import app.playlist.dao.LocalPlaylistDao;
import app.playlist.dao.LocalPlaylistDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PlayerDatabase_Impl extends PlayerDatabase {
    /**
     * Volatile so a DAO assigned inside the lock in getPlaylistDao is seen fully built by threads
     * that read it without locking.
     */
    public volatile LocalPlaylistDao _playlistDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version that Room compares with the version
        // stored in the database file to decide whether a migration is needed.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Every column is NOT NULL and id is the sole primary key; onValidateSchema below
                // must describe exactly these columns or opening fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `LocalPlaylist` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `trackList` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Storing the identity hash lets later opens compare the file's schema with the
                // first hash passed to RoomOpenHelper below; both strings must stay equal.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '455fd8a1ce18831b583704eee28b0f33')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Dropping drops all local playlists; registered callbacks are then notified
                // through each entry's onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `LocalPlaylist`");
                if (PlayerDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = PlayerDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        PlayerDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (PlayerDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = PlayerDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        PlayerDatabase_Impl.this.mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised and before
                // callbacks run, so both already see the open database.
                PlayerDatabase_Impl.this.mDatabase = db;
                PlayerDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (PlayerDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = PlayerDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        PlayerDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Full-text-search sync triggers are removed before any migration runs, the usual
                // Room step ahead of altering tables.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // The expected shape of LocalPlaylist is rebuilt here and compared by equality
                // with what TableInfo.read finds in the file, so type, NOT NULL flag and key
                // position all count.
                final HashMap<String, TableInfo.Column> _columnsLocalPlaylist = new HashMap<String, TableInfo.Column>(5);
                // Primary-key position 1 marks id as the first and only key column; 0 on the
                // others means they are not part of the key.
                _columnsLocalPlaylist.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsLocalPlaylist.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                _columnsLocalPlaylist.put("trackList", new TableInfo.Column("trackList", "TEXT", true, 0, null, 1));
                _columnsLocalPlaylist.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1));
                _columnsLocalPlaylist.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLocalPlaylist = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLocalPlaylist = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLocalPlaylist = new TableInfo("LocalPlaylist", _columnsLocalPlaylist, _foreignKeysLocalPlaylist, _indicesLocalPlaylist);
                final TableInfo _existingLocalPlaylist = TableInfo.read(db, "LocalPlaylist");
                if (! _infoLocalPlaylist.equals(_existingLocalPlaylist)) {
                    return new RoomOpenHelper.ValidationResult(false, "LocalPlaylist(fr.ralnelor.player.data.model.LocalPlaylist).\n"
                            + " Expected:\n" + _infoLocalPlaylist + "\n"
                            + " Found:\n" + _existingLocalPlaylist);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "455fd8a1ce18831b583704eee28b0f33", "f83c8926dc72f2c8e51f2553aa202f28");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // A null context is rejected before any helper is built, since the SQLite configuration
        // builder needs one.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
        // The actual helper comes from the configured factory; the delegate above is only its
        // callback, invoked when the database is opened, created or upgraded.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so the tracker observes only the LocalPlaylist table.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalPlaylist");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(LocalPlaylistDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migrations are declared, so both this set and the list below are empty.
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList();
    }

    @Override
    public void clearAllTables() {
        // Deletes rows but keeps the table, unlike dropAllTables, so the schema and its identity
        // hash stay intact.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `LocalPlaylist`");
    }

    @Override
    public LocalPlaylistDao getPlaylistDao() {
        // Double-checked lazy creation: the unlocked read serves the common case, and the second
        // check inside the lock stops two threads from each building a DAO.
        if (_playlistDao != null) {
            return _playlistDao;
        } else {
            synchronized(this) {
                if(_playlistDao == null) {
                    _playlistDao = new LocalPlaylistDaoImpl(this);
                }
                return _playlistDao;
            }
        }
    }
}
