/*
 * Implements the abstract database for Room with one table, prem. createOpenHelper wraps a
 * delegate that creates, drops, opens and validates that table, and Room calls it when the
 * database opens. createInvalidationTracker watches only prem. premDao lazily builds one shared
 * DAO. clearAllTables empties the table and then compacts the file.
 */
package com.main.database;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import prem.PremDao_Impl;
import prem.PremLogic;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The field is volatile so the double-checked locking in premDao never sees a half-built
   * instance.
   */
  public volatile PremLogic premDaoInstance;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 passed to the delegate is the schema version. The two trailing strings are the
    // identity hash and the legacy hash that RoomOpenHelper compares against room_master_table
    // when it opens an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The hash written here must match the first hash passed to RoomOpenHelper below. Change both
        // together whenever the prem schema changes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prem` (`id` INTEGER NOT NULL, `prIdNeeded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table stores the schema identity in the row with id 42. INSERT OR REPLACE
        // keeps exactly one such row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68cd680f13468b7c05475ab44fa1d69f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only prem is dropped. The loop below only checks that each callback is non-null and
        // calls nothing on it.
        db.execSQL("DROP TABLE IF EXISTS `prem`");
        List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored and the invalidation tracker is initialised before any callback's
        // onOpen runs, so callbacks see a ready database.
        AppDatabase_Impl.this.mDatabase = db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(db);
        List<? extends RoomDatabase.Callback> _callbacks = AppDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // This runs before every migration, whether or not FTS tables exist.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The expected schema: id has primary-key position 1, prIdNeeded has 0 (not in the key),
        // both are NOT NULL with no default, and the final 1 marks columns declared by the entity.
        final HashMap<String, TableInfo.Column> _columnsPrem = new HashMap<String, TableInfo.Column>(2);
        _columnsPrem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPrem.put("prIdNeeded", new TableInfo.Column("prIdNeeded", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrem = new TableInfo("prem", _columnsPrem, _foreignKeysPrem, _indicesPrem);
        final TableInfo _existingPrem = TableInfo.read(db, "prem");
        // The comparison covers columns, foreign keys and indices. On a mismatch, the message
        // lists expected against found, and the open is rejected.
        if (!_infoPrem.equals(_existingPrem)) {
          return new RoomOpenHelper.ValidationResult(false, "prem(com.main.database.Prem).\n"
                  + " Expected:\n" + _infoPrem + "\n"
                  + " Found:\n" + _existingPrem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "68cd680f13468b7c05475ab44fa1d69f", "689d43d2ac5b7b460d1f71cffc790c95");
    final Context _context = config.context;
    final String _name = config.name;
    // The context is checked only after the delegate is built, but before any helper is created.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // A null name gives an in-memory database. The two false flags turn off the no-backup
    // directory and data-loss recovery.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so change notifications cover prem alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "prem");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PremLogic is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(PremLogic.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `prem`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends. VACUUM cannot run inside a transaction, so
      // it is skipped if an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public PremLogic premDao() {
    // The fast path reads the field without locking. The locked re-check stops two threads from
    // each creating an instance.
    if (premDaoInstance != null) {
      return premDaoInstance;
    } else {
      synchronized(this) {
        if(premDaoInstance == null) {
          premDaoInstance = new PremDao_Impl(this);
        }
        return premDaoInstance;
      }
    }
  }
}
