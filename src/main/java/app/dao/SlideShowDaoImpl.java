package app.dao;

import android.database.Cursor;

import com.renrorel.uboayecosmetic.model.SlideShow;

import f.u.b;
import f.u.g_2;
import f.u.i_2;
import f.u.l_2;
import f.w.a.f.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Caches slide show images locally.
 */
public final class SlideShowDaoImpl implements SlideShowDao {
  public final g_2 __db;

  public final b __insertionAdapterOfSlideShow;

  public final l_2 __preparedStmtOfDeleteSlideShow;

  public SlideShowDaoImpl(g_2 __db) {
    this.__db = __db;
    // REPLACE on id keeps one row per slide when the list is refreshed.
    this.__insertionAdapterOfSlideShow = new b(__db) {
      @Override
      public String c() {
        return "INSERT OR REPLACE INTO `slide_show`(`id`,`image`) VALUES (?,?)";
      }

      @Override
      public void e(f_2 stmt, Object entity) {
        SlideShow value = (SlideShow) entity;
        stmt.o.bindLong(1, value.getSsId());
        if (value.getSsPhoto() == null) {
          stmt.o.bindNull(2);
        } else {
          stmt.o.bindString(2, value.getSsPhoto());
        }
      }
    };
    this.__preparedStmtOfDeleteSlideShow = new l_2(__db) {
      @Override
      public String c() {
        final String _query = "DELETE FROM slide_show";
        return _query;
      }
    };
  }

  /**
   * Runs synchronously on the calling thread and returns all stored slides, or an empty list when
   * there are none.
   */
  public List<SlideShow> getSlideShows() {
    final String _sql = "SELECT * from slide_show";
    final i_2 _statement = i_2.c(_sql, 0);
    // Runs before the query on the database handle; do not reorder it after opening the cursor.
    __db.b();
    final Cursor _cursor = f.u.o.b.a(__db, _statement, false);
    try {
      final int _cursorIndexOfSsId = f.t.a.d(_cursor, "id");
      final int _cursorIndexOfSsPhoto = f.t.a.d(_cursor, "image");
      final List<SlideShow> _result = new ArrayList<SlideShow>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SlideShow _item;
        final int _tmpSsId;
        _tmpSsId = _cursor.getInt(_cursorIndexOfSsId);
        final String _tmpSsPhoto;
        _tmpSsPhoto = _cursor.getString(_cursorIndexOfSsPhoto);
        _item = new SlideShow(_tmpSsId,_tmpSsPhoto);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement is used once, so it is released right after the cursor closes.
      _statement.e();
    }
  }

}
