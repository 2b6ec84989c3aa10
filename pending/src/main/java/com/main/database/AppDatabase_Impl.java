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

import m1.a0_2;
import m1.m_2;
import m1.t_2;
import m1.z_2;

import o1.e_2;

import prem.PremDao_Impl;
import prem.PremLogic;

public final class AppDatabase_Impl extends AppDatabase {
  public volatile PremLogic premDaoInstance;

  @Override
  public p1.c_2 d(m_2 config) {
    final a0_2 _openCallback = new a0_2(config, new a0_2.a_2(1) {
      @Override
      public void a(p1.b_2 db) {
        // The hash written here must match the first hash passed to a0_2 below. Change both
        // together whenever the prem schema changes.
        db.l("CREATE TABLE IF NOT EXISTS `prem` (`id` INTEGER NOT NULL, `prIdNeeded` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '68cd680f13468b7c05475ab44fa1d69f')");
      }

      @Override
      public void b(p1.b_2 db) {
        // Drops prem. The loop that follows only null-checks each registered callback.
        db.l("DROP TABLE IF EXISTS `prem`");
        List<z_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(p1.b_2 db) {
        List<z_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(p1.b_2 db) {
        // The database is stored before k and the callbacks run, so they can already reach it
        // through a_5.
        AppDatabase_Impl.this.a_5 = db;
        AppDatabase_Impl.this.k(db);
        List<z_2.b_2> _callbacks = AppDatabase_Impl.this.g;
        if (_callbacks != null) {
          for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public void f(p1.b_2 db) {
        o1.c_2.a(db);
      }

      @Override
      public void e(p1.b_2 db) {
      }

      @Override
      public a0_2.b_2 g(p1.b_2 db) {
        // Rebuilds the expected prem layout and compares it with the table found on disk. On a
        // mismatch it returns false with both layouts in the message.
        final HashMap<String, e_2.a_2> _columnsPrem = new HashMap<String, e_2.a_2>(2);
        // id is the first primary-key column (position 1). prIdNeeded is not part of the key (0).
        // Both columns are NOT NULL, matching the CREATE TABLE above.
        _columnsPrem.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPrem.put("prIdNeeded", new e_2.a_2("prIdNeeded", "INTEGER", true, 0, null, 1));
        final HashSet<e_2.b_2> _foreignKeysPrem = new HashSet<e_2.b_2>(0);
        final HashSet<e_2.d_2> _indicesPrem = new HashSet<e_2.d_2>(0);
        final e_2 _infoPrem = new e_2("prem", _columnsPrem, _foreignKeysPrem, _indicesPrem);
        final e_2 _existingPrem = e_2.a(db, "prem");
        if (!_infoPrem.equals(_existingPrem)) {
          return new a0_2.b_2(false, "prem(com.main.database.Prem).\n"
                  + " Expected:\n" + _infoPrem + "\n"
                  + " Found:\n" + _existingPrem);
        }
        return new a0_2.b_2(true, null);
      }
    }, "68cd680f13468b7c05475ab44fa1d69f", "689d43d2ac5b7b460d1f71cffc790c95");
    final Context _context = config.b;
    final String _name = config.c;
    // This check runs before the helper is built, so a null context fails here rather than inside
    // the helper.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final p1.c_2.b_2 _sqliteConfig = new p1.c_2.b_2(_context, _name, _openCallback, false);
    final p1.c_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public t_2 c() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // prem is the only table listed. There are no shadow tables or views.
    return new t_2(this, _shadowTablesMap, _viewTables, "prem");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // PremLogic is registered with an empty converter list.
    _typeConvertersMap.put(PremLogic.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends n1.a_2>> f() {
    final HashSet<Class<? extends n1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends n1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<n1.b_2> e(
      Map<Class<? extends n1.a_2>, n1.a_2> autoMigrationSpecs) {
    // The array is empty, so no automatic migrations are returned.
    final List<n1.b_2> _autoMigrations = Arrays.asList(new n1.b_2[0]);
    return _autoMigrations;
  }

  @Override
  public PremLogic premDao() {
    // Double-checked locking on the volatile field makes every caller share one PremDao_Impl. The
    // field is re-checked inside the lock because another thread may have set it first.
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
