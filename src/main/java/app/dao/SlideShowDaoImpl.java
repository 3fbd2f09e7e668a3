/*
 * Gives access to the slide_show table through one RoomDatabase. An insertion adapter upserts rows
 * by id, a shared statement deletes every row, and a blocking read returns all rows as SlideShow
 * objects. Unlike the product callables, the read acquires and releases its own query within a
 * single method call.
 */
package app.dao;

import android.database.Cursor;

import com.renrorel.uboayecosmetic.model.SlideShow;

import androidx.room.EntityInsertionAdapter;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SlideShowDaoImpl implements SlideShowDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter slideShowInsertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public SlideShowDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE overwrites a slide with the same id; a null image is stored as SQL NULL.
    this.slideShowInsertionAdapter = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `slide_show`(`id`,`image`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object entity) {
        SlideShow value = (SlideShow) entity;
        stmt.bindLong(1, value.getSsId());
        if (value.getSsPhoto() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSsPhoto());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM slide_show";
        return _query;
      }
    };
  }

  /**
   * Runs on the calling thread and returns every row of slide_show in cursor order; an empty table
   * yields an empty list.
   */
  public List<SlideShow> getSlideShows() {
    final String _sql = "SELECT * from slide_show";
    // The 0 is the number of bind arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's guard against running this blocking read inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false);
    try {
      final int _cursorIndexOfSsId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSsPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final List<SlideShow> _result = new ArrayList<SlideShow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SlideShow _item;
        final int _tmpSsId;
        _tmpSsId = _cursor.getInt(_cursorIndexOfSsId);
        final String _tmpSsPhoto;
        _tmpSsPhoto = _cursor.getString(_cursorIndexOfSsPhoto);
        // SlideShow is built through its two-argument constructor, id first, then image.
        _item = new SlideShow(_tmpSsId,_tmpSsPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to Room in finally, after the cursor is closed, whether or not reading
      // throws.
      _statement.release();
    }
  }

}
