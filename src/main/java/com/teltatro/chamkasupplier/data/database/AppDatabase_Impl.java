/*
 * Sets up the app's SQLite database at schema version 2 with ten data tables and hands out one DAO
 * object per table. createOpenHelper wires a RoomOpenHelper whose delegate creates, drops, opens
 * and checks those tables, and Room calls these hooks when the helper first opens the file.
 * createInvalidationTracker names the same ten tables so changes to them can be reported to
 * observers. clearAllTables empties every table in one transaction and then compacts the file.
 * Each DAO accessor builds its _Impl on first use and caches it in a volatile field, so all
 * callers share one instance per DAO.
 */
package com.teltatro.chamkasupplier.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.teltatro.chamkasupplier.data.database.dao.BannerDao;
import com.teltatro.chamkasupplier.data.database.dao.BannerDao_Impl;
import com.teltatro.chamkasupplier.data.database.dao.CategoryDao;
import com.teltatro.chamkasupplier.data.database.dao.CategoryDao_Impl;
import com.teltatro.chamkasupplier.data.database.dao.CommodityDao;
import com.teltatro.chamkasupplier.data.database.dao.CommodityDao_Impl;
import com.teltatro.chamkasupplier.data.database.dao.EmotionDao;
import com.teltatro.chamkasupplier.data.database.dao.EmotionDao_Impl;
import com.teltatro.chamkasupplier.data.database.dao.FarmerOrderDao;
import com.teltatro.chamkasupplier.data.database.dao.FarmerOrderDao_Impl;
import com.teltatro.chamkasupplier.data.database.dao.HealthCategoryDao;
import com.teltatro.chamkasupplier.data.database.dao.HealthCategoryDao_Impl;
import com.teltatro.chamkasupplier.data.database.dao.HealthDao;
import com.teltatro.chamkasupplier.data.database.dao.HealthDao_Impl;
import com.teltatro.chamkasupplier.data.database.dao.NewsDao;
import com.teltatro.chamkasupplier.data.database.dao.NewsDao_Impl;
import com.teltatro.chamkasupplier.data.database.dao.ProductDao;
import com.teltatro.chamkasupplier.data.database.dao.ProductDao_Impl;
import com.teltatro.chamkasupplier.data.database.dao.UserDao;
import com.teltatro.chamkasupplier.data.database.dao.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The database Room.databaseBuilder finds by name. Schema version 2: the tb_* tables the DAO
 * _Impl classes read and write, each keyed by prim_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The ten DAO fields start null and each is set at most once, by its accessor below. volatile
  // lets the unlocked first check in each accessor see an instance that another thread finished
  // building inside the lock, instead of a stale null or a partly built object.
  private volatile NewsDao _newsDao;

  private volatile BannerDao _bannerDao;

  private volatile HealthDao _healthDao;

  private volatile CategoryDao _categoryDao;

  private volatile HealthCategoryDao _healthCategoryDao;

  private volatile EmotionDao _emotionDao;

  private volatile UserDao _userDao;

  private volatile ProductDao _productDao;

  private volatile CommodityDao _commodityDao;

  private volatile FarmerOrderDao _farmerOrderDao;

  // Room calls this once while the database object is being set up, and every later read and write
  // goes through the helper it returns. Tables are not created here: the callback does that when
  // the helper first opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is compared with the version stored in the file. A new file goes to createAllTables,
    // and an older file goes to the migration handling set in the configuration. The schema hash
    // passed after this delegate is checked against room_master_table on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // All ten tables follow one layout: their own data columns, then prim_id as INTEGER
        // PRIMARY KEY AUTOINCREMENT, then updated_at, status and trx_state. IF NOT EXISTS makes
        // the call harmless when the table is already there. In tb_news only atta_state is NOT
        // NULL, so an insert with a null atta_state fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_news` (`online_id` INTEGER, `title` TEXT, `tags` TEXT, `description` TEXT, `picture` TEXT, `attachment` TEXT, `liked` INTEGER, `post_date` TEXT, `total_like` INTEGER, `categories` TEXT, `is_news` INTEGER, `youtube_link` TEXT, `atta_title` TEXT, `atta_state` INTEGER NOT NULL, `prim_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updated_at` INTEGER, `status` INTEGER, `trx_state` INTEGER)");
        // tb_banner uses the shared layout with just three data columns, all nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_banner` (`online_id` INTEGER, `picture` TEXT, `description` TEXT, `prim_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updated_at` INTEGER, `status` INTEGER, `trx_state` INTEGER)");
        // tb_health has the same columns as tb_news except is_news, so a column added to one of
        // these two tables must be added to the other by hand if both should have it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_health` (`online_id` INTEGER, `title` TEXT, `tags` TEXT, `description` TEXT, `picture` TEXT, `attachment` TEXT, `liked` INTEGER, `post_date` TEXT, `total_like` INTEGER, `categories` TEXT, `youtube_link` TEXT, `atta_title` TEXT, `atta_state` INTEGER NOT NULL, `prim_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updated_at` INTEGER, `status` INTEGER, `trx_state` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_category` (`online_id` INTEGER, `name` TEXT, `picture` TEXT, `prim_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updated_at` INTEGER, `status` INTEGER, `trx_state` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_health_category` (`online_id` INTEGER, `name` TEXT, `prim_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updated_at` INTEGER, `status` INTEGER, `trx_state` INTEGER)");
        // tb_emotion is the only table without online_id. Nothing in the schema stops two rows
        // from sharing the same feed_id and feed_type, because prim_id is its only key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_emotion` (`feed_id` INTEGER, `feed_type` INTEGER, `is_liked` INTEGER, `prim_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updated_at` INTEGER, `status` INTEGER, `trx_state` INTEGER)");
        // tb_user has a nullable `id` column where the other tables have online_id. Like every
        // column in this table except prim_id, it may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_user` (`id` INTEGER, `supplier_id` TEXT, `name` TEXT, `email` TEXT, `phone` TEXT, `picture` TEXT, `access_token` TEXT, `year_of_birth` TEXT, `gender` TEXT, `company` TEXT, `prim_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updated_at` INTEGER, `status` INTEGER, `trx_state` INTEGER)");
        // unit_price is the only REAL column in the schema. category and created_date are stored
        // as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_product` (`online_id` INTEGER, `name` TEXT, `product_id` TEXT, `barcode` TEXT, `sku` TEXT, `unit_price` REAL, `description` TEXT, `category` INTEGER, `picture` TEXT, `galleries` TEXT, `supplier_info` TEXT, `created_date` INTEGER, `prim_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updated_at` INTEGER, `status` INTEGER, `trx_state` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_commodity` (`online_id` INTEGER, `name` TEXT, `unit` TEXT, `picture` TEXT, `prim_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updated_at` INTEGER, `status` INTEGER, `trx_state` INTEGER)");
        // tb_farmer_order is the one table whose data columns are almost all NOT NULL; only
        // purchase_date and type accept null. The money fields delivery_fee, total_discount,
        // sub_total and total_amount are INTEGER, while vat is stored as TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_farmer_order` (`id` INTEGER NOT NULL, `delivery` TEXT NOT NULL, `vat` TEXT NOT NULL, `delivery_fee` INTEGER NOT NULL, `products` TEXT NOT NULL, `supplier_info` TEXT NOT NULL, `total_discount` INTEGER NOT NULL, `sub_total` INTEGER NOT NULL, `total_amount` INTEGER NOT NULL, `purchase_status` INTEGER NOT NULL, `purchase_date` INTEGER, `receipt_number` TEXT NOT NULL, `type` TEXT, `prim_id` INTEGER PRIMARY KEY AUTOINCREMENT, `updated_at` INTEGER, `status` INTEGER, `trx_state` INTEGER)");
        // room_master_table keeps a single row holding the schema's identity hash. RoomOpenHelper
        // reads it on later opens and compares it with the hash literal passed after this
        // delegate, so the two literals must stay identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id overwrites that one row rather than adding another, so
        // creating the tables again leaves exactly one hash row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'be9fe05816f52c70c16d0d5184d12945')");
      }

      // Room calls this on a destructive rebuild and then runs createAllTables. No table has
      // foreign keys, so the drop order does not matter. room_master_table is left in place, and
      // the later INSERT OR REPLACE refreshes its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_news`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_banner`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_health`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_category`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_health_category`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_emotion`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_user`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_product`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_commodity`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_farmer_order`");
        // mCallbacks is null when no callback was added through the builder, hence the guard. The
        // callbacks are told only after all ten drops have run.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only when the file was just created, after createAllTables, so callbacks see the new
      // tables while they are still empty.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called on every open, after any create or migration and after schema validation has
      // passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first so that Room's own query paths can use it before any callback
        // runs a query against this database.
        mDatabase = _db;
        // Sets up change tracking for the tables listed in createInvalidationTracker. Doing it
        // before the user callbacks means writes those callbacks make are tracked as well.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes the sync triggers Room keeps for FTS tables before migrations run. This schema
      // declares no FTS tables: the shadow-table map in createInvalidationTracker is empty.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no FTS tables declared, there are no sync triggers to recreate after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /**
       * Runs after a migration: each table must then hold exactly the columns createAllTables
       * makes, or the open fails.
       */
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The expected model of tb_news. Each Column takes (name, type affinity, notNull,
        // primary-key position, default, origin). The capacity 18 equals the column count.
        // Example: atta_state gets notNull true because CREATE declares it NOT NULL. prim_id gets
        // position 1 as the only key column but notNull false, matching its declaration without
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTbNews = new HashMap<String, TableInfo.Column>(18);
        _columnsTbNews.put("online_id", new TableInfo.Column("online_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("liked", new TableInfo.Column("liked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("post_date", new TableInfo.Column("post_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("total_like", new TableInfo.Column("total_like", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("is_news", new TableInfo.Column("is_news", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("youtube_link", new TableInfo.Column("youtube_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("atta_title", new TableInfo.Column("atta_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("atta_state", new TableInfo.Column("atta_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("prim_id", new TableInfo.Column("prim_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbNews.put("trx_state", new TableInfo.Column("trx_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because no table here declares foreign keys or indices. An index
        // added by a migration would therefore make the equality check fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbNews = new TableInfo("tb_news", _columnsTbNews, _foreignKeysTbNews, _indicesTbNews);
        // TableInfo.read reads the live table's definition from SQLite. A table that does not
        // exist comes back with no columns, so the comparison fails with a message instead of an
        // exception.
        final TableInfo _existingTbNews = TableInfo.read(_db, "tb_news");
        // Equality covers the table name, the columns, the foreign keys and the indices. For each
        // column, the type affinity, notNull and primary-key position must match what the CREATE
        // statement declares.
        if (! _infoTbNews.equals(_existingTbNews)) {
          // Returns at the first mismatch, so tables later in this method are not checked. The
          // message gives the table and its entity class, then the expected and found definitions
          // for comparison.
          return new RoomOpenHelper.ValidationResult(false, "tb_news(com.teltatro.chamkasupplier.data.database.entity.NewsRoom).\n"
                  + " Expected:\n" + _infoTbNews + "\n"
                  + " Found:\n" + _existingTbNews);
        }
        // tb_banner: capacity 7 matches its seven columns. prim_id is again the only column with
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsTbBanner = new HashMap<String, TableInfo.Column>(7);
        _columnsTbBanner.put("online_id", new TableInfo.Column("online_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBanner.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBanner.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBanner.put("prim_id", new TableInfo.Column("prim_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBanner.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBanner.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbBanner.put("trx_state", new TableInfo.Column("trx_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbBanner = new TableInfo("tb_banner", _columnsTbBanner, _foreignKeysTbBanner, _indicesTbBanner);
        final TableInfo _existingTbBanner = TableInfo.read(_db, "tb_banner");
        if (! _infoTbBanner.equals(_existingTbBanner)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_banner(com.teltatro.chamkasupplier.data.database.entity.BannerRoom).\n"
                  + " Expected:\n" + _infoTbBanner + "\n"
                  + " Found:\n" + _existingTbBanner);
        }
        // tb_health expects 17 columns, one fewer than tb_news because is_news is absent. A
        // tb_health table that still has is_news would fail here.
        final HashMap<String, TableInfo.Column> _columnsTbHealth = new HashMap<String, TableInfo.Column>(17);
        _columnsTbHealth.put("online_id", new TableInfo.Column("online_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("attachment", new TableInfo.Column("attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("liked", new TableInfo.Column("liked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("post_date", new TableInfo.Column("post_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("total_like", new TableInfo.Column("total_like", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("youtube_link", new TableInfo.Column("youtube_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("atta_title", new TableInfo.Column("atta_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("atta_state", new TableInfo.Column("atta_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("prim_id", new TableInfo.Column("prim_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealth.put("trx_state", new TableInfo.Column("trx_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbHealth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbHealth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbHealth = new TableInfo("tb_health", _columnsTbHealth, _foreignKeysTbHealth, _indicesTbHealth);
        final TableInfo _existingTbHealth = TableInfo.read(_db, "tb_health");
        if (! _infoTbHealth.equals(_existingTbHealth)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_health(com.teltatro.chamkasupplier.data.database.entity.HealthRoom).\n"
                  + " Expected:\n" + _infoTbHealth + "\n"
                  + " Found:\n" + _existingTbHealth);
        }
        // tb_category: seven columns, including picture, which tb_health_category below does not
        // have.
        final HashMap<String, TableInfo.Column> _columnsTbCategory = new HashMap<String, TableInfo.Column>(7);
        _columnsTbCategory.put("online_id", new TableInfo.Column("online_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("prim_id", new TableInfo.Column("prim_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCategory.put("trx_state", new TableInfo.Column("trx_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbCategory = new TableInfo("tb_category", _columnsTbCategory, _foreignKeysTbCategory, _indicesTbCategory);
        final TableInfo _existingTbCategory = TableInfo.read(_db, "tb_category");
        if (! _infoTbCategory.equals(_existingTbCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_category(com.teltatro.chamkasupplier.data.database.entity.CategoryRoom).\n"
                  + " Expected:\n" + _infoTbCategory + "\n"
                  + " Found:\n" + _existingTbCategory);
        }
        // tb_health_category is the smallest table here: six columns, just online_id and name
        // before the shared tail.
        final HashMap<String, TableInfo.Column> _columnsTbHealthCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsTbHealthCategory.put("online_id", new TableInfo.Column("online_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealthCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealthCategory.put("prim_id", new TableInfo.Column("prim_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealthCategory.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealthCategory.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbHealthCategory.put("trx_state", new TableInfo.Column("trx_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbHealthCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbHealthCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbHealthCategory = new TableInfo("tb_health_category", _columnsTbHealthCategory, _foreignKeysTbHealthCategory, _indicesTbHealthCategory);
        final TableInfo _existingTbHealthCategory = TableInfo.read(_db, "tb_health_category");
        if (! _infoTbHealthCategory.equals(_existingTbHealthCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_health_category(com.teltatro.chamkasupplier.data.database.entity.HealthCategoryRoom).\n"
                  + " Expected:\n" + _infoTbHealthCategory + "\n"
                  + " Found:\n" + _existingTbHealthCategory);
        }
        // tb_emotion: seven columns with feed_id, feed_type and is_liked as its data. All of them
        // are nullable INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsTbEmotion = new HashMap<String, TableInfo.Column>(7);
        _columnsTbEmotion.put("feed_id", new TableInfo.Column("feed_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEmotion.put("feed_type", new TableInfo.Column("feed_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEmotion.put("is_liked", new TableInfo.Column("is_liked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEmotion.put("prim_id", new TableInfo.Column("prim_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEmotion.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEmotion.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbEmotion.put("trx_state", new TableInfo.Column("trx_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbEmotion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbEmotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbEmotion = new TableInfo("tb_emotion", _columnsTbEmotion, _foreignKeysTbEmotion, _indicesTbEmotion);
        final TableInfo _existingTbEmotion = TableInfo.read(_db, "tb_emotion");
        if (! _infoTbEmotion.equals(_existingTbEmotion)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_emotion(com.teltatro.chamkasupplier.data.database.entity.EmotionRoom).\n"
                  + " Expected:\n" + _infoTbEmotion + "\n"
                  + " Found:\n" + _existingTbEmotion);
        }
        // tb_user: 14 columns. `id` has key position 0, so it is an ordinary nullable column; only
        // prim_id is the key.
        final HashMap<String, TableInfo.Column> _columnsTbUser = new HashMap<String, TableInfo.Column>(14);
        _columnsTbUser.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("supplier_id", new TableInfo.Column("supplier_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("access_token", new TableInfo.Column("access_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("year_of_birth", new TableInfo.Column("year_of_birth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("company", new TableInfo.Column("company", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("prim_id", new TableInfo.Column("prim_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbUser.put("trx_state", new TableInfo.Column("trx_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbUser = new TableInfo("tb_user", _columnsTbUser, _foreignKeysTbUser, _indicesTbUser);
        final TableInfo _existingTbUser = TableInfo.read(_db, "tb_user");
        if (! _infoTbUser.equals(_existingTbUser)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_user(com.teltatro.chamkasupplier.data.database.entity.UserRoom).\n"
                  + " Expected:\n" + _infoTbUser + "\n"
                  + " Found:\n" + _existingTbUser);
        }
        // tb_product: 16 columns. unit_price must read back as REAL, so changing that field to an
        // integer type would change the column's affinity and fail this check.
        final HashMap<String, TableInfo.Column> _columnsTbProduct = new HashMap<String, TableInfo.Column>(16);
        _columnsTbProduct.put("online_id", new TableInfo.Column("online_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("unit_price", new TableInfo.Column("unit_price", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("category", new TableInfo.Column("category", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("galleries", new TableInfo.Column("galleries", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("supplier_info", new TableInfo.Column("supplier_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("created_date", new TableInfo.Column("created_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("prim_id", new TableInfo.Column("prim_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbProduct.put("trx_state", new TableInfo.Column("trx_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbProduct = new TableInfo("tb_product", _columnsTbProduct, _foreignKeysTbProduct, _indicesTbProduct);
        final TableInfo _existingTbProduct = TableInfo.read(_db, "tb_product");
        if (! _infoTbProduct.equals(_existingTbProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_product(com.teltatro.chamkasupplier.data.database.entity.ProductRoom).\n"
                  + " Expected:\n" + _infoTbProduct + "\n"
                  + " Found:\n" + _existingTbProduct);
        }
        // tb_commodity: eight columns, with unit and picture as the only ones beyond name and the
        // shared layout.
        final HashMap<String, TableInfo.Column> _columnsTbCommodity = new HashMap<String, TableInfo.Column>(8);
        _columnsTbCommodity.put("online_id", new TableInfo.Column("online_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCommodity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCommodity.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCommodity.put("picture", new TableInfo.Column("picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCommodity.put("prim_id", new TableInfo.Column("prim_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCommodity.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCommodity.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbCommodity.put("trx_state", new TableInfo.Column("trx_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbCommodity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbCommodity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbCommodity = new TableInfo("tb_commodity", _columnsTbCommodity, _foreignKeysTbCommodity, _indicesTbCommodity);
        final TableInfo _existingTbCommodity = TableInfo.read(_db, "tb_commodity");
        if (! _infoTbCommodity.equals(_existingTbCommodity)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_commodity(com.teltatro.chamkasupplier.data.database.entity.CommodityRoom).\n"
                  + " Expected:\n" + _infoTbCommodity + "\n"
                  + " Found:\n" + _existingTbCommodity);
        }
        // tb_farmer_order: 17 columns, of which 11 carry notNull true: id, delivery, vat,
        // delivery_fee, products, supplier_info, total_discount, sub_total, total_amount,
        // purchase_status and receipt_number. A migration that rebuilds this table must put NOT
        // NULL on exactly these 11 columns.
        final HashMap<String, TableInfo.Column> _columnsTbFarmerOrder = new HashMap<String, TableInfo.Column>(17);
        _columnsTbFarmerOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("delivery", new TableInfo.Column("delivery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("vat", new TableInfo.Column("vat", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("delivery_fee", new TableInfo.Column("delivery_fee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("products", new TableInfo.Column("products", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("supplier_info", new TableInfo.Column("supplier_info", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("total_discount", new TableInfo.Column("total_discount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("sub_total", new TableInfo.Column("sub_total", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("total_amount", new TableInfo.Column("total_amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("purchase_status", new TableInfo.Column("purchase_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("purchase_date", new TableInfo.Column("purchase_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("receipt_number", new TableInfo.Column("receipt_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("prim_id", new TableInfo.Column("prim_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("status", new TableInfo.Column("status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbFarmerOrder.put("trx_state", new TableInfo.Column("trx_state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbFarmerOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbFarmerOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbFarmerOrder = new TableInfo("tb_farmer_order", _columnsTbFarmerOrder, _foreignKeysTbFarmerOrder, _indicesTbFarmerOrder);
        final TableInfo _existingTbFarmerOrder = TableInfo.read(_db, "tb_farmer_order");
        if (! _infoTbFarmerOrder.equals(_existingTbFarmerOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_farmer_order(com.teltatro.chamkasupplier.data.database.entity.FarmerOrderRoom).\n"
                  + " Expected:\n" + _infoTbFarmerOrder + "\n"
                  + " Found:\n" + _existingTbFarmerOrder);
        }
        // Reached only when all ten tables match. A null message is enough on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "be9fe05816f52c70c16d0d5184d12945");
    // The helper gets the name from the builder; with a null name the helper keeps the database in
    // memory. The callback is the RoomOpenHelper above, so the helper's create, upgrade and open
    // events reach the delegate methods.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration Room's builder filled in. By default it wraps
    // Android's SQLiteOpenHelper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The shadow-table map is empty because there are no FTS tables, and the view map is empty
  // because there are no views. A new table left out of this list would not notify observers when
  // it changes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_news","tb_banner","tb_health","tb_category","tb_health_category","tb_emotion","tb_user","tb_product","tb_commodity","tb_farmer_order");
  }

  // Empties every table but keeps the schema. room_master_table is not touched, so the stored hash
  // remains valid for the next open.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless main-thread queries were allowed in the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is started through the database object rather than _db, so the
      // invalidation tracker is synced first. The ten deletes then commit together or not at all.
      super.beginTransaction();
      // The delete order is free because no table has foreign keys. DELETE leaves the
      // AUTOINCREMENT counters in sqlite_sequence, so prim_id does not restart: if the highest
      // prim_id was 57, the next row inserted gets 58.
      _db.execSQL("DELETE FROM `tb_news`");
      _db.execSQL("DELETE FROM `tb_banner`");
      _db.execSQL("DELETE FROM `tb_health`");
      _db.execSQL("DELETE FROM `tb_category`");
      _db.execSQL("DELETE FROM `tb_health_category`");
      _db.execSQL("DELETE FROM `tb_emotion`");
      _db.execSQL("DELETE FROM `tb_user`");
      _db.execSQL("DELETE FROM `tb_product`");
      _db.execSQL("DELETE FROM `tb_commodity`");
      _db.execSQL("DELETE FROM `tb_farmer_order`");
      super.setTransactionSuccessful();
    } finally {
      // Commits only if setTransactionSuccessful was reached. If a DELETE throws, everything rolls
      // back, the steps below still run, and the exception then propagates.
      super.endTransaction();
      // The FULL checkpoint moves logged writes into the main file before VACUUM runs. The cursor
      // is closed at once because its rows are not used.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller holds an outer
      // transaction around this call. The deletes then still stand, but the file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. Example: two threads call this first at the same moment and both
  // see null. One takes the lock and builds NewsDao_Impl; the other takes the lock afterwards,
  // finds the field set and returns that same instance.
  @Override
  public NewsDao newsDao() {
    // After the first build, calls return from this branch without locking.
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock is what stops a thread that waited on the lock
        // from building a second instance.
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  // Same pattern as newsDao. BannerDao_Impl receives this database, so its queries and
  // transactions run through the helper built above.
  @Override
  public BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  // Same lazy pattern, cached in _healthDao. The lock is this database object, which all ten
  // accessors share.
  @Override
  public HealthDao healthDao() {
    if (_healthDao != null) {
      return _healthDao;
    } else {
      synchronized(this) {
        if(_healthDao == null) {
          _healthDao = new HealthDao_Impl(this);
        }
        return _healthDao;
      }
    }
  }

  // Same lazy pattern for CategoryDao_Impl. Once built, the instance is returned for the life of
  // this database object.
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  // Same lazy pattern for HealthCategoryDao_Impl, which is held in _healthCategoryDao.
  @Override
  public HealthCategoryDao healthCategoryDao() {
    if (_healthCategoryDao != null) {
      return _healthCategoryDao;
    } else {
      synchronized(this) {
        if(_healthCategoryDao == null) {
          _healthCategoryDao = new HealthCategoryDao_Impl(this);
        }
        return _healthCategoryDao;
      }
    }
  }

  // Same lazy pattern for EmotionDao_Impl. Only the first call pays the cost of the lock.
  @Override
  public EmotionDao emotionDao() {
    if (_emotionDao != null) {
      return _emotionDao;
    } else {
      synchronized(this) {
        if(_emotionDao == null) {
          _emotionDao = new EmotionDao_Impl(this);
        }
        return _emotionDao;
      }
    }
  }

  // Same lazy pattern for UserDao_Impl. Every caller shares the single instance kept in _userDao.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy pattern for ProductDao_Impl, built with this database as its owner.
  @Override
  public ProductDao productDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // Same lazy pattern for CommodityDao_Impl. The volatile read keeps later calls free of the lock.
  @Override
  public CommodityDao commodityDao() {
    if (_commodityDao != null) {
      return _commodityDao;
    } else {
      synchronized(this) {
        if(_commodityDao == null) {
          _commodityDao = new CommodityDao_Impl(this);
        }
        return _commodityDao;
      }
    }
  }

  // Same lazy pattern for the last of the ten DAOs, FarmerOrderDao_Impl. A new DAO accessor would
  // follow this shape with its own volatile field.
  @Override
  public FarmerOrderDao farmerOrderDao() {
    if (_farmerOrderDao != null) {
      return _farmerOrderDao;
    } else {
      synchronized(this) {
        if(_farmerOrderDao == null) {
          _farmerOrderDao = new FarmerOrderDao_Impl(this);
        }
        return _farmerOrderDao;
      }
    }
  }
}
