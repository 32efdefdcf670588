/*
 * Saves and reads supplier products in the tb_product SQLite table through Room. The constructor
 * builds three statement adapters once, for insert-or-replace, delete and update; each pairs its
 * SQL with a bind routine that copies ProductRoom getters into numbered placeholders. The public
 * write methods each hand one object or list to one adapter, while the read methods run a query,
 * walk the cursor and turn rows into ProductRoom objects through one shared row mapper. One
 * DateConverter instance turns the two Date fields into numbers on the way in and back on the way
 * out.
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
import com.teltatro.chamkasupplier.data.database.entity.ProductRoom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access for tb_product rows. Each write runs in its own transaction; rows are found by
 * prim_id, and the entity's id is the online_id column.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Database the adapters compile their statements against and the queries run on; each insert,
  // update, delete and query method first checks with it that this blocking call is not made
  // inside a suspending transaction.
  private final RoomDatabase __db;

  // Writes all sixteen columns on every insert, whether called with one product or a list.
  private final EntityInsertionAdapter<ProductRoom> __insertionAdapterOfProductRoom;

  // Deletes by prim_id alone; every other field of the passed object is ignored.
  private final EntityDeletionOrUpdateAdapter<ProductRoom> __deletionAdapterOfProductRoom;

  // Rewrites every column of the row whose prim_id matches the object, including ones the caller
  // left null.
  private final EntityDeletionOrUpdateAdapter<ProductRoom> __updateAdapterOfProductRoom;

  // Shared by both bind routines and the row mapper, so dates are written and read back through
  // the same converter.
  private final DateConverter __dateConverter = new DateConverter();

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductRoom = new EntityInsertionAdapter<ProductRoom>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key or unique value is removed and
        // the new one written, so inserting a product that is already stored overwrites it instead
        // of throwing.
        return "INSERT OR REPLACE INTO `tb_product` (`online_id`,`name`,`product_id`,`barcode`,`sku`,`unit_price`,`description`,`category`,`picture`,`galleries`,`supplier_info`,`created_date`,`prim_id`,`updated_at`,`status`,`trx_state`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductRoom value) {
        // Placeholder numbers follow the column list in createQuery: online_id is 1, prim_id 13,
        // trx_state 16; reordering one without the other puts values in the wrong columns. The
        // null checks are needed because unboxing a null Integer or Double for bindLong or
        // bindDouble would throw.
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
        if (value.getProduct_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_id());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBarcode());
        }
        if (value.getSku() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSku());
        }
        if (value.getUnit_price() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getUnit_price());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCategory());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPicture());
        }
        if (value.getGalleries() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGalleries());
        }
        if (value.getSupplier_info() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSupplier_info());
        }
        final Long _tmp;
        // created_date goes through the converter first; a null result is bound as SQL NULL.
        _tmp = __dateConverter.dateToTimestamp(value.getCreated_date());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        // prim_id is bound from the object, so a product read back and inserted again keeps its
        // key and, under OR REPLACE, replaces its own row.
        if (value.getPrimId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getPrimId());
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getStatus());
        }
        if (value.getTrxState() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTrxState());
        }
      }
    };
    this.__deletionAdapterOfProductRoom = new EntityDeletionOrUpdateAdapter<ProductRoom>(__db) {
      @Override
      public String createQuery() {
        // A null prim_id binds NULL, and prim_id = NULL is never true in SQL, so such an object
        // deletes nothing and raises no error.
        return "DELETE FROM `tb_product` WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductRoom value) {
        if (value.getPrimId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getPrimId());
        }
      }
    };
    this.__updateAdapterOfProductRoom = new EntityDeletionOrUpdateAdapter<ProductRoom>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement; update() then ends
        // its transaction without marking it successful.
        return "UPDATE OR ABORT `tb_product` SET `online_id` = ?,`name` = ?,`product_id` = ?,`barcode` = ?,`sku` = ?,`unit_price` = ?,`description` = ?,`category` = ?,`picture` = ?,`galleries` = ?,`supplier_info` = ?,`created_date` = ?,`prim_id` = ?,`updated_at` = ?,`status` = ?,`trx_state` = ? WHERE `prim_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductRoom value) {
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
        if (value.getProduct_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProduct_id());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBarcode());
        }
        if (value.getSku() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSku());
        }
        if (value.getUnit_price() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getUnit_price());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCategory());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPicture());
        }
        if (value.getGalleries() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGalleries());
        }
        if (value.getSupplier_info() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSupplier_info());
        }
        final Long _tmp;
        _tmp = __dateConverter.dateToTimestamp(value.getCreated_date());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp);
        }
        if (value.getPrimId() == null) {
          stmt.bindNull(13);
        } else {
          // Slot 13 sets prim_id to the same value slot 17 matches on, so the key itself never
          // changes through update.
          stmt.bindLong(13, value.getPrimId());
        }
        final Long _tmp_1;
        _tmp_1 = __dateConverter.dateToTimestamp(value.getUpdated_at());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getStatus() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getStatus());
        }
        if (value.getTrxState() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getTrxState());
        }
        // Slot 17 feeds the WHERE clause; as with delete, a null prim_id matches no row and
        // nothing changes.
        if (value.getPrimId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getPrimId());
        }
      }
    };
  }

  // Returns the row id SQLite reports for the written row, or -1 when the statement reports that
  // nothing was inserted.
  @Override
  public long insert(final ProductRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProductRoom.insertAndReturnId(type);
      // Marked successful only after the adapter call returns; if it throws, endTransaction in
      // finally rolls the write back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list shares one transaction, so if any row throws, none of the rows stay written; an
  // empty list commits nothing.
  @Override
  public void insert(final ArrayList<ProductRoom> types) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductRoom.insert(types);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The affected-row count from handle is dropped, so deleting a product with no stored row is not
  // reported.
  @Override
  public void delete(final ProductRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // As with delete, an object whose prim_id matches no row leaves the table unchanged and no error
  // is raised.
  @Override
  public void update(final ProductRoom type) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductRoom.handle(type);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up the prim_id for a given online_id. There is no ORDER BY or LIMIT, so if several rows
  // share the online_id, whichever SQLite returns first wins.
  @Override
  public int getPrimId(final int id) {
    // 0 when no row has this online_id.
    final String _sql = "SELECT prim_id FROM tb_product WHERE online_id =?";
    // Borrows a pooled statement with one argument slot; release in finally hands it back after
    // the cursor closes, even when the query throws.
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
      _statement.release();
    }
  }

  // SQLite sorts NULL lowest, so under DESC rows with a NULL updated_at come last: with one dated
  // and one undated row the dated one is returned, and an undated row only when no row has a date.
  // Every row is sorted, though only the first is mapped.
  @Override
  public ProductRoom getLastUpdate() {
    // Newest updated_at first; null on an empty table.
    final String _sql = "SELECT * FROM tb_product ORDER BY updated_at DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ProductRoom _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comTeltatroChamkasupplierDataDatabaseEntityProductRoom(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Runs a caller-built query and maps every row; because the mapper skips absent columns, a query
  // selecting only name and sku yields objects with just those fields set. Nothing matching gives
  // an empty list, not null.
  @Override
  public List<ProductRoom> getListByRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // Capacity taken from the row count so the list does not regrow while filling.
      final List<ProductRoom> _result = new ArrayList<ProductRoom>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comTeltatroChamkasupplierDataDatabaseEntityProductRoom(_cursor));
      }
      return _result;
    } finally {
      // Only the cursor is closed here; the query object stays with the caller, so there is no
      // pooled statement to release.
      _cursor.close();
    }
  }

  // Maps only the first row and ignores the rest; which row is first depends on the query's own
  // ORDER BY, and no match returns null.
  @Override
  public ProductRoom getByRawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final ProductRoom _result;
      if (_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comTeltatroChamkasupplierDataDatabaseEntityProductRoom(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Maps the cursor's current row; a column the query did not select is skipped.
   */
  private ProductRoom __entityCursorConverter_comTeltatroChamkasupplierDataDatabaseEntityProductRoom(Cursor cursor) {
    // Starts from a fresh ProductRoom, so a field whose column is absent keeps its starting value,
    // which is null for every field ProductRoom declares.
    final ProductRoom entity = new ProductRoom();
    // Each column index is looked up once for the row; online_id fills id, and prim_id and
    // trx_state fill primId and trxState.
    final int _cursorIndexOfId = cursor.getColumnIndex("online_id");
    final int _cursorIndexOfName = cursor.getColumnIndex("name");
    final int _cursorIndexOfProductId = cursor.getColumnIndex("product_id");
    final int _cursorIndexOfBarcode = cursor.getColumnIndex("barcode");
    final int _cursorIndexOfSku = cursor.getColumnIndex("sku");
    final int _cursorIndexOfUnitPrice = cursor.getColumnIndex("unit_price");
    final int _cursorIndexOfDescription = cursor.getColumnIndex("description");
    final int _cursorIndexOfCategory = cursor.getColumnIndex("category");
    final int _cursorIndexOfPicture = cursor.getColumnIndex("picture");
    final int _cursorIndexOfGalleries = cursor.getColumnIndex("galleries");
    final int _cursorIndexOfSupplierInfo = cursor.getColumnIndex("supplier_info");
    final int _cursorIndexOfCreatedDate = cursor.getColumnIndex("created_date");
    final int _cursorIndexOfPrimId = cursor.getColumnIndex("prim_id");
    final int _cursorIndexOfUpdatedAt = cursor.getColumnIndex("updated_at");
    final int _cursorIndexOfStatus = cursor.getColumnIndex("status");
    final int _cursorIndexOfTrxState = cursor.getColumnIndex("trx_state");
    if (_cursorIndexOfId != -1) {
      // isNull is checked first because getInt returns a primitive; the nullable setter keeps a
      // NULL column distinct from 0.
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
    if (_cursorIndexOfProductId != -1) {
      if (cursor.isNull(_cursorIndexOfProductId)) {
        entity.setProduct_id(null);
      } else {
        entity.setProduct_id(cursor.getString(_cursorIndexOfProductId));
      }
    }
    if (_cursorIndexOfBarcode != -1) {
      if (cursor.isNull(_cursorIndexOfBarcode)) {
        entity.setBarcode(null);
      } else {
        entity.setBarcode(cursor.getString(_cursorIndexOfBarcode));
      }
    }
    if (_cursorIndexOfSku != -1) {
      if (cursor.isNull(_cursorIndexOfSku)) {
        entity.setSku(null);
      } else {
        entity.setSku(cursor.getString(_cursorIndexOfSku));
      }
    }
    if (_cursorIndexOfUnitPrice != -1) {
      if (cursor.isNull(_cursorIndexOfUnitPrice)) {
        entity.setUnit_price(null);
      } else {
        entity.setUnit_price(cursor.getDouble(_cursorIndexOfUnitPrice));
      }
    }
    if (_cursorIndexOfDescription != -1) {
      if (cursor.isNull(_cursorIndexOfDescription)) {
        entity.setDescription(null);
      } else {
        entity.setDescription(cursor.getString(_cursorIndexOfDescription));
      }
    }
    if (_cursorIndexOfCategory != -1) {
      if (cursor.isNull(_cursorIndexOfCategory)) {
        entity.setCategory(null);
      } else {
        entity.setCategory(cursor.getInt(_cursorIndexOfCategory));
      }
    }
    if (_cursorIndexOfPicture != -1) {
      if (cursor.isNull(_cursorIndexOfPicture)) {
        entity.setPicture(null);
      } else {
        entity.setPicture(cursor.getString(_cursorIndexOfPicture));
      }
    }
    if (_cursorIndexOfGalleries != -1) {
      if (cursor.isNull(_cursorIndexOfGalleries)) {
        entity.setGalleries(null);
      } else {
        entity.setGalleries(cursor.getString(_cursorIndexOfGalleries));
      }
    }
    if (_cursorIndexOfSupplierInfo != -1) {
      if (cursor.isNull(_cursorIndexOfSupplierInfo)) {
        entity.setSupplier_info(null);
      } else {
        entity.setSupplier_info(cursor.getString(_cursorIndexOfSupplierInfo));
      }
    }
    // The stored number is read as a Long, or null for NULL, and handed to fromTimestamp to
    // rebuild the Date.
    if (_cursorIndexOfCreatedDate != -1) {
      final Long _tmp;
      if (cursor.isNull(_cursorIndexOfCreatedDate)) {
        _tmp = null;
      } else {
        _tmp = cursor.getLong(_cursorIndexOfCreatedDate);
      }
      entity.setCreated_date(__dateConverter.fromTimestamp(_tmp));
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

  // Lists no converters to be supplied from outside; the DateConverter is created here as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
