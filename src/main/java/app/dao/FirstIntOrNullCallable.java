/*
 * Runs one Room query against the database of the given ProductDaoImpl and returns the first
 * column of the first row as an Integer. It returns null when there is no row or when that value
 * is SQL NULL. The cursor is closed after each call, while the query itself is released only in
 * finalize.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public class FirstIntOrNullCallable implements Callable<Integer> {
  @Override
  public Integer call() {
    final Cursor _cursor = DBUtil.query(productDao.database, statement, false);
    try {
      final Integer _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  public final RoomSQLiteQuery statement;

  public final ProductDaoImpl productDao;

  public FirstIntOrNullCallable(final ProductDaoImpl productDao,
      final RoomSQLiteQuery _statement) {
    this.productDao = productDao;
    this.statement = _statement;
  }

  @Override
  public void finalize() {
    statement.release();
  }
}
