/*
 * Reads and writes banner rows through Room. The constructor builds three statement adapters
 * (insert, delete, update) over the shared RoomDatabase, and each write method hands its entity to
 * one of them inside a begin, mark-successful, end transaction. Reads either run a fixed SQL
 * string, acquired as a RoomSQLiteQuery and released afterwards, or run a query the caller built.
 * Every full entity that is read passes through the private cursor converter, which copies
 * whichever known columns the result set holds. Dates go into and come out of the table as Long
 * values through one DateConverter instance.
 */
package com.teltatro.chamkasupplier.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltatro.chamkasupplier.data.database.converter.DateConverter;
import com.teltatro.chamkasupplier.data.database.entity.BannerRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access for tb_banner rows. Each write runs in its own transaction; rows are found by
 * prim_id, and the entity's id is the online_id column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BannerDao_Impl implements BannerDao {
  // Shared by the three adapters and every query; all transactions in this class begin and end on
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BannerRoom> __insertionAdapterOfBannerRoom;

  private final EntityDeletionOrUpdateAdapter<BannerRoom> __deletionAdapterOfBannerRoom;

  private final EntityDeletionOrUpdateAdapter<BannerRoom> __updateAdapterOfBannerRoom;

  // The same instance turns updated_at into a Long on write and back into a date on read, so both
  // directions use one conversion.
  private final DateConverter __dateConverter = new DateConverter();

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerRoom = new EntityInsertionAdapter<BannerRoom>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when the new row breaks a unique or primary-key constraint, SQLite deletes
        // the clashing row and inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `tb_banner` (`online_id`,`picture`,`description`,`prim_id`,`updated_at`,`status`,`trx_state`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerRoom value) {
        // Placeholders are numbered in the column order of the query above (1 is online_id, 7 is
        // trx_state), so this binding order must change together with that column list.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPicture());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPrimId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPrimId());
        }
        final Long _tmp;
        // A null from the converter is stored as SQL NULL below, so a banner without a date can
        // still be saved.
        _tmp = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStatus());
        }
        if (value.getTrxState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTrxState());
        }
      }
    };
    this.__deletionAdapterOfBannerRoom = new EntityDeletionOrUpdateAdapter<BannerRoom>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_banner` WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerRoom value) {
        // A null prim_id binds NULL, and prim_id = NULL is never true in SQL, so such a banner
        // deletes nothing and raises no error.
        if (value.getPrimId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimId());
        }
      }
    };
    this.__updateAdapterOfBannerRoom = new EntityDeletionOrUpdateAdapter<BannerRoom>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation stops this statement with an exception, so update()
        // skips setTransactionSuccessful and the transaction rolls back.
        return "UPDATE OR ABORT `tb_banner` SET `online_id` = ?,`picture` = ?,`description` = ?,`prim_id` = ?,`updated_at` = ?,`status` = ?,`trx_state` = ? WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerRoom value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPicture());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPrimId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getPrimId());
        }
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getStatus());
        }
        if (value.getTrxState() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTrxState());
        }
        // The eighth placeholder is the WHERE key. It repeats the same prim_id as the fourth, so
        // the matching row is rewritten in place and this call cannot move a row to a new prim_id.
        if (value.getPrimId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPrimId());
        }
      }
    };
  }

  @Override
  public long insert(final BannerRoom type) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, or -1 when the insert reports failure
      // without throwing.
      long _result = __insertionAdapterOfBannerRoom.insertAndReturnId(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ArrayList<BannerRoom> types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction: an exception on any row skips
      // setTransactionSuccessful, so none of the rows is kept. An empty list commits nothing.
      __insertionAdapterOfBannerRoom.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final BannerRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds this entity's prim_id and runs the DELETE once.
      __deletionAdapterOfBannerRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final BannerRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBannerRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getPrimId(final int id) {
    // 0 when no row has this online_id.
    final String _sql = "SELECT prim_id FROM tb_banner WHERE online_id =?";
    // Taken from Room's statement pool with one argument slot; the finally block closes the cursor
    // first and then returns the statement to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // There is no ORDER BY, so if several rows share the online_id, the first row SQLite returns
      // wins. Example: a row with online_id 7 and prim_id 3 makes getPrimId(7) return 3.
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
  public BannerRoom getLastUpdate() {
    // Newest updated_at first; null on an empty table.
    final String _sql = "SELECT * FROM tb_banner ORDER BY updated_at DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BannerRoom _result;
      // SQLite sorts NULL below every value, so under DESC a row with no updated_at is returned
      // only when no row has a date.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comTeltatroChamkasupplierDataDatabaseEntityBannerRoom(_cursor);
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
  public List<BannerRoom> getListByRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sized from the row count; a query matching nothing gives an empty list, never null.
      final List<BannerRoom> _result = new ArrayList<BannerRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comTeltatroChamkasupplierDataDatabaseEntityBannerRoom(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public BannerRoom getByRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final BannerRoom _result;
      // Rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comTeltatroChamkasupplierDataDatabaseEntityBannerRoom(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public boolean deleteByRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    // The statement is compiled and bound before the transaction starts; only its execution runs
    // inside it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(query.getSql());
    query.bindTo(_stmt);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of changed rows, so a query that matches 2 rows
      // gives true and one that matches none gives false.
      final boolean _result = _stmt.executeUpdateDelete() > 0;
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }


  /**
   * Maps the cursor's current row; a column the query did not select is skipped.
   */
  private BannerRoom __entityCursorConverter_comTeltatroChamkasupplierDataDatabaseEntityBannerRoom(Cursor cursor) {
    final BannerRoom entity = new BannerRoom();
    // getColumnIndex gives -1 for a column missing from the result set, and the checks below use
    // that to leave such a field as the new entity holds it.
    final int _cursorIndexOfId = cursor.getColumnIndex("online_id");
    final int _cursorIndexOfPicture = cursor.getColumnIndex("picture");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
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
    if (_cursorIndexOfPicture != -1) {
      if (cursor.isNull(_cursorIndexOfPicture)) {
        entity.setPicture(null);
      } else {
        entity.setPicture(cursor.getString(_cursorIndexOfPicture));
      }
    }
    if (_cursorIndexOfDescription != -1) {
      if (cursor.isNull(_cursorIndexOfDescription)) {
        entity.setDescription(null);
      } else {
        entity.setDescription(cursor.getString(_cursorIndexOfDescription));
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
      // fromTimestamp also runs for a NULL column, so the entity's date is whatever the converter
      // returns for null.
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
    // Empty, because the one converter this class uses is created in its own field rather than
    // supplied from outside.
    return Collections.emptyList();
  }
}
