/*
 * Reads and writes health-category rows through Room. Three adapters built in the constructor hold
 * the INSERT, DELETE and UPDATE text and bind an entity's fields to the placeholders; the public
 * write methods wrap each adapter call in its own transaction. Fixed lookups acquire a pooled
 * RoomSQLiteQuery, read at most the first row and release it. Raw-query methods run SQL built by
 * the caller, either mapping whole rows into entities or reading only the first column as a yes/no
 * answer. Dates are converted to and from Long through the single DateConverter field.
 */
package com.teltatro.chamkasupplier.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltatro.chamkasupplier.data.database.converter.DateConverter;
import com.teltatro.chamkasupplier.data.database.entity.HealthCategoryRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access for tb_health_category rows. Each write runs in its own transaction; rows are
 * found by prim_id, and the entity's id is the online_id column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthCategoryDao_Impl implements HealthCategoryDao {
  // Used by every adapter and query; each write opens and ends its transaction on this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HealthCategoryRoom> __insertionAdapterOfHealthCategoryRoom;

  private final EntityDeletionOrUpdateAdapter<HealthCategoryRoom> __deletionAdapterOfHealthCategoryRoom;

  private final EntityDeletionOrUpdateAdapter<HealthCategoryRoom> __updateAdapterOfHealthCategoryRoom;

  // Converts updated_at both ways, so the date written and the date read back pass through the
  // same instance.
  private final DateConverter __dateConverter = new DateConverter();

  public HealthCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHealthCategoryRoom = new EntityInsertionAdapter<HealthCategoryRoom>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a clash on a unique or primary-key column remove the old row and insert
        // this one, so re-inserting an existing key overwrites it.
        return "INSERT OR REPLACE INTO `tb_health_category` (`online_id`,`name`,`prim_id`,`updated_at`,`status`,`trx_state`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthCategoryRoom value) {
        // The numbering follows the column list above, from 1 (online_id) to 6 (trx_state); adding
        // a column means shifting every later index.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPrimId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPrimId());
        }
        final Long _tmp;
        // When the converter gives null, column 4 is stored as SQL NULL.
        _tmp = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStatus());
        }
        if (value.getTrxState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTrxState());
        }
      }
    };
    this.__deletionAdapterOfHealthCategoryRoom = new EntityDeletionOrUpdateAdapter<HealthCategoryRoom>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_health_category` WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthCategoryRoom value) {
        // NULL never equals anything in SQL, so a category whose prim_id is null matches no row
        // and nothing is deleted.
        if (value.getPrimId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimId());
        }
      }
    };
    this.__updateAdapterOfHealthCategoryRoom = new EntityDeletionOrUpdateAdapter<HealthCategoryRoom>(__db) {
      @Override
      public String createQuery() {
        // A constraint violation aborts the statement and throws, and the transaction in update()
        // then ends without being marked successful.
        return "UPDATE OR ABORT `tb_health_category` SET `online_id` = ?,`name` = ?,`prim_id` = ?,`updated_at` = ?,`status` = ?,`trx_state` = ? WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthCategoryRoom value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getPrimId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getPrimId());
        }
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getStatus());
        }
        if (value.getTrxState() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTrxState());
        }
        // Position 7 is the WHERE key and repeats prim_id from position 3, so the row keeps its
        // prim_id and only the other columns change.
        if (value.getPrimId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPrimId());
        }
      }
    };
  }

  @Override
  public long insert(final HealthCategoryRoom type) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row's SQLite row id, or -1 if the insert reports failure.
      long _result = __insertionAdapterOfHealthCategoryRoom.insertAndReturnId(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ArrayList<HealthCategoryRoom> types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction for the whole list: if any row throws, the commit is skipped and none of
      // the list is kept.
      __insertionAdapterOfHealthCategoryRoom.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HealthCategoryRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE once, bound to this entity's prim_id.
      __deletionAdapterOfHealthCategoryRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HealthCategoryRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHealthCategoryRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getPrimId(final int id) {
    // 0 when no row has this online_id.
    final String _sql = "SELECT prim_id FROM tb_health_category WHERE online_id =?";
    // Pooled statement with one argument slot; it is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The first matching row wins when several share the online_id. Example: online_id 12 stored
      // with prim_id 5 gives getPrimId(12) == 5.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HealthCategoryRoom getLastUpdate() {
    // Newest updated_at first; null on an empty table.
    final String _sql = "SELECT * FROM tb_health_category ORDER BY updated_at DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final HealthCategoryRoom _result;
      // Only the first, newest row is mapped; SQLite orders NULL updated_at values last under
      // DESC.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comTeltatroChamkasupplierDataDatabaseEntityHealthCategoryRoom(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HealthCategoryRoom> getListByRawQuery(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list starts sized to the row count and stays empty when nothing matches.
      final List<HealthCategoryRoom> _result = new ArrayList<HealthCategoryRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comTeltatroChamkasupplierDataDatabaseEntityHealthCategoryRoom(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public boolean getByRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final boolean _result;
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Only column 0 of the first row is read. Example: a query whose first column reads 3
        // gives true, 0 gives false, and no row at all gives false.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps the cursor's current row; a column the query did not select is skipped.
   */
  private HealthCategoryRoom __entityCursorConverter_comTeltatroChamkasupplierDataDatabaseEntityHealthCategoryRoom(Cursor cursor) {
    final HealthCategoryRoom entity = new HealthCategoryRoom();
    // Any of these can be -1 when the caller's query omits that column; that field is then left as
    // the new entity holds it.
    final int _cursorIndexOfId = cursor.getColumnIndex("online_id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfPrimId = cursor.getColumnIndex("prim_id");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updated_at");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfTrxState = cursor.getColumnIndex("trx_state");
    if (_cursorIndexOfId != -1) {
      if (cursor.isNull(_cursorIndexOfId)) {
        entity.setId(null);
      } else {
        entity.setId(cursor.getInt(_cursorIndexOfId));
      }
    }
    if (_cursorIndexOfName != -1) {
      if (cursor.isNull(_cursorIndexOfName)) {
        entity.setName(null);
      } else {
        entity.setName(cursor.getString(_cursorIndexOfName));
      }
    }
    if (_cursorIndexOfPrimId != -1) {
      if (cursor.isNull(_cursorIndexOfPrimId)) {
        entity.setPrimId(null);
      } else {
        entity.setPrimId(cursor.getInt(_cursorIndexOfPrimId));
      }
    }
    if (_cursorIndexOfUpdatedAt != -1) {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      // The converter is called even when the column is NULL, so what it returns for null becomes
      // the entity's date.
      entity.setUpdated_at(__dateConverter.fromTimestamp(_tmp));
    }
    if (_cursorIndexOfStatus != -1) {
      if (cursor.isNull(_cursorIndexOfStatus)) {
        entity.setStatus(null);
      } else {
        entity.setStatus(cursor.getInt(_cursorIndexOfStatus));
      }
    }
    if (_cursorIndexOfTrxState != -1) {
      if (cursor.isNull(_cursorIndexOfTrxState)) {
        entity.setTrxState(null);
      } else {
        entity.setTrxState(cursor.getInt(_cursorIndexOfTrxState));
      }
    }
    return entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter has to be supplied from outside; the DateConverter used here is built in its
    // own field.
    return Collections.emptyList();
  }
}
