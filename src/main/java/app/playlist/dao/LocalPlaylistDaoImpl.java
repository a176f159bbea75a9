package app.playlist.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.playlist.converter.TrackListConverter;
import app.playlist.model.LocalPlaylist;

import fr.ralnelor.lpmservices.data.model.Track;

import h.b.k.r_2;
import h.w.b0;
import h.w.d0;
import h.w.i0;
import h.w.t;
import h.w.u;
import h.y.a.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Database-backed implementation of LocalPlaylistDao.
 */
public final class LocalPlaylistDaoImpl implements LocalPlaylistDao {

  private final b0 database;

  private final TrackListConverter trackListConverter;

  private final u<LocalPlaylist> insertAdapter;

  private final i0 deleteQuery;

  public LocalPlaylistDaoImpl(b0 __db) {
    trackListConverter = new TrackListConverter();
    this.database = __db;
    insertAdapter = new u<LocalPlaylist>(__db) {
      @Override
      public String c() {
        // INSERT OR REPLACE means a playlist whose id already exists overwrites the stored row
        // rather than failing.
        return "INSERT OR REPLACE INTO `LocalPlaylist` (`id`,`title`,`trackList`,`coverUrl`,`userId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void a(f_2 stmt, LocalPlaylist value) {
        stmt.a(1, value.id);
        if (value.title == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.title);
        }
        final String _tmp;
        // The list is stored as a single JSON string, so reading it back depends on Gson restoring
        // the same Track fields.
        _tmp = trackListConverter.serializeTracks(value.trackList);
        if (_tmp == null) {
          stmt.a(3);
        } else {
          stmt.a(3, _tmp);
        }
        if (value.coverUrl == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.coverUrl);
        }
        if (value.userId == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.userId);
        }
      }
    };
    // The delete and update adapters are built but never stored.
    new t<LocalPlaylist>(__db) {
      @Override
      public String c() {
        return "DELETE FROM `LocalPlaylist` WHERE `id` = ?";
      }

      @Override
      public void a(f_2 stmt, LocalPlaylist value) {
        stmt.a(1, value.id);
      }
    };
    new t<LocalPlaylist>(__db) {
      @Override
      public String c() {
        return "UPDATE OR ABORT `LocalPlaylist` SET `id` = ?,`title` = ?,`trackList` = ?,`coverUrl` = ?,`userId` = ? WHERE `id` = ?";
      }

      @Override
      public void a(f_2 stmt, LocalPlaylist value) {
        stmt.a(1, value.id);
        if (value.title == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.title);
        }
        final String _tmp;
        _tmp = trackListConverter.serializeTracks(value.trackList);
        if (_tmp == null) {
          stmt.a(3);
        } else {
          stmt.a(3, _tmp);
        }
        if (value.coverUrl == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.coverUrl);
        }
        if (value.userId == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.userId);
        }
        // The sixth placeholder is the WHERE id, so a row is updated only under its current id.
        stmt.a(6, value.id);
      }
    };
    // Held so rows can be deleted by id pattern; the parameter is matched with LIKE, not equality.
    this.deleteQuery = new i0(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM LocalPlaylist WHERE id LIKE ?";
        return _query;
      }
    };
    new i0(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM LocalPlaylist";
        return _query;
      }
    };
  }

  /**
   * Takes Object and casts it, so anything other than a LocalPlaylist fails with
   * ClassCastException.
   */
  public void insert(Object item) {
    LocalPlaylist localPlaylist = (LocalPlaylist) item;
    database.b();
    // Starts a transaction; r marks it successful and f ends it, so if the insert throws, f rolls
    // it back.
    database.c();
    try {
      insertAdapter.a(localPlaylist);
      database.r();
    } finally {
      database.f();
    }
  }

  public LocalPlaylist[] getAll() {
    final String _sql = "SELECT * FROM LocalPlaylist";
    final d0 _statement = d0.a(_sql, 0);
    // Checks that the database may be queried from this thread before the query runs.
    database.b();
    final Cursor _cursor = r_2.e.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = r_2.e.a(_cursor, "id");
      final int _cursorIndexOfTitle = r_2.e.a(_cursor, "title");
      final int _cursorIndexOfTrackList = r_2.e.a(_cursor, "trackList");
      final int _cursorIndexOfCoverUrl = r_2.e.a(_cursor, "coverUrl");
      final int _cursorIndexOfUserId = r_2.e.a(_cursor, "userId");
      // The array is sized from getCount up front, so every slot is filled as the cursor advances.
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
        // A NULL column passes null to parseTracks, whose null check throws before Gson is
        // reached.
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
        // The constructor rejects null title, trackList, coverUrl and userId, so a row with any of
        // these NULL throws here instead of yielding a playlist.
        _item = new LocalPlaylist(_tmpId,_tmpTitle,_tmpTrackList,_tmpCoverUrl,_tmpUserId);
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.b();
    }
  }

  public LocalPlaylist findById(int id) {
    // The int id is compared with LIKE, which matches on its text form; for plain integers this
    // behaves as equality.
    final String _sql = "SELECT * FROM LocalPlaylist WHERE id LIKE ?";
    final d0 _statement = d0.a(_sql, 1);
    _statement.a(1, id);
    database.b();
    final Cursor _cursor = r_2.e.a(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = r_2.e.a(_cursor, "id");
      final int _cursorIndexOfTitle = r_2.e.a(_cursor, "title");
      final int _cursorIndexOfTrackList = r_2.e.a(_cursor, "trackList");
      final int _cursorIndexOfCoverUrl = r_2.e.a(_cursor, "coverUrl");
      final int _cursorIndexOfUserId = r_2.e.a(_cursor, "userId");
      final LocalPlaylist _result;
      // Only the first row is read; a missing id yields null rather than an exception.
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
      _statement.b();
    }
  }

  /**
   * The statement is bound once here and reused for every re-run of the query, so it is released
   * in finalize, not after each call.
   */
  public LiveData<LocalPlaylist> observeById(int id) {
    final String _sql = "SELECT * FROM LocalPlaylist WHERE id LIKE ?";
    final d0 _statement = d0.a(_sql, 1);
    _statement.a(1, id);
    return database.h().a(new String[]{"LocalPlaylist"}, false, new Callable<LocalPlaylist>() {
      @Override
      public LocalPlaylist call() throws Exception {
        final Cursor _cursor = r_2.e.a(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = r_2.e.a(_cursor, "id");
          final int _cursorIndexOfTitle = r_2.e.a(_cursor, "title");
          final int _cursorIndexOfTrackList = r_2.e.a(_cursor, "trackList");
          final int _cursorIndexOfCoverUrl = r_2.e.a(_cursor, "coverUrl");
          final int _cursorIndexOfUserId = r_2.e.a(_cursor, "userId");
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
          _cursor.close();
        }
      }

      // Releases the shared statement only when the callable is collected, since each table change
      // can run call again.
      @Override
      public void finalize() {
        _statement.b();
      }
    });
  }

  public LiveData<List<LocalPlaylist>> observeByUserId(String userId) {
    // LIKE treats % and _ in userId as wildcards, so a userId containing them can match other
    // users' rows.
    final String _sql = "SELECT * FROM LocalPlaylist WHERE userId LIKE ?";
    final d0 _statement = d0.a(_sql, 1);
    // A null userId binds SQL NULL, and NULL LIKE anything is never true, so the result is then
    // always empty.
    if (userId == null) {
      _statement.a(1);
    } else {
      _statement.a(1, userId);
    }
    // Re-runs the query whenever the LocalPlaylist table changes; the false flag means no
    // transaction is opened around each run.
    return database.h().a(new String[]{"LocalPlaylist"}, false, new Callable<List<LocalPlaylist>>() {
      @Override
      public List<LocalPlaylist> call() throws Exception {
        final Cursor _cursor = r_2.e.a(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = r_2.e.a(_cursor, "id");
          final int _cursorIndexOfTitle = r_2.e.a(_cursor, "title");
          final int _cursorIndexOfTrackList = r_2.e.a(_cursor, "trackList");
          final int _cursorIndexOfCoverUrl = r_2.e.a(_cursor, "coverUrl");
          final int _cursorIndexOfUserId = r_2.e.a(_cursor, "userId");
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
        _statement.b();
      }
    });
  }
}
