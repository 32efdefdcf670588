/*
 * Maps rows of the tb_user table to UserRoom objects and back for the UserDao interface, on top of
 * a RoomDatabase. The constructor builds three reusable statement adapters for insert-or-replace,
 * delete and update, and each one binds a UserRoom's fields to numbered placeholders. Every write
 * method checks it is not inside a suspending transaction, opens a transaction, runs one adapter
 * or a compiled raw statement, and marks success before ending, so a thrown error rolls the write
 * back. Reads go through a raw query whose first row is turned into an entity by the private
 * cursor converter.
 */
package com.teltatro.chamkasupplier.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltatro.chamkasupplier.data.database.converter.DateConverter;
import com.teltatro.chamkasupplier.data.database.entity.UserRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
    /**
     * Shared by all three adapters and the cursor converter, so Date values are stored as a Long
     * timestamp column and rebuilt from it with the same mapping in both directions.
     */
    private final DateConverter __dateConverter = new DateConverter();

    /**
     * Owns the connection and the transactions; each public method begins and ends its own
     * transaction on it.
     */
    private final RoomDatabase __db;

    /**
     * Binds all 14 columns in the order of the INSERT column list, with placeholders 1 to 14.
     */
    private final EntityInsertionAdapter<UserRoom> __insertionAdapterOfUserRoom;

    /**
     * Deletes by prim_id alone, so only that field of the passed entity matters.
     */
    private final EntityDeletionOrUpdateAdapter<UserRoom> __deletionAdapterOfUserRoom;

    /**
     * Binds the 14 SET values and then prim_id again for the WHERE clause, 15 placeholders in all.
     */
    private final EntityDeletionOrUpdateAdapter<UserRoom> __updateAdapterOfUserRoom;

    /**
     * The adapters are built once here and hold the database; their statements are reused across
     * calls.
     */
    public UserDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserRoom = new EntityInsertionAdapter<UserRoom>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that when the new row clashes with an existing row on a unique
                // or primary key, SQLite deletes the old row and inserts this one instead of
                // failing.
                return "INSERT OR REPLACE INTO `tb_user` (`id`,`supplier_id`,`name`,`email`,`phone`,`picture`,`access_token`,`year_of_birth`,`gender`,`company`,`prim_id`,`updated_at`,`status`,`trx_state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserRoom value) {
                // Each nullable field is tested first because a null Integer or String cannot be
                // passed to bindLong or bindString; null becomes SQL NULL.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getSupplier_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSupplier_id());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEmail());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPhone());
                }
                if (value.getPicture() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPicture());
                }
                if (value.getAccessToken() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAccessToken());
                }
                if (value.getBirthYear() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBirthYear());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGender());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCompany());
                }
                if (value.getPrimId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getPrimId());
                }
                // updated_at is converted to a Long first; when the converter yields null the
                // column is bound as NULL, otherwise as an integer.
                final Long _tmp;
                _tmp = __dateConverter.dateToTimestamp(value.getUpdated_at());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp);
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getStatus());
                }
                if (value.getTrxState() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getTrxState());
                }
            }
        };
        this.__deletionAdapterOfUserRoom = new EntityDeletionOrUpdateAdapter<UserRoom>(__db) {
            @Override
            public String createQuery() {
                // The key column is prim_id, not id, so two rows with the same id but different
                // prim_id are separate rows here.
                return "DELETE FROM `tb_user` WHERE `prim_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserRoom value) {
                // A null prim_id binds NULL, and since prim_id = NULL is never true in SQL, the
                // delete then removes no rows.
                if (value.getPrimId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getPrimId());
                }
            }
        };
        this.__updateAdapterOfUserRoom = new EntityDeletionOrUpdateAdapter<UserRoom>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation fail the statement with an error rather
                // than replace or ignore rows; that error skips setTransactionSuccessful in
                // update, so the transaction rolls back.
                return "UPDATE OR ABORT `tb_user` SET `id` = ?,`supplier_id` = ?,`name` = ?,`email` = ?,`phone` = ?,`picture` = ?,`access_token` = ?,`year_of_birth` = ?,`gender` = ?,`company` = ?,`prim_id` = ?,`updated_at` = ?,`status` = ?,`trx_state` = ? WHERE `prim_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserRoom value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getSupplier_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSupplier_id());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getEmail());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getPhone());
                }
                if (value.getPicture() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getPicture());
                }
                if (value.getAccessToken() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAccessToken());
                }
                if (value.getBirthYear() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getBirthYear());
                }
                if (value.getGender() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getGender());
                }
                if (value.getCompany() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCompany());
                }
                // prim_id is written back into its own column as part of SET, with the same value
                // used in the WHERE clause below.
                if (value.getPrimId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getPrimId());
                }
                final Long _tmp;
                _tmp = __dateConverter.dateToTimestamp(value.getUpdated_at());
                if (_tmp == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, _tmp);
                }
                if (value.getStatus() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getStatus());
                }
                if (value.getTrxState() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, value.getTrxState());
                }
                // Placeholder 15 is the WHERE key; for an entity with primId 5 both 11 and 15 get
                // 5, so all columns of the row with prim_id 5 are rewritten, and if no such row
                // exists nothing changes and no error is raised.
                if (value.getPrimId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.getPrimId());
                }
            }
        };
    }

    @Override
    public long insert(final UserRoom type) {
        // Room's check that this blocking call is not made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted row, taken from the insertion adapter's
            // single-row insert.
            final long _result = __insertionAdapterOfUserRoom.insertAndReturnId(type);
            // Without this mark, endTransaction in the finally block rolls the insert back; an
            // exception jumps past it and so undoes the write.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final ArrayList<UserRoom> types) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The same compiled statement is rebound and run once per element, in list order, so a
            // later element with a clashing key replaces an earlier one.
            __insertionAdapterOfUserRoom.insert(types);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final UserRoom type) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity and runs the DELETE; its row count is discarded here.
            __deletionAdapterOfUserRoom.handle(type);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final UserRoom type) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The count of changed rows is not returned, so a caller cannot tell from this method
            // whether any row matched.
            __updateAdapterOfUserRoom.handle(type);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns only the first row of the result, or null when the query yields no rows; any further
     * rows are ignored.
     */
    @Override
    public UserRoom getByRawQuery(final SimpleSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // The false and null arguments mean the cursor is not copied and no cancellation signal is
        // used.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // moveToFirst is false on an empty result, which is what produces the null return.
            if(_cursor.moveToFirst()) {
                return __entityCursorConverter_ComChamkaSupplierDataDatabaseEntityUserRoom(_cursor);
            } else {
                return null;
            }
        } finally {
            // Closed in finally so the cursor is released whether conversion succeeds or throws.
            _cursor.close();
        }
    }

    /**
     * Runs the statement as a write and returns the number of rows it changed. The transaction
     * lets the invalidation tracker tell the table's observers.
     */
    @Override
    public int deleteByRawQuery(final SupportSQLiteQuery query) {
        __db.assertNotSuspendingTransaction();
        // The statement is compiled and bound before the transaction starts; only its execution
        // runs inside it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(query.getSql());
        // The query object supplies its own argument values to the compiled statement.
        query.bindTo(_stmt);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Lists no converter classes; DateConverter is created directly as a field rather than
     * supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Builds one UserRoom from the cursor's current row; the caller must have moved the cursor
     * onto a row first.
     */
    private UserRoom __entityCursorConverter_ComChamkaSupplierDataDatabaseEntityUserRoom(
            final Cursor cursor) {
        // Columns are looked up by name, so a raw query may return them in any order or leave some
        // out; a missing column gives -1.
        final int _columnIndexOfId = cursor.getColumnIndex("id");
        final int _columnIndexOfSupplierId = cursor.getColumnIndex("supplier_id");
        final int _columnIndexOfName = cursor.getColumnIndex("name");
        final int _columnIndexOfEmail = cursor.getColumnIndex("email");
        final int _columnIndexOfPhone = cursor.getColumnIndex("phone");
        final int _columnIndexOfPicture = cursor.getColumnIndex("picture");
        final int _columnIndexOfAccessToken = cursor.getColumnIndex("access_token");
        final int _columnIndexOfBirthYear = cursor.getColumnIndex("year_of_birth");
        final int _columnIndexOfGender = cursor.getColumnIndex("gender");
        final int _columnIndexOfCompany = cursor.getColumnIndex("company");
        final int _columnIndexOfPrimId = cursor.getColumnIndex("prim_id");
        final int _columnIndexOfUpdated = cursor.getColumnIndex("updated_at");
        final int _columnIndexOfStatus = cursor.getColumnIndex("status");
        final int _columnIndexOfTrxState = cursor.getColumnIndex("trx_state");
        UserRoom _entity;
        _entity = new UserRoom();
        // Each field is set only when its column is present, so a query that selects a subset
        // leaves the other fields as the UserRoom constructor made them.
        if (_columnIndexOfId != -1) {
            final Integer _tmpId;
            // isNull is checked before getInt so a NULL column becomes a null Integer rather than
            // a number.
            if (cursor.isNull(_columnIndexOfId)) {
                _tmpId = null;
            } else {
                _tmpId = cursor.getInt(_columnIndexOfId);
            }
            _entity.setId(_tmpId);
        }
        if (_columnIndexOfSupplierId != -1) {
            final String _tmpSupplier_id;
            if (cursor.isNull(_columnIndexOfSupplierId)) {
                _tmpSupplier_id = null;
            } else {
                _tmpSupplier_id = cursor.getString(_columnIndexOfSupplierId);
            }
            _entity.setSupplier_id(_tmpSupplier_id);
        }
        if (_columnIndexOfName != -1) {
            final String _tmpName;
            if (cursor.isNull(_columnIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(_columnIndexOfName);
            }
            _entity.setName(_tmpName);
        }
        if (_columnIndexOfEmail != -1) {
            final String _tmpEmail;
            if (cursor.isNull(_columnIndexOfEmail)) {
                _tmpEmail = null;
            } else {
                _tmpEmail = cursor.getString(_columnIndexOfEmail);
            }
            _entity.setEmail(_tmpEmail);
        }
        if (_columnIndexOfPhone != -1) {
            final String _tmpPhone;
            if (cursor.isNull(_columnIndexOfPhone)) {
                _tmpPhone = null;
            } else {
                _tmpPhone = cursor.getString(_columnIndexOfPhone);
            }
            _entity.setPhone(_tmpPhone);
        }
        if (_columnIndexOfPicture != -1) {
            final String _tmpPicture;
            if (cursor.isNull(_columnIndexOfPicture)) {
                _tmpPicture = null;
            } else {
                _tmpPicture = cursor.getString(_columnIndexOfPicture);
            }
            _entity.setPicture(_tmpPicture);
        }
        if (_columnIndexOfAccessToken != -1) {
            final String _tmpAccess_token;
            if (cursor.isNull(_columnIndexOfAccessToken)) {
                _tmpAccess_token = null;
            } else {
                _tmpAccess_token = cursor.getString(_columnIndexOfAccessToken);
            }
            _entity.setAccessToken(_tmpAccess_token);
        }
        if (_columnIndexOfBirthYear != -1) {
            final String _tmpBirth_year;
            if (cursor.isNull(_columnIndexOfBirthYear)) {
                _tmpBirth_year = null;
            } else {
                _tmpBirth_year = cursor.getString(_columnIndexOfBirthYear);
            }
            _entity.setBirthYear(_tmpBirth_year);
        }
        if (_columnIndexOfGender != -1) {
            final String _tmpGender;
            if (cursor.isNull(_columnIndexOfGender)) {
                _tmpGender = null;
            } else {
                _tmpGender = cursor.getString(_columnIndexOfGender);
            }
            _entity.setGender(_tmpGender);
        }
        if (_columnIndexOfCompany != -1) {
            final String _tmpCompany;
            if (cursor.isNull(_columnIndexOfCompany)) {
                _tmpCompany = null;
            } else {
                _tmpCompany = cursor.getString(_columnIndexOfCompany);
            }
            _entity.setCompany(_tmpCompany);
        }
        // prim_id is read with getInt into an Integer, while the adapters write it with bindLong;
        // values outside the int range would not read back unchanged.
        if (_columnIndexOfPrimId != -1) {
            final Integer _tmpPrim_id;
            if (cursor.isNull(_columnIndexOfPrimId)) {
                _tmpPrim_id = null;
            } else {
                _tmpPrim_id = cursor.getInt(_columnIndexOfPrimId);
            }
            _entity.setPrimId(_tmpPrim_id);
        }
        // The timestamp is read as a nullable Long first, so a NULL column reaches the converter
        // as null instead of 0.
        if (_columnIndexOfUpdated != -1) {
            final java.util.Date _tmpUpdated_at;
            final Long _tmp;
            if (cursor.isNull(_columnIndexOfUpdated)) {
                _tmp = null;
            } else {
                _tmp = cursor.getLong(_columnIndexOfUpdated);
            }
            // Same converter as the write path, so a Date stored by insert or update comes back
            // through the matching reverse mapping.
            _tmpUpdated_at = __dateConverter.fromTimestamp(_tmp);
            _entity.setUpdated_at(_tmpUpdated_at);
        }
        if (_columnIndexOfStatus != -1) {
            final Integer _tmpStatus;
            if (cursor.isNull(_columnIndexOfStatus)) {
                _tmpStatus = null;
            } else {
                _tmpStatus = cursor.getInt(_columnIndexOfStatus);
            }
            _entity.setStatus(_tmpStatus);
        }
        if (_columnIndexOfTrxState != -1) {
            final Integer _tmpTrx_state;
            if (cursor.isNull(_columnIndexOfTrxState)) {
                _tmpTrx_state = null;
            } else {
                _tmpTrx_state = cursor.getInt(_columnIndexOfTrxState);
            }
            _entity.setTrxState(_tmpTrx_state);
        }
        // Fields absent from the query keep whatever value the constructor gave them.
        return _entity;
    }
}
