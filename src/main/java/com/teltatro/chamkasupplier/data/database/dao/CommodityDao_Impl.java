/*
 * Stores and reads commodity rows in the SQLite table tb_commodity through Room, mapping each
 * CommodityRoom field to one column. The constructor builds three reusable statement adapters:
 * insert-or-replace, delete by prim_id and update by prim_id. The write methods run them inside
 * their own transaction. The read methods run a fixed or caller-supplied query and turn cursor
 * rows back into CommodityRoom objects. One DateConverter is shared by writes and reads, so
 * updated_at is stored as a nullable long and restored as a Date.
 */
package com.teltatro.chamkasupplier.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltatro.chamkasupplier.data.database.converter.DateConverter;
import com.teltatro.chamkasupplier.data.database.entity.CommodityRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements CommodityDao against one RoomDatabase. Apart from the adapters and converter built
 * once, it keeps no state between calls.
 */
@SuppressWarnings("unchecked")
public final class CommodityDao_Impl implements CommodityDao {
  /**
   * Database that every adapter and query runs on; it also supplies the begin/end transaction
   * calls the write methods use.
   */
  private final RoomDatabase __db;

  /**
   * Shared by the insert and update binds and by both row readers, so one timestamp format applies
   * in both directions.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * INSERT OR REPLACE means a row that conflicts with an existing row's unique or primary key
   * replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<CommodityRoom> __insertionAdapterOfCommodityRoom;

  /**
   * Delete and update both select the row by prim_id alone, so the other fields of the passed
   * object play no part in choosing it.
   */
  private final EntityDeletionOrUpdateAdapter<CommodityRoom> __deletionAdapterOfCommodityRoom;

  private final EntityDeletionOrUpdateAdapter<CommodityRoom> __updateAdapterOfCommodityRoom;

  public CommodityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommodityRoom = new EntityInsertionAdapter<CommodityRoom>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions below: position 1 is online_id, filled from
        // getId(), and position 5 is prim_id.
        return "INSERT OR REPLACE INTO `tb_commodity` (`online_id`,`name`,`unit`,`picture`,`prim_id`,`updated_at`,`status`,`trx_state`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityRoom value) {
        // Each nullable field binds SQL NULL when absent rather than a default, so a null id
        // stores NULL in online_id.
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
        if (value.getUnit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnit());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPicture());
        }
        if (value.getPrimId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPrimId());
        }

        final Long _tmp;
        // updated_at goes through the converter first; a null result from it stores NULL in the
        // column.
        _tmp = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatus());
        }
        if (value.getTrxState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTrxState());
        }
      }
    };
    this.__deletionAdapterOfCommodityRoom = new EntityDeletionOrUpdateAdapter<CommodityRoom>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_commodity` WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityRoom value) {
        // A null prim_id binds NULL, and prim_id = NULL is never true in SQL, so such an object
        // deletes nothing.
        if (value.getPrimId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimId());
        }
      }
    };
    this.__updateAdapterOfCommodityRoom = new EntityDeletionOrUpdateAdapter<CommodityRoom>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict throw. The surrounding transaction then ends
        // without being marked successful and rolls back.
        return "UPDATE OR ABORT `tb_commodity` SET `online_id` = ?,`name` = ?,`unit` = ?,`picture` = ?,`prim_id` = ?,`updated_at` = ?,`status` = ?,`trx_state` = ? WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommodityRoom value) {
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
        if (value.getUnit() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnit());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPicture());
        }
        if (value.getPrimId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPrimId());
        }

        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getStatus());
        }
        if (value.getTrxState() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTrxState());
        }
        // Position 9 is the WHERE key and repeats the prim_id bound at position 5, so the update
        // never moves a row to a different prim_id.
        if (value.getPrimId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPrimId());
        }
      }
    };
  }

  @Override
  public long insert(final CommodityRoom type) {
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the write back. The returned value is the row id SQLite reports for the insert.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCommodityRoom.insertAndReturnId(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ArrayList<CommodityRoom> types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element leaves none of
      // them stored.
      __insertionAdapterOfCommodityRoom.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CommodityRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds and runs the delete; the affected-row count it yields is dropped, so deleting
      // an absent row raises no error.
      __deletionAdapterOfCommodityRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CommodityRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose prim_id matches no row updates nothing and raises no error.
      __updateAdapterOfCommodityRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getPrimId(final int id) {
    // Maps an online_id to the local prim_id. Only the first matching row is read, and with no
    // match the result is 0. For example, an absent online_id 17 returns 0, the same as a stored
    // prim_id of 0.
    final String _sql = "SELECT prim_id FROM tb_commodity WHERE online_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released back to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }

  @Override
  public CommodityRoom getLastUpdate() {
    // There is no LIMIT, and only the first sorted row is read. SQLite orders NULL below any
    // value, so under DESC a row with NULL updated_at comes first only when every row's updated_at
    // is NULL.
    final String _sql = "SELECT * FROM tb_commodity ORDER BY updated_at DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow turns a missing column into an exception here. The raw-query reader
      // below skips missing columns instead.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfPrimId = CursorUtil.getColumnIndexOrThrow(_cursor, "prim_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTrxState = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_state");
      final CommodityRoom _result;
      // An empty table yields null, not an empty object.
      if(_cursor.moveToFirst()) {
        _result = new CommodityRoom();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpUnit;
        if (_cursor.isNull(_cursorIndexOfUnit)) {
          _tmpUnit = null;
        } else {
          _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
        }
        _result.setUnit(_tmpUnit);
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        _result.setPicture(_tmpPicture);
        final Integer _tmpPrimId;
        if (_cursor.isNull(_cursorIndexOfPrimId)) {
          _tmpPrimId = null;
        } else {
          _tmpPrimId = _cursor.getInt(_cursorIndexOfPrimId);
        }
        _result.setPrimId(_tmpPrimId);
        final Date _tmpUpdated_at;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        // The nullable long is passed to the converter even when NULL, so the converter decides
        // the Date for a missing timestamp.
        _tmpUpdated_at = __dateConverter.fromTimestamp(_tmp);
        _result.setUpdated_at(_tmpUpdated_at);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Integer _tmpTrxState;
        if (_cursor.isNull(_cursorIndexOfTrxState)) {
          _tmpTrxState = null;
        } else {
          _tmpTrxState = _cursor.getInt(_cursorIndexOfTrxState);
        }
        _result.setTrxState(_tmpTrxState);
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
  public List<CommodityRoom> getListByRawQuery(final SimpleSQLiteQuery query) {
    // The caller supplies the SQL; its result columns must carry the table's column names for the
    // matching fields to be filled.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the row count up front, and rows are mapped in cursor order.
      final List<CommodityRoom> _result = new ArrayList<CommodityRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommodityRoom _item;
        _item = __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityCommodityRoom(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The query object stays with the caller, so only the cursor is closed here.
      _cursor.close();
    }
  }

  @Override
  public boolean getByRawQuery(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final boolean _result;
      // Reads the first column of the first row as an int: any nonzero value is true, 0 is false,
      // and an empty result is also false. For example, a first column of 3 gives true.
      if (_cursor.moveToFirst()) {
        final int _tmp;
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
   * Fills a CommodityRoom from the current row by column name. A column the query did not return
   * has index -1 and is skipped, so that field keeps whatever new CommodityRoom() sets. A column
   * that is present but NULL sets the field to null.
   */
  private CommodityRoom __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityCommodityRoom(
      Cursor cursor) {
    final CommodityRoom entity = new CommodityRoom();
    final int _cursorIndexOfId = cursor.getColumnIndex("online_id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfUnit = cursor.getColumnIndex("unit");
    final int _cursorIndexOfPicture = cursor.getColumnIndex("picture");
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
    if (_cursorIndexOfUnit != -1) {
      if (cursor.isNull(_cursorIndexOfUnit)) {
        entity.setUnit(null);
      } else {
        entity.setUnit(cursor.getString(_cursorIndexOfUnit));
      }
    }
    if (_cursorIndexOfPicture != -1) {
      if (cursor.isNull(_cursorIndexOfPicture)) {
        entity.setPicture(null);
      } else {
        entity.setPicture(cursor.getString(_cursorIndexOfPicture));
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
      final Date _tmp;
      final Long _tmp_1;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      _tmp = __dateConverter.fromTimestamp(_tmp_1);
      entity.setUpdated_at(_tmp);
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

  /**
   * Returns an empty list, so no converter types are reported to Room; the DateConverter used here
   * is created directly in its field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
