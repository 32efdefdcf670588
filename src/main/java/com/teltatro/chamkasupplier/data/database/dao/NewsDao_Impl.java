/*
 * Stores and reads news entries in the SQLite table tb_news through Room. The constructor builds
 * three statement adapters: insert-or-replace, delete by prim_id, and update by prim_id. The write
 * methods run each of them inside their own transaction. Read methods open a cursor, copy columns
 * into a NewsRoom and close the cursor in a finally block. The updated_at Date is stored as a Long
 * through one shared DateConverter on both the write and read paths. The raw-query methods let
 * callers supply their own SQL, and their rows are mapped by a private converter that tolerates
 * missing columns.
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
import com.teltatro.chamkasupplier.data.database.entity.NewsRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class NewsDao_Impl implements NewsDao {
  /**
   * Database handle that every query and transaction here runs against; the three adapters also
   * compile their statements against it.
   */
  private final RoomDatabase __db;

  /**
   * Single converter instance used by both binders and both read paths, so a Date written as a
   * timestamp is turned back into a Date the same way when read.
   */
  private final DateConverter __dateConverter = new DateConverter();

  /**
   * Writes one or many NewsRoom rows using the INSERT OR REPLACE statement below. A row that
   * clashes on a unique or primary key is deleted and replaced instead of causing a failure.
   */
  private final EntityInsertionAdapter<NewsRoom> __insertionAdapterOfNewsRoom;

  /**
   * Deletes a row whose prim_id equals the entity's primId; the other fields of the entity are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<NewsRoom> __deletionAdapterOfNewsRoom;

  /**
   * Rewrites every column of the row whose prim_id equals the entity's primId.
   */
  private final EntityDeletionOrUpdateAdapter<NewsRoom> __updateAdapterOfNewsRoom;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsRoom = new EntityInsertionAdapter<NewsRoom>(__db) {
      @Override
      public String createQuery() {
        // Eighteen placeholders, in the same order as the column list. The bind method below must
        // fill positions 1 to 18 in exactly this order, or values land in the wrong columns. The
        // entity's id property goes into online_id, and prim_id is written too.
        return "INSERT OR REPLACE INTO `tb_news` (`online_id`,`title`,`tags`,`description`,`picture`,`attachment`,`liked`,`post_date`,`total_like`,`categories`,`is_news`,`youtube_link`,`atta_title`,`atta_state`,`prim_id`,`updated_at`,`status`,`trx_state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsRoom value) {
        // Each nullable field follows the same pattern: null binds SQL NULL, otherwise the value
        // is bound as a long or string at the position that matches its column in the list above.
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
        if (value.getNews() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNews());
        }
        if (value.getYoutube_link() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getYoutube_link());
        }
        if (value.getAtta_title() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAtta_title());
        }
        // atta_state has no null branch and is bound directly as a number; both read paths
        // likewise read it with getInt and no isNull check.
        stmt.bindLong(14, value.getAtta_state());
        if (value.getPrimId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPrimId());
        }
        final Long _tmp;
        // updated_at is turned into a timestamp by the converter; when the converter returns null,
        // the column is set to NULL rather than a number.
        _tmp = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStatus());
        }
        if (value.getTrxState() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTrxState());
        }
      }
    };
    this.__deletionAdapterOfNewsRoom = new EntityDeletionOrUpdateAdapter<NewsRoom>(__db) {
      @Override
      public String createQuery() {
        // Only prim_id is bound. If the entity's primId is null, the clause becomes prim_id =
        // NULL, which is never true in SQL, so no row is deleted.
        return "DELETE FROM `tb_news` WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsRoom value) {
        if (value.getPrimId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimId());
        }
      }
    };
    this.__updateAdapterOfNewsRoom = new EntityDeletionOrUpdateAdapter<NewsRoom>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement and undoes its changes if a constraint is violated,
        // and the failure surfaces as an exception. Placeholders 1 to 18 set the columns, and
        // placeholder 19 selects the row.
        return "UPDATE OR ABORT `tb_news` SET `online_id` = ?,`title` = ?,`tags` = ?,`description` = ?,`picture` = ?,`attachment` = ?,`liked` = ?,`post_date` = ?,`total_like` = ?,`categories` = ?,`is_news` = ?,`youtube_link` = ?,`atta_title` = ?,`atta_state` = ?,`prim_id` = ?,`updated_at` = ?,`status` = ?,`trx_state` = ? WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsRoom value) {
        // Positions 1 to 18 repeat the insert binder exactly; keep both in step when a column is
        // added or reordered.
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
        if (value.getNews() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNews());
        }
        if (value.getYoutube_link() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getYoutube_link());
        }
        if (value.getAtta_title() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAtta_title());
        }
        stmt.bindLong(14, value.getAtta_state());
        if (value.getPrimId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getPrimId());
        }
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getStatus());
        }
        if (value.getTrxState() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getTrxState());
        }
        // Position 19 binds primId again for the WHERE clause. The row is found by the entity's
        // own primId, and prim_id is set to that same value, so an update never moves a row to a
        // different key. A null primId matches no row.
        if (value.getPrimId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getPrimId());
        }
      }
    };
  }

  /**
   * Inserts one entity and returns the value from insertAndReturnId, which is the new row ID. The
   * transaction is marked successful only after the insert returns. If the insert throws,
   * endTransaction in the finally block rolls it back.
   */
  @Override
  public long insert(final NewsRoom type) {
    // Room check that rejects blocking calls made from inside a suspending transaction; each DAO
    // method here starts with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNewsRoom.insertAndReturnId(type);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list in one transaction, so a failure partway through rolls back every row
   * of the batch. Because the statement is INSERT OR REPLACE, two list entries with the same key
   * leave only the later one stored.
   */
  @Override
  public void insert(final ArrayList<NewsRoom> types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewsRoom.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the matching row in a transaction. The number of affected rows returned by handle is
   * discarded, so callers cannot tell whether anything was removed.
   */
  @Override
  public void delete(final NewsRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfNewsRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row matched by primId in a transaction. As with delete, the affected-row count is
   * dropped, and an entity whose primId matches nothing changes nothing without raising an error.
   */
  @Override
  public void update(final NewsRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfNewsRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Maps an online_id to its local prim_id. The query has no ORDER BY, so if several rows share
   * the online_id, which one is read is unspecified. When no row matches, the result is 0, which
   * callers cannot tell apart from a stored prim_id of 0.
   */
  @Override
  public int getPrimId(final int id) {
    final String _sql = "SELECT prim_id FROM tb_news WHERE online_id =?";
    // Takes a pooled statement sized for one argument. The release in the finally block returns it
    // to the pool even if the query throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row and the first column, prim_id, are read.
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

  /**
   * Returns the row with the greatest updated_at, or null when the table is empty. SQLite sorts
   * NULL values first in ascending order and therefore last in descending order. A row with a null
   * updated_at is returned only when every row has a null updated_at.
   */
  @Override
  public NewsRoom getLastUpdate() {
    final String _sql = "SELECT * FROM tb_news ORDER BY updated_at DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails at once if the table lacks any expected column, unlike the
      // raw-query converter, which skips missing columns.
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
      final int _cursorIndexOfNews = CursorUtil.getColumnIndexOrThrow(_cursor, "is_news");
      final int _cursorIndexOfYoutubeLink = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_link");
      final int _cursorIndexOfAttaTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "atta_title");
      final int _cursorIndexOfAttaState = CursorUtil.getColumnIndexOrThrow(_cursor, "atta_state");
      final int _cursorIndexOfPrimId = CursorUtil.getColumnIndexOrThrow(_cursor, "prim_id");
      final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTrxState = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_state");
      final NewsRoom _result;
      // Only the first cursor row is turned into an entity; later rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new NewsRoom();
        final Integer _tmpId;
        // The isNull check keeps a stored NULL as a null Integer instead of letting it become 0.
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
        final Integer _tmpNews;
        if (_cursor.isNull(_cursorIndexOfNews)) {
          _tmpNews = null;
        } else {
          _tmpNews = _cursor.getInt(_cursorIndexOfNews);
        }
        _result.setNews(_tmpNews);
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
        final int _tmpAtta_state;
        // atta_state is read without an isNull check, which matches the direct bind on write.
        _tmpAtta_state = _cursor.getInt(_cursorIndexOfAttaState);
        _result.setAtta_state(_tmpAtta_state);
        final Integer _tmpPrimId;
        if (_cursor.isNull(_cursorIndexOfPrimId)) {
          _tmpPrimId = null;
        } else {
          _tmpPrimId = _cursor.getInt(_cursorIndexOfPrimId);
        }
        _result.setPrimId(_tmpPrimId);
        // The timestamp is read as a boxed Long so a NULL column stays null before the converter
        // turns it into a Date.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfUpdateAt);
        }
        final Date _tmpUpdate_at;
        _tmpUpdate_at = __dateConverter.fromTimestamp(_tmp);
        _result.setUpdated_at(_tmpUpdate_at);
        final Integer _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final Integer _tmpTrx_state;
        if (_cursor.isNull(_cursorIndexOfTrxState)) {
          _tmpTrx_state = null;
        } else {
          _tmpTrx_state = _cursor.getInt(_cursorIndexOfTrxState);
        }
        _result.setTrxState(_tmpTrx_state);
      } else {
        // An empty table yields null, so callers must check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<NewsRoom> getListByRawQuery(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final List<NewsRoom> _result = new ArrayList<NewsRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewsRoom _item;
        // Columns the query did not select are skipped by the converter, so those fields keep
        // whatever a new NewsRoom holds.
        _item = __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityNewsRoom(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public NewsRoom getByRawQuery(final SimpleSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final NewsRoom _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityNewsRoom(_cursor);
      } else {
        _result = null;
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

  /**
   * Returns no type converters. The DateConverter is created directly as a field rather than being
   * supplied through this list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Builds a NewsRoom from the cursor's current row for caller-written queries whose column set is
   * not known in advance. getColumnIndex returns -1 for a column the query did not select, and
   * that field's setter is then never called. For example, SELECT title, prim_id FROM tb_news sets
   * only title and primId. Column names must match the table's names exactly, so aliased columns
   * are skipped as well.
   */
  private NewsRoom __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityNewsRoom(
      final Cursor cursor) {
    final int columnIndexOrThrow_onlineId = cursor.getColumnIndex("online_id");
    final int columnIndexOrThrow_title = cursor.getColumnIndex("title");
    final int columnIndexOrThrow_tags = cursor.getColumnIndex("tags");
    final int columnIndexOrThrow_description = cursor.getColumnIndex("description");
    final int columnIndexOrThrow_picture = cursor.getColumnIndex("picture");
    final int columnIndexOrThrow_attachment = cursor.getColumnIndex("attachment");
    final int columnIndexOrThrow_liked = cursor.getColumnIndex("liked");
    final int columnIndexOrThrow_postDate = cursor.getColumnIndex("post_date");
    final int columnIndexOrThrow_totalLike = cursor.getColumnIndex("total_like");
    final int columnIndexOrThrow_categories = cursor.getColumnIndex("categories");
    final int columnIndexOrThrow_news = cursor.getColumnIndex("is_news");
    final int columnIndexOrThrow_youtubeLink = cursor.getColumnIndex("youtube_link");
    final int columnIndexOrThrow_attaTitle = cursor.getColumnIndex("atta_title");
    final int columnIndexOrThrow_attaState = cursor.getColumnIndex("atta_state");
    final int columnIndexOrThrow_primId = cursor.getColumnIndex("prim_id");
    final int columnIndexOrThrow_updatedAt = cursor.getColumnIndex("updated_at");
    final int columnIndexOrThrow_status = cursor.getColumnIndex("status");
    final int columnIndexOrThrow_trxState = cursor.getColumnIndex("trx_state");

    final NewsRoom _result = new NewsRoom();
    final Integer _tmpId;
    // Every block below repeats the same pattern: skip if the column is absent, map NULL to null,
    // otherwise read the typed value.
    if (columnIndexOrThrow_onlineId != -1) {
      if (cursor.isNull(columnIndexOrThrow_onlineId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getInt(columnIndexOrThrow_onlineId);
      }
      _result.setId(_tmpId);
    }
    final String _tmpTitle;
    if (columnIndexOrThrow_title != -1) {
      if (cursor.isNull(columnIndexOrThrow_title)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = cursor.getString(columnIndexOrThrow_title);
      }
      _result.setTitle(_tmpTitle);
    }
    final String _tmpTags;
    if (columnIndexOrThrow_tags != -1) {
      if (cursor.isNull(columnIndexOrThrow_tags)) {
        _tmpTags = null;
      } else {
        _tmpTags = cursor.getString(columnIndexOrThrow_tags);
      }
      _result.setTags(_tmpTags);
    }
    final String _tmpDescription;
    if (columnIndexOrThrow_description != -1) {
      if (cursor.isNull(columnIndexOrThrow_description)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(columnIndexOrThrow_description);
      }
      _result.setDescription(_tmpDescription);
    }
    final String _tmpPicture;
    if (columnIndexOrThrow_picture != -1) {
      if (cursor.isNull(columnIndexOrThrow_picture)) {
        _tmpPicture = null;
      } else {
        _tmpPicture = cursor.getString(columnIndexOrThrow_picture);
      }
      _result.setPicture(_tmpPicture);
    }
    final String _tmpAttachment;
    if (columnIndexOrThrow_attachment != -1) {
      if (cursor.isNull(columnIndexOrThrow_attachment)) {
        _tmpAttachment = null;
      } else {
        _tmpAttachment = cursor.getString(columnIndexOrThrow_attachment);
      }
      _result.setAttachment(_tmpAttachment);
    }
    final Integer _tmpLiked;
    if (columnIndexOrThrow_liked != -1) {
      if (cursor.isNull(columnIndexOrThrow_liked)) {
        _tmpLiked = null;
      } else {
        _tmpLiked = cursor.getInt(columnIndexOrThrow_liked);
      }
      _result.setLiked(_tmpLiked);
    }
    final String _tmpPost_date;
    if (columnIndexOrThrow_postDate != -1) {
      if (cursor.isNull(columnIndexOrThrow_postDate)) {
        _tmpPost_date = null;
      } else {
        _tmpPost_date = cursor.getString(columnIndexOrThrow_postDate);
      }
      _result.setPost_date(_tmpPost_date);
    }
    final Integer _tmpTotal_like;
    if (columnIndexOrThrow_totalLike != -1) {
      if (cursor.isNull(columnIndexOrThrow_totalLike)) {
        _tmpTotal_like = null;
      } else {
        _tmpTotal_like = cursor.getInt(columnIndexOrThrow_totalLike);
      }
      _result.setTotal_like(_tmpTotal_like);
    }
    final String _tmpCategories;
    if (columnIndexOrThrow_categories != -1) {
      if (cursor.isNull(columnIndexOrThrow_categories)) {
        _tmpCategories = null;
      } else {
        _tmpCategories = cursor.getString(columnIndexOrThrow_categories);
      }
      _result.setCategories(_tmpCategories);
    }
    final Integer _tmpNews;
    if (columnIndexOrThrow_news != -1) {
      if (cursor.isNull(columnIndexOrThrow_news)) {
        _tmpNews = null;
      } else {
        _tmpNews = cursor.getInt(columnIndexOrThrow_news);
      }
      _result.setNews(_tmpNews);
    }
    final String _tmpYoutube_link;
    if (columnIndexOrThrow_youtubeLink != -1) {
      if (cursor.isNull(columnIndexOrThrow_youtubeLink)) {
        _tmpYoutube_link = null;
      } else {
        _tmpYoutube_link = cursor.getString(columnIndexOrThrow_youtubeLink);
      }
      _result.setYoutube_link(_tmpYoutube_link);
    }
    final String _tmpAtta_title;
    if (columnIndexOrThrow_attaTitle != -1) {
      if (cursor.isNull(columnIndexOrThrow_attaTitle)) {
        _tmpAtta_title = null;
      } else {
        _tmpAtta_title = cursor.getString(columnIndexOrThrow_attaTitle);
      }
      _result.setAtta_title(_tmpAtta_title);
    }
    final int _tmpAtta_state;
    // atta_state, when present, is read with getInt and no isNull check, the same as in
    // getLastUpdate.
    if (columnIndexOrThrow_attaState != -1) {
      _tmpAtta_state = cursor.getInt(columnIndexOrThrow_attaState);
      _result.setAtta_state(_tmpAtta_state);
    }
    final Integer _tmpPrimId;
    if (columnIndexOrThrow_primId != -1) {
      if (cursor.isNull(columnIndexOrThrow_primId)) {
        _tmpPrimId = null;
      } else {
        _tmpPrimId = cursor.getInt(columnIndexOrThrow_primId);
      }
      _result.setPrimId(_tmpPrimId);
    }
    final Date _tmpUpdate_at;
    // As in getLastUpdate, the stored Long passes through the shared converter before the Date is
    // set.
    if (columnIndexOrThrow_updatedAt != -1) {
      final Long _tmp;
      if (cursor.isNull(columnIndexOrThrow_updatedAt)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(columnIndexOrThrow_updatedAt);
      }
      _tmpUpdate_at = __dateConverter.fromTimestamp(_tmp);
      _result.setUpdated_at(_tmpUpdate_at);
    }
    final Integer _tmpStatus;
    if (columnIndexOrThrow_status != -1) {
      if (cursor.isNull(columnIndexOrThrow_status)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = cursor.getInt(columnIndexOrThrow_status);
      }
      _result.setStatus(_tmpStatus);
    }
    final Integer _tmpTrx_state;
    if (columnIndexOrThrow_trxState != -1) {
      if (cursor.isNull(columnIndexOrThrow_trxState)) {
        _tmpTrx_state = null;
      } else {
        _tmpTrx_state = cursor.getInt(columnIndexOrThrow_trxState);
      }
      _result.setTrxState(_tmpTrx_state);
    }
    // The entity is returned even when none of its columns were found; in that case it holds only
    // the values of a new NewsRoom.
    return _result;
  }
}
