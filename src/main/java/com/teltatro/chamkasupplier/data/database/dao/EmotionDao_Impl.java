/*
 * Stores and reads EmotionRoom rows in tb_emotion, each holding a feed_id, a feed_type and an
 * is_liked value plus prim_id, updated_at, status and trx_state. The constructor builds three
 * statement adapters for insert-or-replace, delete by prim_id and update by prim_id, and each
 * write runs in its own transaction. Every read runs a caller-supplied query and maps rows back
 * through one reader that skips columns the query did not return. Two converters are shared by
 * writes and reads: feed_type is stored as an integer and updated_at as a nullable long.
 */
package com.teltatro.chamkasupplier.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltatro.chamkasupplier.data.database.converter.DateConverter;
import com.teltatro.chamkasupplier.data.database.converter.FeedTypeConverter;
import com.teltatro.chamkasupplier.data.database.entity.EmotionRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class EmotionDao_Impl implements EmotionDao {
  private final RoomDatabase __db;

  /**
   * Maps feed_type to and from its stored integer, for both the binds and the cursor reader.
   */
  private final FeedTypeConverter __feedTypeConverter = new FeedTypeConverter();

  private final DateConverter __dateConverter = new DateConverter();

  private final EntityInsertionAdapter<EmotionRoom> __insertionAdapterOfEmotionRoom;

  private final EntityDeletionOrUpdateAdapter<EmotionRoom> __deletionAdapterOfEmotionRoom;

  private final EntityDeletionOrUpdateAdapter<EmotionRoom> __updateAdapterOfEmotionRoom;

  public EmotionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmotionRoom = new EntityInsertionAdapter<EmotionRoom>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes bind positions 1 to 7; prim_id is position 4.
        return "INSERT OR REPLACE INTO `tb_emotion` (`feed_id`,`feed_type`,`is_liked`,`prim_id`,`updated_at`,`status`,`trx_state`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmotionRoom value) {
        if (value.getFeed_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFeed_id());
        }
        // feed_type is the only column with no null branch: the converter's result is always bound
        // as a number.
        stmt.bindLong(2, __feedTypeConverter.fromTypeToInt(value.getFeed_type()));
        if (value.getLiked() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLiked());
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
      }
    };
    this.__deletionAdapterOfEmotionRoom = new EntityDeletionOrUpdateAdapter<EmotionRoom>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_emotion` WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmotionRoom value) {
        // A null prim_id binds NULL, which matches no row, so nothing is deleted.
        if (value.getPrimId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimId());
        }
      }
    };
    this.__updateAdapterOfEmotionRoom = new EntityDeletionOrUpdateAdapter<EmotionRoom>(__db) {
      @Override
      public String createQuery() {
        // prim_id is bound in SET (position 4) and in WHERE (position 8) with the same value, so
        // the key never changes. UPDATE OR ABORT makes a conflict throw, which rolls back the
        // enclosing transaction.
        return "UPDATE OR ABORT `tb_emotion` SET `feed_id` = ?,`feed_type` = ?,`is_liked` = ?,`prim_id` = ?,`updated_at` = ?,`status` = ?,`trx_state` = ? WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmotionRoom value) {
        if (value.getFeed_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getFeed_id());
        }
        stmt.bindLong(2, __feedTypeConverter.fromTypeToInt(value.getFeed_type()));
        if (value.getLiked() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLiked());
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
        if (value.getPrimId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getPrimId());
        }
      }
    };
  }

  @Override
  public long insert(final EmotionRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite reports for the insert. If the insert throws, the transaction is
      // rolled back by endTransaction without a success mark.
      long _result = __insertionAdapterOfEmotionRoom.insertAndReturnId(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ArrayList<EmotionRoom> types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element stores none of
      // them.
      __insertionAdapterOfEmotionRoom.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EmotionRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped, so an absent prim_id passes without error.
      __deletionAdapterOfEmotionRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EmotionRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEmotionRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EmotionRoom getByRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final EmotionRoom _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityEmotionRoom(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public List<EmotionRoom> getListByRawQuery(final SupportSQLiteQuery simpleSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, simpleSQLiteQuery, false, null);
    try {
      // The list is sized from the row count and filled in cursor order.
      final List<EmotionRoom> _result = new ArrayList<EmotionRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmotionRoom _item;
        _item = __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityEmotionRoom(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public Boolean deleteByRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final Boolean _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Builds an EmotionRoom from the current row by column name. A column at index -1 is skipped and
   * keeps the new object's value, and a NULL column sets the field to null.
   */
  private EmotionRoom __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityEmotionRoom(
      Cursor cursor) {
    final EmotionRoom entity = new EmotionRoom();
    final int _cursorIndexOfFeedId = cursor.getColumnIndex("feed_id");
    final int _cursorIndexOfFeedType = cursor.getColumnIndex("feed_type");
    final int _cursorIndexOfLiked = cursor.getColumnIndex("is_liked");
    final int _cursorIndexOfPrimId = cursor.getColumnIndex("prim_id");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updated_at");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfTrxState = cursor.getColumnIndex("trx_state");
    if (_cursorIndexOfFeedId != -1) {
      if (cursor.isNull(_cursorIndexOfFeedId)) {
        entity.setFeed_id(null);
      } else {
        entity.setFeed_id(cursor.getInt(_cursorIndexOfFeedId));
      }
    }
    if (_cursorIndexOfFeedType != -1) {
      final int _tmp;
      // feed_type is read with no NULL check, and the int read is passed straight to the
      // converter.
      _tmp = cursor.getInt(_cursorIndexOfFeedType);
      entity.setFeed_type(__feedTypeConverter.fromIntType(_tmp));
    }
    if (_cursorIndexOfLiked != -1) {
      if (cursor.isNull(_cursorIndexOfLiked)) {
        entity.setLiked(null);
      } else {
        entity.setLiked(cursor.getInt(_cursorIndexOfLiked));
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
      final Date _tmp_1;
      final Long _tmp_2;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      // The nullable long goes to the shared converter, so a NULL timestamp is turned into a Date
      // by the converter's own rule.
      _tmp_1 = __dateConverter.fromTimestamp(_tmp_2);
      entity.setUpdated_at(_tmp_1);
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
   * Returns an empty list, so no converter types are reported to Room; both converters here are
   * created directly in their fields.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
