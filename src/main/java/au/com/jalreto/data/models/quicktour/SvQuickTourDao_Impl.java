/*
 * Stores and reads SvQuickTour rows, each an id, a feature string and a shown flag, against one
 * AppDatabase. The constructor builds two helpers once and keeps them for the object's life: an
 * insert adapter that writes with INSERT OR REPLACE, and a reusable statement that deletes the
 * rows whose feature is 'MCO2'. save, deleteMCO2 and load each wrap their work in a Callable and
 * pass it with the caller's Continuation to RoomCoroutines, so they return an Object rather than
 * the result itself. load reads every row and rebuilds SvQuickTourRow objects, turning the stored
 * 0 or 1 back into the boolean that save wrote.
 */
package au.com.jalreto.data.models.quicktour;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.RoomSqlQuery;
import unnamed.EntityInsertAdapter;
import unnamed.SqlStatement;
import unnamed.ReusableStatement;
import unnamed.DbUtils;
import unnamed.CursorUtils;
import unnamed.AppDatabase;
import unnamed.RoomCoroutines;

/**
 * Every query is handed to RoomCoroutines together with __db. The two writes share one shape:
 * beginTransaction(), then the work, then setTransactionSuccessful() on success only, with
 * endTransaction() in a finally.
 */
public final class SvQuickTourDao_Impl implements SvQuickTourDao {
  private final AppDatabase __db;

  private final EntityInsertAdapter __insertionAdapterOfSvQuickTourRow;

  private final ReusableStatement __preparedStmtOfDeleteMCO2;

  public SvQuickTourDao_Impl(final AppDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSvQuickTourRow = new EntityInsertAdapter(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, so a row whose id was left at 0 carries no key
        // value. Any other id is written as given and, through OR REPLACE, overwrites an existing
        // row with the same key instead of failing.
        return "INSERT OR REPLACE INTO `SvQuickTour` (`id`,`feature`,`shown`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SqlStatement stmt, Object value) {
        // The adapter calls this untyped overload for each element; it casts and delegates, so any
        // value that is not a SvQuickTourRow throws ClassCastException.
        bind(stmt, (SvQuickTourRow) value);
      }

      public void bind(SqlStatement stmt, SvQuickTourRow value) {
        // Indices 1, 2 and 3 follow the column list id, feature, shown in createQuery; reordering
        // either side alone breaks the mapping.
        stmt.bindLong(1, value.getId());
        if (value.getFeature() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFeature());
        }
        // true is stored as 1 and false as 0; load turns the integer back with != 0.
        final int _tmp = value.getShown() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__preparedStmtOfDeleteMCO2 = new ReusableStatement(__db) {
      @Override
      public String createQuery() {
        // 'MCO2' is a literal in the SQL, so the statement has no parameters and can be reused
        // without binding anything.
        return "DELETE FROM SvQuickTour WHERE feature = 'MCO2'";
      }
    };
  }

  @Override
  public Object save(final SvQuickTourRow[] params, final Continuation<? super long[]> continuation) {
    return RoomCoroutines.execute(__db, new Callable<long[]>() {
      @Override
      public long[] call() throws Exception {
        // setTransactionSuccessful() is reached only if the insert returns without throwing.
        // endTransaction() runs on every path, so a failing batch never reaches
        // setTransactionSuccessful().
        __db.beginTransaction();
        try {
          final long[] _result = __insertionAdapterOfSvQuickTourRow.insertAndReturnIdsArray(params);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMCO2(final Continuation<? super Unit> continuation) {
    return RoomCoroutines.execute(__db, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is released in the outer finally, so it is handed back even when
        // beginTransaction(), executeUpdateDelete() or setTransactionSuccessful() throws.
        final SqlStatement _stmt = __preparedStmtOfDeleteMCO2.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMCO2.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object load(final Continuation<? super List<SvQuickTourRow>> continuation) {
    final String _sql = "SELECT * FROM SvQuickTour";
    // 0 is the number of bind arguments, since SELECT * takes none; the query object is released
    // in the finally inside call().
    final RoomSqlQuery _statement = RoomSqlQuery.acquire(0, _sql);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return RoomCoroutines.query(__db, _cancellationSignal, new Callable<List<SvQuickTourRow>>() {
      @Override
      public List<SvQuickTourRow> call() throws Exception {
        final Cursor _cursor = DbUtils.query(__db, _statement);
        try {
          // Columns are looked up by name once, before the loop, so the mapping does not depend on
          // the order in which SELECT * returns them.
          final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFeature = CursorUtils.getColumnIndexOrThrow(_cursor, "feature");
          final int _cursorIndexOfShown = CursorUtils.getColumnIndexOrThrow(_cursor, "shown");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<SvQuickTourRow> _result = new ArrayList<SvQuickTourRow>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SvQuickTourRow _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpFeature;
            // A NULL feature stays null, matching the bindNull case in the insert adapter.
            if (_cursor.isNull(_cursorIndexOfFeature)) {
              _tmpFeature = null;
            } else {
              _tmpFeature = _cursor.getString(_cursorIndexOfFeature);
            }
            final boolean _tmpShown;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShown);
            // Any non-zero value reads as true: 1 gives true, 0 gives false.
            _tmpShown = _tmp != 0;
            _item = new SvQuickTourRow(_tmpId,_tmpFeature,_tmpShown);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether mapping succeeds or throws, so the cursor is closed and the query object
          // released on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Every column maps directly to a long, a String or a boolean, so no converters are listed and
   * the list is always empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
