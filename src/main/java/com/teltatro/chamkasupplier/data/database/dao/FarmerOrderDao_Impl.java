/*
 * Maps rows of the tb_farmer_order SQLite table to FarmerOrderRoom objects and back, for Room.
 * Writes go through three statement adapters built once in the constructor: one for
 * insert-or-replace, one for delete by prim_id, one for update by prim_id. Each write runs inside
 * its own transaction on the shared RoomDatabase. Reads either run fixed SQL (lookup of prim_id by
 * id, newest row by updated_at) or a caller-built query, whose rows are mapped by
 * entityFromCursor. Dates pass through one DateConverter as epoch longs in both directions.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.teltatro.chamkasupplier.data.database.converter.DateConverter;
import com.teltatro.chamkasupplier.data.database.entity.FarmerOrderRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FarmerOrderDao_Impl implements FarmerOrderDao {
  // Database that every adapter and query in this class runs against; all transactions below are
  // opened and closed on it.
  private final RoomDatabase __db;

  // Binds a FarmerOrderRoom into the INSERT OR REPLACE statement defined in the constructor; used
  // by both insert overloads.
  private final EntityInsertionAdapter<FarmerOrderRoom> __insertionAdapterOfFarmerOrderRoom;

  // Binds only prim_id, so a delete matches rows by that column and ignores every other field of
  // the passed object.
  private final EntityDeletionOrUpdateAdapter<FarmerOrderRoom> __deletionAdapterOfFarmerOrderRoom;

  // Binds all seventeen columns plus prim_id once more for the WHERE clause of the update
  // statement.
  private final EntityDeletionOrUpdateAdapter<FarmerOrderRoom> __updateAdapterOfFarmerOrderRoom;

  // One converter instance shared by the write binders and the read mappers, so a Date written
  // here reads back through the same long encoding.
  private final DateConverter __dateConverter = new DateConverter();

  // Each adapter's createQuery and bind are paired: the placeholder positions in the SQL string
  // must match the bind indexes exactly, so adding or reordering a column means changing both
  // together.
  public FarmerOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFarmerOrderRoom = new EntityInsertionAdapter<FarmerOrderRoom>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row on a unique or primary key
        // deletes that row and writes this one, rather than failing.
        return "INSERT OR REPLACE INTO `tb_farmer_order` (`id`,`delivery`,`vat`,`delivery_fee`,`products`,`supplier_info`,`total_discount`,`sub_total`,`total_amount`,`purchase_status`,`purchase_date`,`receipt_number`,`type`,`prim_id`,`updated_at`,`status`,`trx_state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerOrderRoom value) {
        // Indexes 1 to 17 follow the column list of the INSERT string above, in the same order.
        stmt.bindLong(1, value.getId());
        if (value.getDelivery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDelivery());
        }
        if (value.getVat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVat());
        }
        // Primitive fields such as delivery_fee and the totals are always bound as numbers; only
        // object-typed fields get the null check.
        stmt.bindLong(4, value.getDelivery_fee());
        if (value.getProducts() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProducts());
        }
        if (value.getSupplier_info() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupplier_info());
        }
        stmt.bindLong(7, value.getTotal_discount());
        stmt.bindLong(8, value.getSub_total());
        stmt.bindLong(9, value.getTotal_amount());
        stmt.bindLong(10, value.getPurchase_status());
        final Long _tmp;
        // A null purchase_date becomes a null Long here and is stored as SQL NULL at index 11.
        _tmp = __dateConverter.dateToTimestamp(value.getPurchase_date());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getReceipt_number() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReceipt_number());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        // primId is a nullable Integer, unlike id, so a new object without one stores NULL in
        // prim_id.
        if (value.getPrimId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPrimId());
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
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
    this.__deletionAdapterOfFarmerOrderRoom = new EntityDeletionOrUpdateAdapter<FarmerOrderRoom>(__db) {
      @Override
      public String createQuery() {
        // Rows are removed by prim_id alone; the id column plays no part in deletes.
        return "DELETE FROM `tb_farmer_order` WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerOrderRoom value) {
        // A null primId binds NULL, and in SQL `prim_id = NULL` is never true, so such a delete
        // removes no row.
        if (value.getPrimId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimId());
        }
      }
    };
    this.__updateAdapterOfFarmerOrderRoom = new EntityDeletionOrUpdateAdapter<FarmerOrderRoom>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT rolls back this statement if it breaks a constraint, leaving the table as it
        // was before the update.
        return "UPDATE OR ABORT `tb_farmer_order` SET `id` = ?,`delivery` = ?,`vat` = ?,`delivery_fee` = ?,`products` = ?,`supplier_info` = ?,`total_discount` = ?,`sub_total` = ?,`total_amount` = ?,`purchase_status` = ?,`purchase_date` = ?,`receipt_number` = ?,`type` = ?,`prim_id` = ?,`updated_at` = ?,`status` = ?,`trx_state` = ? WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerOrderRoom value) {
        // Indexes 1 to 17 fill the SET list in the same order as the insert binder; index 18 is
        // the WHERE key.
        stmt.bindLong(1, value.getId());
        if (value.getDelivery() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDelivery());
        }
        if (value.getVat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVat());
        }
        stmt.bindLong(4, value.getDelivery_fee());
        if (value.getProducts() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProducts());
        }
        if (value.getSupplier_info() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSupplier_info());
        }
        stmt.bindLong(7, value.getTotal_discount());
        stmt.bindLong(8, value.getSub_total());
        stmt.bindLong(9, value.getTotal_amount());
        stmt.bindLong(10, value.getPurchase_status());
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getPurchase_date());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        if (value.getReceipt_number() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getReceipt_number());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        if (value.getPrimId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getPrimId());
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp_1 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp_1);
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
        // The row is found by the object's own prim_id, and index 14 writes the same value back,
        // so the key of the updated row does not change.
        if (value.getPrimId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPrimId());
        }
      }
    };
  }

  @Override
  public long insert(final FarmerOrderRoom type) {
    // Throws if called from inside a coroutine-based Room transaction, where this blocking call
    // would run on the wrong thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the row written, which for a replaced row is the rowid of the
      // new row.
      final long _result = __insertionAdapterOfFarmerOrderRoom.insertAndReturnId(type);
      // Marks the work as done; endTransaction in the finally block commits only if this line was
      // reached, otherwise any thrown exception rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on failure, so the transaction is always closed and never left open on
      // the shared database.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final ArrayList<FarmerOrderRoom> types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is written inside this single transaction, so if one row throws, none of the
      // list is committed.
      __insertionAdapterOfFarmerOrderRoom.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FarmerOrderRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row whose prim_id matches the object; if no row matches, nothing happens and
      // no error is raised.
      __deletionAdapterOfFarmerOrderRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FarmerOrderRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row whose prim_id matches; an object whose prim_id is absent from the table
      // changes zero rows without an error.
      __updateAdapterOfFarmerOrderRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getPrimId(final int id) {
    // Looks up prim_id for a given id; with no ORDER BY, if several rows share the id, SQLite may
    // return any of them.
    final String _sql = "SELECT prim_id FROM tb_farmer_order WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Reads without a transaction; the cursor must be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // No matching row returns 0, so callers cannot tell a missing row from a stored prim_id of
        // 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Hands the pooled RoomSQLiteQuery back for reuse; it must not be touched after this.
      _statement.release();
    }
  }

  @Override
  public FarmerOrderRoom getLastUpdate() {
    // Newest updated_at comes first; SQLite orders NULL below every value, so rows with a null
    // updated_at come last and are returned only if no row has a date.
    final String _sql = "SELECT * FROM tb_farmer_order ORDER BY updated_at DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Unlike entityFromCursor, these lookups throw if any column is missing, which SELECT * on
      // this table does not cause.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDelivery = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery");
      final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
      final int _cursorIndexOfDeliveryFee = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_fee");
      final int _cursorIndexOfProducts = CursorUtil.getColumnIndexOrThrow(_cursor, "products");
      final int _cursorIndexOfSupplierInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "supplier_info");
      final int _cursorIndexOfTotalDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_discount");
      final int _cursorIndexOfSubTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_total");
      final int _cursorIndexOfTotalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_amount");
      final int _cursorIndexOfPurchaseStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_status");
      final int _cursorIndexOfPurchaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_date");
      final int _cursorIndexOfReceiptNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "receipt_number");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPrimId = CursorUtil.getColumnIndexOrThrow(_cursor, "prim_id");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTrxState = CursorUtil.getColumnIndexOrThrow(_cursor, "trx_state");
      final FarmerOrderRoom _result;
      // Only the first row is mapped; an empty table returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new FarmerOrderRoom();
        final int _tmpId;
        // Primitive columns are read directly with no null check, feeding plain int setters.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpDelivery;
        if (_cursor.isNull(_cursorIndexOfDelivery)) {
          _tmpDelivery = null;
        } else {
          _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
        }
        _result.setDelivery(_tmpDelivery);
        final String _tmpVat;
        if (_cursor.isNull(_cursorIndexOfVat)) {
          _tmpVat = null;
        } else {
          _tmpVat = _cursor.getString(_cursorIndexOfVat);
        }
        _result.setVat(_tmpVat);
        final int _tmpDelivery_fee;
        _tmpDelivery_fee = _cursor.getInt(_cursorIndexOfDeliveryFee);
        _result.setDelivery_fee(_tmpDelivery_fee);
        final String _tmpProducts;
        if (_cursor.isNull(_cursorIndexOfProducts)) {
          _tmpProducts = null;
        } else {
          _tmpProducts = _cursor.getString(_cursorIndexOfProducts);
        }
        _result.setProducts(_tmpProducts);
        final String _tmpSupplier_info;
        if (_cursor.isNull(_cursorIndexOfSupplierInfo)) {
          _tmpSupplier_info = null;
        } else {
          _tmpSupplier_info = _cursor.getString(_cursorIndexOfSupplierInfo);
        }
        _result.setSupplier_info(_tmpSupplier_info);
        final int _tmpTotal_discount;
        _tmpTotal_discount = _cursor.getInt(_cursorIndexOfTotalDiscount);
        _result.setTotal_discount(_tmpTotal_discount);
        final int _tmpSub_total;
        _tmpSub_total = _cursor.getInt(_cursorIndexOfSubTotal);
        _result.setSub_total(_tmpSub_total);
        final int _tmpTotal_amount;
        _tmpTotal_amount = _cursor.getInt(_cursorIndexOfTotalAmount);
        _result.setTotal_amount(_tmpTotal_amount);
        final int _tmpPurchase_status;
        _tmpPurchase_status = _cursor.getInt(_cursorIndexOfPurchaseStatus);
        _result.setPurchase_status(_tmpPurchase_status);
        final Date _tmpPurchase_date;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPurchaseDate);
        }
        // The stored long is turned back into a Date by the same converter used on write; a NULL
        // column passes null to the converter.
        _tmpPurchase_date = __dateConverter.fromTimestamp(_tmp);
        _result.setPurchase_date(_tmpPurchase_date);
        final String _tmpReceipt_number;
        if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
          _tmpReceipt_number = null;
        } else {
          _tmpReceipt_number = _cursor.getString(_cursorIndexOfReceiptNumber);
        }
        _result.setReceipt_number(_tmpReceipt_number);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        // Nullable Integer columns check isNull first so SQL NULL reaches the setter as null
        // rather than 0.
        final Integer _tmpPrimId;
        if (_cursor.isNull(_cursorIndexOfPrimId)) {
          _tmpPrimId = null;
        } else {
          _tmpPrimId = _cursor.getInt(_cursorIndexOfPrimId);
        }
        _result.setPrimId(_tmpPrimId);
        final Date _tmpUpdated_at;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
        }
        _tmpUpdated_at = __dateConverter.fromTimestamp(_tmp_1);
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
        // No rows returns null, so callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a caller-built query and maps every row; the query may select any subset of columns,
  // since entityFromCursor skips those that are absent.
  @Override
  public List<FarmerOrderRoom> getListByRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Sized by the row count up front; an empty result gives an empty list, never null.
      final List<FarmerOrderRoom> _result = new ArrayList<FarmerOrderRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmerOrderRoom _item;
        // Each row is mapped by column name, so the order of columns in the caller's SELECT does
        // not matter.
        _item = entityFromCursor(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the caller owns the query object, so there is nothing
      // pooled to release.
      _cursor.close();
    }
  }

  // Reads the first column of the first row as an int and turns it into a boolean, so the query
  // should put a count or flag first.
  @Override
  public boolean getByRawQuery(final SimpleSQLiteQuery simpleSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, simpleSQLiteQuery, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        // Any nonzero value means true: a first column of 3 gives true, 0 gives false; NULL reads
        // through getInt, whose result for NULL depends on the cursor.
        _result = _tmp != 0;
      } else {
        // An empty result gives false, the same as a zero in the first column.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Maps only the first row of the caller's query, with the same tolerance for missing columns as
  // the list variant; no rows returns null.
  @Override
  public FarmerOrderRoom getDataByRawQuery(final SimpleSQLiteQuery simpleSQLiteQuery) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, simpleSQLiteQuery, false, null);
    try {
      final FarmerOrderRoom _result;
      if(_cursor.moveToFirst()) {
        _result = entityFromCursor(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list: the DateConverter is created directly as a field here rather than
  // supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Builds an object from the cursor's current row without moving the cursor; the caller positions
  // it first with moveToFirst or moveToNext.
  private FarmerOrderRoom entityFromCursor(Cursor _cursor) {
    final FarmerOrderRoom item = new FarmerOrderRoom();
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    // getColumnIndex gives -1 for a column the query did not select; that field is then left at
    // whatever a new FarmerOrderRoom holds.
    if (_cursorIndexOfId != -1) {
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      item.setId(_tmpId);
    }
    final int _cursorIndexOfDelivery = _cursor.getColumnIndex("delivery");
    if (_cursorIndexOfDelivery != -1) {
      final String _tmpDelivery;
      if (_cursor.isNull(_cursorIndexOfDelivery)) {
        _tmpDelivery = null;
      } else {
        _tmpDelivery = _cursor.getString(_cursorIndexOfDelivery);
      }
      item.setDelivery(_tmpDelivery);
    }
    final int _cursorIndexOfVat = _cursor.getColumnIndex("vat");
    if (_cursorIndexOfVat != -1) {
      final String _tmpVat;
      if (_cursor.isNull(_cursorIndexOfVat)) {
        _tmpVat = null;
      } else {
        _tmpVat = _cursor.getString(_cursorIndexOfVat);
      }
      item.setVat(_tmpVat);
    }
    final int _cursorIndexOfDeliveryFee = _cursor.getColumnIndex("delivery_fee");
    if (_cursorIndexOfDeliveryFee != -1) {
      final int _tmpDelivery_fee;
      // A selected but NULL primitive column is read through getInt without an isNull check,
      // unlike the object-typed fields.
      _tmpDelivery_fee = _cursor.getInt(_cursorIndexOfDeliveryFee);
      item.setDelivery_fee(_tmpDelivery_fee);
    }
    final int _cursorIndexOfProducts = _cursor.getColumnIndex("products");
    if (_cursorIndexOfProducts != -1) {
      final String _tmpProducts;
      if (_cursor.isNull(_cursorIndexOfProducts)) {
        _tmpProducts = null;
      } else {
        _tmpProducts = _cursor.getString(_cursorIndexOfProducts);
      }
      item.setProducts(_tmpProducts);
    }
    final int _cursorIndexOfSupplierInfo = _cursor.getColumnIndex("supplier_info");
    if (_cursorIndexOfSupplierInfo != -1) {
      final String _tmpSupplier_info;
      if (_cursor.isNull(_cursorIndexOfSupplierInfo)) {
        _tmpSupplier_info = null;
      } else {
        _tmpSupplier_info = _cursor.getString(_cursorIndexOfSupplierInfo);
      }
      item.setSupplier_info(_tmpSupplier_info);
    }
    final int _cursorIndexOfTotalDiscount = _cursor.getColumnIndex("total_discount");
    if (_cursorIndexOfTotalDiscount != -1) {
      final int _tmpTotal_discount;
      _tmpTotal_discount = _cursor.getInt(_cursorIndexOfTotalDiscount);
      item.setTotal_discount(_tmpTotal_discount);
    }
    final int _cursorIndexOfSubTotal = _cursor.getColumnIndex("sub_total");
    if (_cursorIndexOfSubTotal != -1) {
      final int _tmpSub_total;
      _tmpSub_total = _cursor.getInt(_cursorIndexOfSubTotal);
      item.setSub_total(_tmpSub_total);
    }
    final int _cursorIndexOfTotalAmount = _cursor.getColumnIndex("total_amount");
    if (_cursorIndexOfTotalAmount != -1) {
      final int _tmpTotal_amount;
      _tmpTotal_amount = _cursor.getInt(_cursorIndexOfTotalAmount);
      item.setTotal_amount(_tmpTotal_amount);
    }
    final int _cursorIndexOfPurchaseStatus = _cursor.getColumnIndex("purchase_status");
    if (_cursorIndexOfPurchaseStatus != -1) {
      final int _tmpPurchase_status;
      _tmpPurchase_status = _cursor.getInt(_cursorIndexOfPurchaseStatus);
      item.setPurchase_status(_tmpPurchase_status);
    }
    final int _cursorIndexOfPurchaseDate = _cursor.getColumnIndex("purchase_date");
    if (_cursorIndexOfPurchaseDate != -1) {
      final Date _tmpPurchase_date;
      final Long _tmp;
      if (_cursor.isNull(_cursorIndexOfPurchaseDate)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getLong(_cursorIndexOfPurchaseDate);
      }
      // Present date columns convert through the shared converter; a NULL value reaches it as a
      // null Long.
      _tmpPurchase_date = __dateConverter.fromTimestamp(_tmp);
      item.setPurchase_date(_tmpPurchase_date);
    }
    final int _cursorIndexOfReceiptNumber = _cursor.getColumnIndex("receipt_number");
    if (_cursorIndexOfReceiptNumber != -1) {
      final String _tmpReceipt_number;
      if (_cursor.isNull(_cursorIndexOfReceiptNumber)) {
        _tmpReceipt_number = null;
      } else {
        _tmpReceipt_number = _cursor.getString(_cursorIndexOfReceiptNumber);
      }
      item.setReceipt_number(_tmpReceipt_number);
    }
    final int _cursorIndexOfType = _cursor.getColumnIndex("type");
    if (_cursorIndexOfType != -1) {
      final String _tmpType;
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = _cursor.getString(_cursorIndexOfType);
      }
      item.setType(_tmpType);
    }
    final int _cursorIndexOfPrimId = _cursor.getColumnIndex("prim_id");
    if (_cursorIndexOfPrimId != -1) {
      final Integer _tmpPrimId;
      // Nullable Integer columns keep SQL NULL as null, so a selected NULL prim_id becomes null
      // rather than 0.
      if (_cursor.isNull(_cursorIndexOfPrimId)) {
        _tmpPrimId = null;
      } else {
        _tmpPrimId = _cursor.getInt(_cursorIndexOfPrimId);
      }
      item.setPrimId(_tmpPrimId);
    }
    final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndex("updated_at");
    if (_cursorIndexOfUpdatedAt != -1) {
      final Date _tmpUpdated_at;
      final Long _tmp_1;
      if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
        _tmp_1 = null;
      } else {
        _tmp_1 = _cursor.getLong(_cursorIndexOfUpdatedAt);
      }
      _tmpUpdated_at = __dateConverter.fromTimestamp(_tmp_1);
      item.setUpdated_at(_tmpUpdated_at);
    }
    final int _cursorIndexOfStatus = _cursor.getColumnIndex("status");
    if (_cursorIndexOfStatus != -1) {
      final Integer _tmpStatus;
      if (_cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
      }
      item.setStatus(_tmpStatus);
    }
    final int _cursorIndexOfTrxState = _cursor.getColumnIndex("trx_state");
    if (_cursorIndexOfTrxState != -1) {
      final Integer _tmpTrxState;
      if (_cursor.isNull(_cursorIndexOfTrxState)) {
        _tmpTrxState = null;
      } else {
        _tmpTrxState = _cursor.getInt(_cursorIndexOfTrxState);
      }
      item.setTrxState(_tmpTrxState);
    }
    // Columns absent from the query are never set, so the result can be partly filled when the
    // caller selected only some columns.
    return item;
  }
}
