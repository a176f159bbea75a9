/*
 * Stores and reads LocalPlaylist rows in a Room-managed SQLite table. Each playlist's track list
 * goes through one TrackListConverter: to a JSON string on write, and back to a list on read. The
 * constructor only prepares statement holders, and each write then runs in its own transaction on
 * the calling thread. The one-off reads map the five columns of each cursor row into a
 * LocalPlaylist. The two observe methods bind their argument once and give Room's invalidation
 * tracker a callable that reruns the same query whenever the LocalPlaylist table is invalidated,
 * so the result reaches LiveData.
 */
package app.playlist.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.playlist.converter.TrackListConverter;
import app.playlist.model.LocalPlaylist;

import fr.ralnelor.lpmservices.data.model.Track;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Database-backed implementation of LocalPlaylistDao.
 */
public final class LocalPlaylistDaoImpl implements LocalPlaylistDao {

  /**
   * Database that every statement and transaction here runs against; it also supplies the
   * invalidation tracker that drives the LiveData queries.
   */
  private final RoomDatabase database;

  /**
   * Shared by every bind and read path: turns trackList into JSON for the trackList column and
   * turns that JSON back into an ArrayList<Track>.
   */
  private final TrackListConverter trackListConverter;

  /**
   * Compiles and binds the INSERT OR REPLACE statement that insert runs.
   */
  private final EntityInsertionAdapter<LocalPlaylist> insertAdapter;

  /**
   * Reusable compiled delete-by-id statement. Each use must acquire it, bind the id and release it
   * afterwards, as deletePlaylistById does.
   */
  private final SharedSQLiteStatement deleteQuery;

  /**
   * Wires each statement holder to the given database; no SQL runs until a DAO method is called.
   */
  public LocalPlaylistDaoImpl(RoomDatabase __db) {
    trackListConverter = new TrackListConverter();
    this.database = __db;
    insertAdapter = new EntityInsertionAdapter<LocalPlaylist>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that inserting an id already present overwrites that row rather than
        // failing on the key. The five placeholders match the bind indices below, in column order.
        return "INSERT OR REPLACE INTO `LocalPlaylist` (`id`,`title`,`trackList`,`coverUrl`,`userId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalPlaylist value) {
        // Placeholders are 1-based and follow the column order of the query. Each nullable string
        // column gets bindNull instead of a null passed to bindString.
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        final String _tmp;
        // The whole track list is written as one JSON text value; an empty list, for example, is
        // stored as [].
        _tmp = trackListConverter.serializeTracks(value.trackList);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.coverUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.coverUrl);
        }
        if (value.userId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userId);
        }
      }
    };
    // The delete and update adapters are built but never stored.
    new EntityDeletionOrUpdateAdapter<LocalPlaylist>(__db) {
      @Override
      public String createQuery() {
        // Keyed only on id, so the other fields of the passed playlist play no part.
        return "DELETE FROM `LocalPlaylist` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalPlaylist value) {
        stmt.bindLong(1, value.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<LocalPlaylist>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, once as the new value and once as the WHERE key; a constraint
        // conflict aborts only this statement.
        return "UPDATE OR ABORT `LocalPlaylist` SET `id` = ?,`title` = ?,`trackList` = ?,`coverUrl` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalPlaylist value) {
        stmt.bindLong(1, value.id);
        if (value.title == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.title);
        }
        final String _tmp;
        _tmp = trackListConverter.serializeTracks(value.trackList);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.coverUrl == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.coverUrl);
        }
        if (value.userId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userId);
        }
        // Index 6 is the WHERE key, so the row updated is the one whose current id equals
        // value.id.
        stmt.bindLong(6, value.id);
      }
    };
    this.deleteQuery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, bound to the id on each call of deletePlaylistById.
        final String _query = "DELETE FROM LocalPlaylist WHERE id LIKE ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: removes every row of the table.
        final String _query = "DELETE FROM LocalPlaylist";
        return _query;
      }
    };
  }

  /**
   * The cast runs first, so an argument of another type throws ClassCastException before any
   * transaction starts. setTransactionSuccessful marks the transaction for commit, and
   * endTransaction in finally commits it or rolls it back, so an insert that throws leaves the
   * table unchanged.
   */
  public void insert(Object item) {
    LocalPlaylist localPlaylist = (LocalPlaylist) item;
    // Throws if the calling thread is inside a suspending transaction, where a blocking call like
    // this one is not allowed.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertAdapter.insert(localPlaylist);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Deleting an id that has no row changes nothing and does not throw. The statement is acquired
   * before the transaction and released in finally after endTransaction, so it goes back to the
   * shared holder even when the delete throws.
   */
  public void deletePlaylistById(int id) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteQuery.acquire();
    _stmt.bindLong(1, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteQuery.release(_stmt);
    }
  }

  /**
   * Reads the whole table in one pass. An empty table returns a zero-length array, not null.
   */
  public LocalPlaylist[] getAll() {
    final String _sql = "SELECT * FROM LocalPlaylist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    database.assertNotSuspendingTransaction();
    // false keeps the live cursor rather than copying it into memory; null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is absent from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTrackList = CursorUtil.getColumnIndexOrThrow(_cursor, "trackList");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      // The array is sized from getCount up front and filled by position, so _index ends equal to
      // the row count; three rows, for example, fill slots 0 to 2.
      final LocalPlaylist[] _result = new LocalPlaylist[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final LocalPlaylist _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final ArrayList<Track> _tmpTrackList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTrackList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTrackList);
        }
        // Each row's JSON becomes a fresh ArrayList<Track>, so no list is shared between returned
        // playlists.
        _tmpTrackList = trackListConverter.parseTracks(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        // Argument order matches the column order: id, title, trackList, coverUrl, userId.
        _item = new LocalPlaylist(_tmpId,_tmpTitle,_tmpTrackList,_tmpCoverUrl,_tmpUserId);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both sit in finally, so they happen even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first matching row, or null when none matches; any later rows are ignored, since
   * only moveToFirst is used. LIKE compares the bound number as text with no wildcards, so binding
   * 7 matches id 7 but not 17.
   */
  public LocalPlaylist findById(int id) {
    final String _sql = "SELECT * FROM LocalPlaylist WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTrackList = CursorUtil.getColumnIndexOrThrow(_cursor, "trackList");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final LocalPlaylist _result;
      // No match is reported as null rather than as an exception.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final ArrayList<Track> _tmpTrackList;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfTrackList)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfTrackList);
        }
        _tmpTrackList = trackListConverter.parseTracks(_tmp);
        final String _tmpCoverUrl;
        if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
          _tmpCoverUrl = null;
        } else {
          _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        }
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result = new LocalPlaylist(_tmpId,_tmpTitle,_tmpTrackList,_tmpCoverUrl,_tmpUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the id now, once. The callable reruns this same bound query each time the LocalPlaylist
   * table is invalidated and emits the row, or null when it is gone. false tells Room not to wrap
   * the query in a transaction.
   */
  public LiveData<LocalPlaylist> observeById(int id) {
    final String _sql = "SELECT * FROM LocalPlaylist WHERE id LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return database.getInvalidationTracker().createLiveData(new String[]{"LocalPlaylist"}, false, new Callable<LocalPlaylist>() {
      @Override
      public LocalPlaylist call() throws Exception {
        // Called again on every recompute, so it opens its own cursor each time while the bound
        // statement is kept.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTrackList = CursorUtil.getColumnIndexOrThrow(_cursor, "trackList");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final LocalPlaylist _result;
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final ArrayList<Track> _tmpTrackList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTrackList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTrackList);
            }
            _tmpTrackList = trackListConverter.parseTracks(_tmp);
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result = new LocalPlaylist(_tmpId,_tmpTitle,_tmpTrackList,_tmpCoverUrl,_tmpUserId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement has to outlive this call for later
          // reruns.
          _cursor.close();
        }
      }

      // The pooled statement is released only when the callable is garbage collected, because the
      // LiveData may rerun the query at any point before that.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A null userId binds SQL NULL, and NULL LIKE anything is never true, so the LiveData then emits
   * an empty list. Without % or _ in userId the match is exact apart from ASCII letter case, as
   * SQLite's LIKE ignores ASCII case by default.
   */
  public LiveData<List<LocalPlaylist>> observeByUserId(String userId) {
    final String _sql = "SELECT * FROM LocalPlaylist WHERE userId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (userId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, userId);
    }
    return database.getInvalidationTracker().createLiveData(new String[]{"LocalPlaylist"}, false, new Callable<List<LocalPlaylist>>() {
      @Override
      public List<LocalPlaylist> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTrackList = CursorUtil.getColumnIndexOrThrow(_cursor, "trackList");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // The initial capacity comes from getCount, and rows are appended with add, so no rows
          // give an empty list, never null.
          final List<LocalPlaylist> _result = new ArrayList<LocalPlaylist>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocalPlaylist _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final ArrayList<Track> _tmpTrackList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTrackList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTrackList);
            }
            _tmpTrackList = trackListConverter.parseTracks(_tmp);
            final String _tmpCoverUrl;
            if (_cursor.isNull(_cursorIndexOfCoverUrl)) {
              _tmpCoverUrl = null;
            } else {
              _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item = new LocalPlaylist(_tmpId,_tmpTitle,_tmpTrackList,_tmpCoverUrl,_tmpUserId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
