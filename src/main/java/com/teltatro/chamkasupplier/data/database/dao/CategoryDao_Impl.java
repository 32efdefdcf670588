/*
 * Stores CategoryRoom entities in the tb_category table of a Room database and reads them back.
 * The constructor builds three statement adapters: insert-or-replace, delete by prim_id and update
 * by prim_id. They share one bind layout and one DateConverter, and each write method runs its
 * adapter inside its own transaction on db. Reads use either fixed SQL through pooled
 * RoomSQLiteQuery objects, released after the cursor closes, or a caller-supplied query whose rows
 * pass through the column-tolerant converter at the end. Each query and write method is blocking
 * and first checks that it is not inside a suspending transaction.
 */
package com.teltatro.chamkasupplier.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltatro.chamkasupplier.data.database.converter.DateConverter;
import com.teltatro.chamkasupplier.data.database.entity.CategoryRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The bound statements use a fixed column order: online_id, name, picture, prim_id, updated_at,
 * status, trx_state. The reads look the same columns up by name rather than by position.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
    // The database every adapter and query runs against; writes open transactions on it, and reads
    // go through DBUtil.query.
    private final RoomDatabase db;

    // Used for both single and batch inserts; a row that conflicts with an existing one replaces
    // it rather than raising an error.
    private final EntityInsertionAdapter<CategoryRoom> insertionAdapterOfCategoryRoom;

    // Deletes by prim_id alone; the entity's other fields play no part.
    private final EntityDeletionOrUpdateAdapter<CategoryRoom> deletionAdapterOfCategoryRoom;

    // Rewrites every column of the row whose prim_id matches the entity's.
    private final EntityDeletionOrUpdateAdapter<CategoryRoom> updateAdapterOfCategoryRoom;

    // One instance is shared by both binders and both read paths, so Date values are written and
    // read through the same mapping.
    private final DateConverter dateConverter = new DateConverter();

    public CategoryDao_Impl(RoomDatabase db) {
        this.db = db;
        // Parameters are 1-based and follow the SQL column list. Each nullable getter is tested
        // first because bindLong on a null Integer would fail when unboxing, so a null is stored
        // as NULL instead.
        this.insertionAdapterOfCategoryRoom = new EntityInsertionAdapter<CategoryRoom>(db) {
            @Override
            public String createQuery() {
                // Because prim_id is bound from the entity, inserting an entity whose prim_id
                // already exists overwrites that row under OR REPLACE.
                return "INSERT OR REPLACE INTO `tb_category` (`online_id`,`name`,`picture`,`prim_id`,`updated_at`,`status`,`trx_state`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CategoryRoom value) {
                // getId feeds the online_id column, while getPrimId separately feeds prim_id.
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
                if (value.getPicture() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPicture());
                }
                if (value.getPrimId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getPrimId());
                }
                final Long _tmp;
                // updated_at is stored as the Long the converter returns, and a null result is
                // written as NULL.
                _tmp = dateConverter.dateToTimestamp(value.getUpdated_at());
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
        this.deletionAdapterOfCategoryRoom = new EntityDeletionOrUpdateAdapter<CategoryRoom>(db) {
            @Override
            public String createQuery() {
                // An equality test against NULL is never true in SQL, so an entity with a null
                // prim_id deletes nothing.
                return "DELETE FROM `tb_category` WHERE `prim_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CategoryRoom value) {
                if (value.getPrimId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getPrimId());
                }
            }
        };
        this.updateAdapterOfCategoryRoom = new EntityDeletionOrUpdateAdapter<CategoryRoom>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation throw. The update method then never
                // reaches setTransactionSuccessful, so its transaction rolls back.
                return "UPDATE OR ABORT `tb_category` SET `online_id` = ?,`name` = ?,`picture` = ?,`prim_id` = ?,`updated_at` = ?,`status` = ?,`trx_state` = ? WHERE `prim_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CategoryRoom value) {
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
                if (value.getPicture() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPicture());
                }
                if (value.getPrimId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getPrimId());
                }
                final Long _tmp;
                _tmp = dateConverter.dateToTimestamp(value.getUpdated_at());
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
                // Parameter 8 is the WHERE key. Since prim_id is also bound at position 4 with the
                // same value, the row keeps its own key, and a null prim_id matches no row.
                if (value.getPrimId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, value.getPrimId());
                }
            }
        };
    }

    @Override
    public long insert(final CategoryRoom type) {
        // This blocking call is refused inside a suspending transaction before any transaction is
        // opened here.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // insertAndReturnId yields the SQLite row id of the written row. The commit happens
            // only if setTransactionSuccessful is reached; if anything throws, endTransaction in
            // finally rolls the insert back.
            long _result = insertionAdapterOfCategoryRoom.insertAndReturnId(type);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void insert(final ArrayList<CategoryRoom> types) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list is written in one transaction, so a failure part-way through leaves
            // none of the batch stored.
            insertionAdapterOfCategoryRoom.insert(types);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void delete(final CategoryRoom type) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle returns the number of rows affected, which is discarded here, so callers
            // cannot tell whether any row matched.
            deletionAdapterOfCategoryRoom.handle(type);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void update(final CategoryRoom type) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The affected-row count is discarded here too, so an entity whose prim_id matches no
            // row is silently ignored.
            updateAdapterOfCategoryRoom.handle(type);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int getPrimId(final int id) {
        final String _sql = "SELECT prim_id FROM tb_category WHERE online_id =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int argument fills the single placeholder as a long.
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // With no ORDER BY, when several rows share an online_id the one returned is whichever
            // SQLite yields first. With no match the result is 0, which callers cannot tell apart
            // from a stored prim_id of 0.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled statement is released only after its cursor is closed, and both steps run
            // even if reading throws.
            _statement.release();
        }
    }

    @Override
    public CategoryRoom getLastUpdate() {
        // Descending order puts the latest updated_at first. SQLite sorts NULL below every value,
        // so rows with a NULL updated_at come last. Only the first row is read.
        final String _sql = "SELECT * FROM tb_category ORDER BY updated_at DESC ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // The OrThrow lookup fails at once if a column is missing, unlike the raw-query
            // converter, which skips missing columns.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "online_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
            final int _cursorIndexOfPrimId = CursorUtil.getColumnIndexOrThrow(_cursor, "prim_id");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfTrxState = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_state");
            final CategoryRoom _result;
            if(_cursor.moveToFirst()) {
                _result = new CategoryRoom();
                // isNull is checked before each read because getInt returns a primitive and could
                // never yield null for a NULL column.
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
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Date _tmpUpdated_at;
                // fromTimestamp turns the stored Long back into a Date; a NULL column passes null
                // to it.
                _tmpUpdated_at = dateConverter.fromTimestamp(_tmp);
                _result.setUpdated_at(_tmpUpdated_at);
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
                // An empty table gives null rather than an entity with empty fields.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CategoryRoom> getListByRawQuery(final SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        // The caller owns this query, so unlike the fixed queries it is not released here; only
        // the cursor is closed.
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            // getCount pre-sizes the list, and a query with no rows returns an empty list rather
            // than null.
            final List<CategoryRoom> _result = new ArrayList<CategoryRoom>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final CategoryRoom _item;
                _item = __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityCategoryRoom(_cursor);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public CategoryRoom getByRawQuery(final SupportSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
            final CategoryRoom _result;
            // Only the first row is converted. Any later rows are ignored, and a query with no
            // rows returns null.
            if(_cursor.moveToFirst()) {
                _result = __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityCategoryRoom(_cursor);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Reports no converter types to be supplied from outside; this class creates its DateConverter
    // itself.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // getColumnIndex returns -1 for a column the query did not select, and that field keeps
    // whatever value the new CategoryRoom starts with. For example, the raw query SELECT name FROM
    // tb_category fills only name and calls no other setter.
    private CategoryRoom __entityCursorConverter_comBronxChamkasupplierDataDatabaseEntityCategoryRoom(
            final Cursor cursor) {
        final int columnIndexOfId = cursor.getColumnIndex("online_id");
        final int columnIndexOfName = cursor.getColumnIndex("name");
        final int columnIndexOfPicture = cursor.getColumnIndex("picture");
        final int columnIndexOfPrimId = cursor.getColumnIndex("prim_id");
        final int columnIndexOfUpdatedAt = cursor.getColumnIndex("updated_at");
        final int columnIndexOfStatus = cursor.getColumnIndex("status");
        final int columnIndexOfTrxState = cursor.getColumnIndex("trx_state");
        final com.teltatro.chamkasupplier.data.database.entity.CategoryRoom entity = new com.teltatro.chamkasupplier.data.database.entity.CategoryRoom();
        if (columnIndexOfId != -1) {
            final Integer _tmpId;
            if (cursor.isNull(columnIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getInt(columnIndexOfId);
            }
            entity.setId(_tmpId);
        }
        if (columnIndexOfName != -1) {
            final String _tmpName;
            if (cursor.isNull(columnIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(columnIndexOfName);
            }
            entity.setName(_tmpName);
        }
        if (columnIndexOfPicture != -1) {
            final String _tmpPicture;
            if (cursor.isNull(columnIndexOfPicture)) {
                _tmpPicture = null;
            } else {
                _tmpPicture = cursor.getString(columnIndexOfPicture);
            }
            entity.setPicture(_tmpPicture);
        }
        if (columnIndexOfPrimId != -1) {
            final Integer _tmpPrimId;
            if (cursor.isNull(columnIndexOfPrimId)) {
                _tmpPrimId = null;
            } else {
                _tmpPrimId = cursor.getInt(columnIndexOfPrimId);
            }
            entity.setPrimId(_tmpPrimId);
        }
        // An updated_at column that is selected but NULL still goes through fromTimestamp, as
        // null.
        if (columnIndexOfUpdatedAt != -1) {
            final Long _tmp;
            if (cursor.isNull(columnIndexOfUpdatedAt)) {
                _tmp = null;
            } else {
                _tmp = cursor.getLong(columnIndexOfUpdatedAt);
            }
            final Date _tmpUpdated_at;
            _tmpUpdated_at = dateConverter.fromTimestamp(_tmp);
            entity.setUpdated_at(_tmpUpdated_at);
        }
        if (columnIndexOfStatus != -1) {
            final Integer _tmpStatus;
            if (cursor.isNull(columnIndexOfStatus)) {
                _tmpStatus = null;
            } else {
                _tmpStatus = cursor.getInt(columnIndexOfStatus);
            }
            entity.setStatus(_tmpStatus);
        }
        if (columnIndexOfTrxState != -1) {
            final Integer _tmpTrx_state;
            if (cursor.isNull(columnIndexOfTrxState)) {
                _tmpTrx_state = null;
            } else {
                _tmpTrx_state = cursor.getInt(columnIndexOfTrxState);
            }
            entity.setTrxState(_tmpTrx_state);
        }
        return entity;
    }
}
