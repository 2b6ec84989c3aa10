/*
 * Implements PremLogic over Room for the single-row prem table. update writes through an INSERT OR
 * REPLACE adapter inside a transaction, and getPremium reads the row once. getPremState returns a
 * Flow that re-runs the same query whenever Room reports that table prem changed. Both reads share
 * readRow, which maps the first cursor row to a PremiumEntity, or to null, and closes the cursor.
 */
package prem;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import premium.PremiumEntity;

public final class PremDao_Impl implements PremLogic {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PremiumEntity> __insertionAdapterOfPremiumEntity;

  public PremDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its statement from createQuery and fills it through bind on each
    // insert.
    this.__insertionAdapterOfPremiumEntity = new EntityInsertionAdapter<PremiumEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `prem` (`id`,`prIdNeeded`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PremiumEntity value) {
        stmt.bindLong(1, value.getId());
        // SQLite has no boolean type, so needsPr is stored as 1 or 0; readRow turns any non-zero
        // value back into true.
        stmt.bindLong(2, value.getNeedsPr() ? 1 : 0);
      }
    };
  }

  @Override
  public Object update(final PremiumEntity entity, final Continuation<? super Unit> $completion) {
    // The true flag runs the call on Room's transaction executor. setTransactionSuccessful must
    // come before endTransaction in the finally block, or the insert is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPremiumEntity.insert(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getPremium(final Continuation<? super PremiumEntity> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM prem LIMIT 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PremiumEntity>() {
      @Override
      public PremiumEntity call() {
        try {
          return readRow(DBUtil.query(__db, _statement, false, null));
        } finally {
          // The acquired statement is released after each one-shot read so that it can return to
          // Room's pool.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<PremiumEntity> getPremState() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM prem LIMIT 1", 0);
    // Observes table prem: each change re-runs call and emits the row or null. The statement is
    // reused across emissions, so it is released only when this callable is finalized.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"prem"}, new Callable<PremiumEntity>() {
      @Override
      public PremiumEntity call() {
        return readRow(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /** The row under the cursor, or null for an empty table; closes the cursor. */
  private static PremiumEntity readRow(Cursor _cursor) {
    try {
      // getColumnIndexOrThrow fails at once if the result lacks the id or prIdNeeded column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNeedsPr = CursorUtil.getColumnIndexOrThrow(_cursor, "prIdNeeded");
      // Only the first row is read; the query's LIMIT 1 already keeps the result to at most one
      // row.
      if (_cursor.moveToFirst()) {
        return new PremiumEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfNeedsPr) != 0);
      }
      return null;
    } finally {
      _cursor.close();
    }
  }
}
