/*
 * Maps HealthRoom objects to and from rows of the SQLite table tb_health through Room. The
 * constructor builds three statement adapters on the shared RoomDatabase: insert-or-replace,
 * delete by prim_id, and update by prim_id, each binding columns in one fixed order. The write
 * methods wrap each adapter call in a transaction. The read methods run a query, read the first
 * row or every row of the cursor, and turn rows into HealthRoom objects, either inline in
 * getLastUpdate or through a private converter that allows missing columns. One DateConverter
 * instance serves both directions, so updated_at is stored as a Long and read back through the
 * same conversion.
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
import com.teltatro.chamkasupplier.data.database.entity.HealthRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HealthDao_Impl implements HealthDao {
  // Database handle shared by all three adapters and every query method; transactions and cursors
  // below are opened on it.
  private final RoomDatabase __db;

  // Turns updated_at into the Long stored in the column when binding, and turns that Long back
  // when reading, so the write and read paths must both go through this one instance.
  private final DateConverter __dateConverter = new DateConverter();

  private final EntityInsertionAdapter<HealthRoom> __insertionAdapterOfHealthRoom;

  private final EntityDeletionOrUpdateAdapter<HealthRoom> __deletionAdapterOfHealthRoom;

  private final EntityDeletionOrUpdateAdapter<HealthRoom> __updateAdapterOfHealthRoom;

  public HealthDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: the OR REPLACE clause means a row that clashes on a unique or primary key is
    // removed and the new values are written, instead of the insert failing.
    this.__insertionAdapterOfHealthRoom = new EntityInsertionAdapter<HealthRoom>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tb_health` (`online_id`,`title`,`tags`,`description`,`picture`,`attachment`,`liked`,`post_date`,`total_like`,`categories`,`youtube_link`,`atta_title`,`atta_state`,`prim_id`,`updated_at`,`status`,`trx_state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthRoom value) {
        // Placeholders are 1-based and follow the column list in createQuery, so the field read by
        // getId lands in online_id. Each nullable getter is checked so that a null is stored as
        // SQL NULL rather than being unboxed into bindLong or bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getTags() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTags());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPicture());
        }
        if (value.getAttachment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAttachment());
        }
        if (value.getLiked() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLiked());
        }
        if (value.getPost_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPost_date());
        }
        if (value.getTotal_like() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTotal_like());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategories());
        }
        if (value.getYoutube_link() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYoutube_link());
        }
        if (value.getAtta_title() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAtta_title());
        }
        // atta_state is bound with no null check, so it is always written as a number and never
        // NULL; the read paths match this by reading it as a plain int.
        stmt.bindLong(13, value.getAtta_state());
        if (value.getPrimId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPrimId());
        }
        // updated_at goes through the converter first. When the converter yields null, placeholder
        // 15 becomes NULL; otherwise it becomes the Long timestamp.
        final Long _tmp = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStatus());
        }
        if (value.getTrxState() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTrxState());
        }
      }
    };
    // Delete adapter: only prim_id is bound, so every other field of the passed object is ignored.
    // With a null prim_id the clause becomes prim_id = NULL, which in SQL matches no row.
    this.__deletionAdapterOfHealthRoom = new EntityDeletionOrUpdateAdapter<HealthRoom>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tb_health` WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthRoom value) {
        if (value.getPrimId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimId());
        }
      }
    };
    // Update adapter: 18 placeholders, the 17 SET values in the same order as the insert plus
    // prim_id again for the WHERE clause. OR ABORT makes a constraint clash fail the statement
    // instead of replacing rows.
    this.__updateAdapterOfHealthRoom = new EntityDeletionOrUpdateAdapter<HealthRoom>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `tb_health` SET `online_id` = ?,`title` = ?,`tags` = ?,`description` = ?,`picture` = ?,`attachment` = ?,`liked` = ?,`post_date` = ?,`total_like` = ?,`categories` = ?,`youtube_link` = ?,`atta_title` = ?,`atta_state` = ?,`prim_id` = ?,`updated_at` = ?,`status` = ?,`trx_state` = ? WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HealthRoom value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getTags() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTags());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPicture());
        }
        if (value.getAttachment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAttachment());
        }
        if (value.getLiked() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getLiked());
        }
        if (value.getPost_date() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPost_date());
        }
        if (value.getTotal_like() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTotal_like());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCategories());
        }
        if (value.getYoutube_link() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getYoutube_link());
        }
        if (value.getAtta_title() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAtta_title());
        }
        stmt.bindLong(13, value.getAtta_state());
        if (value.getPrimId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPrimId());
        }
        final Long _tmp = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getStatus());
        }
        if (value.getTrxState() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getTrxState());
        }
        // Placeholder 18 selects the row to change. It carries the same value as placeholder 14,
        // so the matched row keeps its prim_id while its other columns are overwritten.
        if (value.getPrimId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPrimId());
        }
      }
    };
  }

  @Override
  public long insert(final HealthRoom type) {
    // Blocking call: Room's check throws if the caller is inside a suspending transaction.
    // endTransaction in the finally block commits only when setTransactionSuccessful was reached;
    // if the insert throws, the transaction is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the written row; with OR REPLACE this is the id
      // of the newly written row.
      long _result = __insertionAdapterOfHealthRoom.insertAndReturnId(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ArrayList<HealthRoom> types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the list go in one transaction, so either every row is written or, if one
      // fails, none is. An empty list commits a transaction that changes nothing.
      __insertionAdapterOfHealthRoom.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HealthRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows matched, but the count is dropped here. Deleting an object
      // whose prim_id is not in the table therefore completes without error.
      __deletionAdapterOfHealthRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HealthRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the count of changed rows is discarded, so updating an object whose
      // prim_id matches no row silently changes nothing.
      __updateAdapterOfHealthRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getPrimId(final int id) {
    // Looks up prim_id by online_id and returns the first row's value, or 0 when no row matches.
    // For example, with no row whose online_id is 42, getPrimId(42) returns 0.
    final String _sql = "SELECT prim_id FROM tb_health WHERE online_id =?";
    // The statement is taken from Room's pool with one argument slot and is released in the
    // finally block so it can be reused; the cursor is closed before the release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
  public HealthRoom getLastUpdate() {
    // Sorts by updated_at descending and reads only the first row, giving the most recently
    // updated entry. SQLite treats NULL as smallest, so rows with NULL updated_at come last. For
    // example, timestamps 100, 300 and NULL give the row with 300.
    final String _sql = "SELECT * FROM tb_health ORDER BY updated_at DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * should return every column, so getColumnIndexOrThrow fails loudly if one is
      // absent. The private converter below instead skips absent columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
      final int _cursorIndexOfTotalLike = CursorUtil.getColumnIndexOrThrow(_cursor, "total_like");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfYoutubeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_link");
      final int _cursorIndexOfAttaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "atta_title");
      final int _cursorIndexOfAttaState = CursorUtil.getColumnIndexOrThrow(_cursor, "atta_state");
      final int _cursorIndexOfPrimId = CursorUtil.getColumnIndexOrThrow(_cursor, "prim_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTrxState = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_state");
      final HealthRoom _result;
      // An empty table leaves the cursor with no first row, and the method then returns null
      // instead of an empty object.
      if(_cursor.moveToFirst()) {
        _result = new HealthRoom();
        final Integer _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _result.setTitle(_tmpTitle);
        final String _tmpTags;
        if (_cursor.isNull(_cursorIndexOfTags)) {
          _tmpTags = null;
        } else {
          _tmpTags = _cursor.getString(_cursorIndexOfTags);
        }
        _result.setTags(_tmpTags);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        _result.setPicture(_tmpPicture);
        final String _tmpAttachment;
        if (_cursor.isNull(_cursorIndexOfAttachment)) {
          _tmpAttachment = null;
        } else {
          _tmpAttachment = _cursor.getString(_cursorIndexOfAttachment);
        }
        _result.setAttachment(_tmpAttachment);
        final Integer _tmpLiked;
        if (_cursor.isNull(_cursorIndexOfLiked)) {
          _tmpLiked = null;
        } else {
          _tmpLiked = _cursor.getInt(_cursorIndexOfLiked);
        }
        _result.setLiked(_tmpLiked);
        final String _tmpPost_date;
        if (_cursor.isNull(_cursorIndexOfPostDate)) {
          _tmpPost_date = null;
        } else {
          _tmpPost_date = _cursor.getString(_cursorIndexOfPostDate);
        }
        _result.setPost_date(_tmpPost_date);
        final Integer _tmpTotal_like;
        if (_cursor.isNull(_cursorIndexOfTotalLike)) {
          _tmpTotal_like = null;
        } else {
          _tmpTotal_like = _cursor.getInt(_cursorIndexOfTotalLike);
        }
        _result.setTotal_like(_tmpTotal_like);
        final String _tmpCategories;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmpCategories = null;
        } else {
          _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        }
        _result.setCategories(_tmpCategories);
        final String _tmpYoutube_link;
        if (_cursor.isNull(_cursorIndexOfYoutubeLink)) {
          _tmpYoutube_link = null;
        } else {
          _tmpYoutube_link = _cursor.getString(_cursorIndexOfYoutubeLink);
        }
        _result.setYoutube_link(_tmpYoutube_link);
        final String _tmpAtta_title;
        if (_cursor.isNull(_cursorIndexOfAttaTitle)) {
          _tmpAtta_title = null;
        } else {
          _tmpAtta_title = _cursor.getString(_cursorIndexOfAttaTitle);
        }
        _result.setAtta_title(_tmpAtta_title);
        // Read without an isNull check, which matches the binding that always writes a number
        // here.
        final int _tmpAtta_state;
        _tmpAtta_state = _cursor.getInt(_cursorIndexOfAttaState);
        _result.setAtta_state(_tmpAtta_state);
        final Integer _tmpPrimId;
        if (_cursor.isNull(_cursorIndexOfPrimId)) {
          _tmpPrimId = null;
        } else {
          _tmpPrimId = _cursor.getInt(_cursorIndexOfPrimId);
        }
        _result.setPrimId(_tmpPrimId);
        // The raw Long, or null for a NULL column, is handed to the shared converter so the field
        // gets the same type the binding side took from getUpdated_at.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _result.setUpdated_at(__dateConverter.fromTimestamp(_tmp));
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
  public List<HealthRoom> getListByRawQuery(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // The list is sized from the cursor's row count up front, so rows are appended without the
      // list growing.
      final List<HealthRoom> _result = new ArrayList<HealthRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityHealthRoom(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public boolean processByRawQuery(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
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

  @Override
  public HealthRoom getByRawQuery(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final HealthRoom _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityHealthRoom(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Reports no type converters needed from the database. DateConverter is created directly as a
  // field of this class rather than supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds a HealthRoom from the cursor's current row, so the caller must already have moved the
  // cursor onto a row. getColumnIndex returns -1 for a column the query did not select, and that
  // field's setter is then skipped. For example, a query selecting only title and prim_id sets
  // just those two fields.
  private HealthRoom __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityHealthRoom(
      final Cursor cursor) {
    final HealthRoom _result;
    final int _cursorIndexOfId = cursor.getColumnIndex("online_id");
    final int _cursorIndexOfTitle = cursor.getColumnIndex("title");
    final int _cursorIndexOfTags = cursor.getColumnIndex("tags");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfPicture = cursor.getColumnIndex("picture");
    final int _cursorIndexOfAttachment = cursor.getColumnIndex("attachment");
    final int _cursorIndexOfLiked = cursor.getColumnIndex("liked");
    final int _cursorIndexOfPostDate = cursor.getColumnIndex("post_date");
    final int _cursorIndexOfTotalLike = cursor.getColumnIndex("total_like");
    final int _cursorIndexOfCategories = cursor.getColumnIndex("categories");
    final int _cursorIndexOfYoutubeLink = cursor.getColumnIndex("youtube_link");
    final int _cursorIndexOfAttaTitle = cursor.getColumnIndex("atta_title");
    final int _cursorIndexOfAttaState = cursor.getColumnIndex("atta_state");
    final int _cursorIndexOfPrimId = cursor.getColumnIndex("prim_id");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updated_at");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfTrxState = cursor.getColumnIndex("trx_state");
    // The object is created before any column is checked, so a row with none of the known columns
    // still yields a HealthRoom, with every field left as the constructor set it.
    _result = new HealthRoom();
    if (_cursorIndexOfId != -1) {
      final Integer _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getInt(_cursorIndexOfId);
      }
      _result.setId(_tmpId);
    }
    if (_cursorIndexOfTitle != -1) {
      final String _tmpTitle;
      if (cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(_cursorIndexOfTitle);
      }
      _result.setTitle(_tmpTitle);
    }
    if (_cursorIndexOfTags != -1) {
      final String _tmpTags;
      if (cursor.isNull(_cursorIndexOfTags)) {
        _tmpTags = null;
      } else {
        _tmpTags = cursor.getString(_cursorIndexOfTags);
      }
      _result.setTags(_tmpTags);
    }
    if (_cursorIndexOfDescription != -1) {
      final String _tmpDescription;
      if (cursor.isNull(_cursorIndexOfDescription)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescription);
      }
      _result.setDescription(_tmpDescription);
    }
    if (_cursorIndexOfPicture != -1) {
      final String _tmpPicture;
      if (cursor.isNull(_cursorIndexOfPicture)) {
        _tmpPicture = null;
      } else {
        _tmpPicture = cursor.getString(_cursorIndexOfPicture);
      }
      _result.setPicture(_tmpPicture);
    }
    if (_cursorIndexOfAttachment != -1) {
      final String _tmpAttachment;
      if (cursor.isNull(_cursorIndexOfAttachment)) {
        _tmpAttachment = null;
      } else {
        _tmpAttachment = cursor.getString(_cursorIndexOfAttachment);
      }
      _result.setAttachment(_tmpAttachment);
    }
    if (_cursorIndexOfLiked != -1) {
      final Integer _tmpLiked;
      if (cursor.isNull(_cursorIndexOfLiked)) {
        _tmpLiked = null;
      } else {
        _tmpLiked = cursor.getInt(_cursorIndexOfLiked);
      }
      _result.setLiked(_tmpLiked);
    }
    if (_cursorIndexOfPostDate != -1) {
      final String _tmpPost_date;
      if (cursor.isNull(_cursorIndexOfPostDate)) {
        _tmpPost_date = null;
      } else {
        _tmpPost_date = cursor.getString(_cursorIndexOfPostDate);
      }
      _result.setPost_date(_tmpPost_date);
    }
    if (_cursorIndexOfTotalLike != -1) {
      final Integer _tmpTotal_like;
      if (cursor.isNull(_cursorIndexOfTotalLike)) {
        _tmpTotal_like = null;
      } else {
        _tmpTotal_like = cursor.getInt(_cursorIndexOfTotalLike);
      }
      _result.setTotal_like(_tmpTotal_like);
    }
    if (_cursorIndexOfCategories != -1) {
      final String _tmpCategories;
      if (cursor.isNull(_cursorIndexOfCategories)) {
        _tmpCategories = null;
      } else {
        _tmpCategories = cursor.getString(_cursorIndexOfCategories);
      }
      _result.setCategories(_tmpCategories);
    }
    if (_cursorIndexOfYoutubeLink != -1) {
      final String _tmpYoutube_link;
      if (cursor.isNull(_cursorIndexOfYoutubeLink)) {
        _tmpYoutube_link = null;
      } else {
        _tmpYoutube_link = cursor.getString(_cursorIndexOfYoutubeLink);
      }
      _result.setYoutube_link(_tmpYoutube_link);
    }
    if (_cursorIndexOfAttaTitle != -1) {
      final String _tmpAtta_title;
      if (cursor.isNull(_cursorIndexOfAttaTitle)) {
        _tmpAtta_title = null;
      } else {
        _tmpAtta_title = cursor.getString(_cursorIndexOfAttaTitle);
      }
      _result.setAtta_title(_tmpAtta_title);
    }
    // As in getLastUpdate, atta_state is read as a plain int with no NULL check, matching how it
    // is always bound as a number.
    if (_cursorIndexOfAttaState != -1) {
      final int _tmpAtta_state;
      _tmpAtta_state = cursor.getInt(_cursorIndexOfAttaState);
      _result.setAtta_state(_tmpAtta_state);
    }
    if (_cursorIndexOfPrimId != -1) {
      final Integer _tmpPrimId;
      if (cursor.isNull(_cursorIndexOfPrimId)) {
        _tmpPrimId = null;
      } else {
        _tmpPrimId = cursor.getInt(_cursorIndexOfPrimId);
      }
      _result.setPrimId(_tmpPrimId);
    }
    // The timestamp is read as a Long so the full stored value survives, and a NULL column passes
    // null to the converter, the same path getLastUpdate uses.
    if (_cursorIndexOfUpdatedAt != -1) {
      final Long _tmp_1;
      if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      _result.setUpdated_at(__dateConverter.fromTimestamp(_tmp_1));
    }
    if (_cursorIndexOfStatus != -1) {
      final Integer _tmpStatus;
      if (cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getInt(_cursorIndexOfStatus);
      }
      _result.setStatus(_tmpStatus);
    }
    if (_cursorIndexOfTrxState != -1) {
      final Integer _tmpTrxState;
      if (cursor.isNull(_cursorIndexOfTrxState)) {
        _tmpTrxState = null;
      } else {
        _tmpTrxState = cursor.getInt(_cursorIndexOfTrxState);
      }
      _result.setTrxState(_tmpTrxState);
    }
    return _result;
  }
}
