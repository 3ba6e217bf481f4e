/*
 * Implements CacheDao with Room for four tables: fortune_tb and jieqi_tb hold serialized blobs
 * keyed by a string, while commemoration_tb and bazi_tb hold user records with integer ids. The
 * constructor builds statement adapters, each pairing an SQL string with a bind method that maps a
 * bean's fields to numbered placeholders and binds NULL for null strings or blobs. Each write
 * method runs one adapter inside a database transaction and commits only if the statement
 * completes. Reads acquire a pooled RoomSQLiteQuery, map cursor rows back into new beans by column
 * name, and close the cursor and release the query in finally.
 */
package aili.we.zal.engthchar.xa.maindata.localdata;

import aili.we.zal.engthchar.xa.fragments.fortunefragments.FortuneCache;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.commemoration.CommemorationBean;
import aili.we.zal.engthchar.xa.fragments.homefragemnts.holiday.JieqiCache;
import aili.we.zal.engthchar.xa.fragments.settingfragments.BaZiBean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class CacheDaoImpl implements CacheDao {
  /**
   * The database every statement runs against; the write methods also begin and end their
   * transactions on it.
   */
  private final RoomDatabase database;

  /**
   * Insertion adapters, one per entity type; each compiles its INSERT once and binds a bean into
   * it on each call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFortuneCache;

  private final EntityInsertionAdapter __insertionAdapterOfJieqiCache;

  private final EntityInsertionAdapter __insertionAdapterOfCommemorationBean;

  private final EntityInsertionAdapter __insertionAdapterOfBaZiBean;

  /**
   * Deletes commemoration_tb rows by id alone; the bean's other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCommemorationBean;

  /**
   * Rewrites every bazi_tb column of the row whose id equals the bean's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBaZiBean;

  public CacheDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // OR REPLACE makes an insert that hits a constraint conflict replace the conflicting row
    // instead of failing, so a second put under the same key keeps the later data.
    this.__insertionAdapterOfFortuneCache = new EntityInsertionAdapter<FortuneCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `fortune_tb`(`key`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FortuneCache value) {
        // Placeholders are 1-based and follow the column order in the SQL: 1 is key and 2 is data.
        // A null field is bound as SQL NULL instead of throwing.
        if (value.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.key);
        }
        if (value.data == null) {
          statement.bindNull(2);
        } else {
          statement.bindBlob(2, value.data);
        }
      }
    };
    // Same shape as the fortune adapter, but the first column is the year string.
    this.__insertionAdapterOfJieqiCache = new EntityInsertionAdapter<JieqiCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `jieqi_tb`(`year`,`data`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, JieqiCache value) {
        if (value.year == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.year);
        }
        if (value.data == null) {
          statement.bindNull(2);
        } else {
          statement.bindBlob(2, value.data);
        }
      }
    };
    this.__insertionAdapterOfCommemorationBean = new EntityInsertionAdapter<CommemorationBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so a bean whose int id was never set is
        // written without an id value, while a non-zero id replaces any row it conflicts with.
        return "INSERT OR REPLACE INTO `commemoration_tb`(`id`,`title_db`,`date_db`,`remind_db`,`redo_db`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CommemorationBean value) {
        // id, remind_db and redo_db are primitives, so they are bound with bindLong and are never
        // NULL; for example, remind_db 1 binds as 1L.
        statement.bindLong(1, value.id);
        if (value.title_db == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.title_db);
        }
        if (value.date_db == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.date_db);
        }
        statement.bindLong(4, value.remind_db);
        statement.bindLong(5, value.redo_db);
      }
    };
    this.__insertionAdapterOfBaZiBean = new EntityInsertionAdapter<BaZiBean>(__db) {
      @Override
      public String createQuery() {
        // Same id handling as commemoration_tb: an id of 0 reaches the table as NULL, and any
        // other id replaces a conflicting row.
        return "INSERT OR REPLACE INTO `bazi_tb`(`id`,`name_tb`,`date_tb`,`sex`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BaZiBean value) {
        statement.bindLong(1, value.id);
        if (value.name_tb == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name_tb);
        }
        if (value.date_tb == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.date_tb);
        }
        statement.bindLong(4, value.sex);
      }
    };
    // Only the id is bound, so a bean with a matching id but different title still deletes the
    // row, and an id with no row deletes nothing.
    this.__deletionAdapterOfCommemorationBean = new EntityDeletionOrUpdateAdapter<CommemorationBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `commemoration_tb` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CommemorationBean value) {
        statement.bindLong(1, value.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<FortuneCache>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `fortune_tb` SET `key` = ?,`data` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, FortuneCache value) {
        if (value.key == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.key);
        }
        if (value.data == null) {
          statement.bindNull(2);
        } else {
          statement.bindBlob(2, value.data);
        }
        if (value.key == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.key);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<CommemorationBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `commemoration_tb` SET `id` = ?,`title_db` = ?,`date_db` = ?,`remind_db` = ?,`redo_db` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CommemorationBean value) {
        statement.bindLong(1, value.id);
        if (value.title_db == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.title_db);
        }
        if (value.date_db == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.date_db);
        }
        statement.bindLong(4, value.remind_db);
        statement.bindLong(5, value.redo_db);
        statement.bindLong(6, value.id);
      }
    };
    // The id is bound twice, as placeholder 1 in SET and placeholder 5 in WHERE, so the matched
    // row keeps its id and only name_tb, date_tb and sex actually change.
    this.__updateAdapterOfBaZiBean = new EntityDeletionOrUpdateAdapter<BaZiBean>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `bazi_tb` SET `id` = ?,`name_tb` = ?,`date_tb` = ?,`sex` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BaZiBean value) {
        statement.bindLong(1, value.id);
        if (value.name_tb == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.name_tb);
        }
        if (value.date_tb == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.date_tb);
        }
        statement.bindLong(4, value.sex);
        statement.bindLong(5, value.id);
      }
    };
  }

  @Override
  public long insertFortune(final FortuneCache cache) {
    // If insertAndReturnId throws, setTransactionSuccessful is skipped and endTransaction in
    // finally rolls the insert back; otherwise the new row id is returned after the commit.
    database.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFortuneCache.insertAndReturnId(cache);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertJieqi(final JieqiCache cache) {
    database.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted or replacing row.
      final long _result = __insertionAdapterOfJieqiCache.insertAndReturnId(cache);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertCommemoration(final CommemorationBean bean) {
    database.beginTransaction();
    try {
      // A bean passed with id 0 gets its id from the database, and the row id of that row is what
      // this returns.
      final long _result = __insertionAdapterOfCommemorationBean.insertAndReturnId(bean);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public long insertBaZi(final BaZiBean bean) {
    database.beginTransaction();
    try {
      final long _result = __insertionAdapterOfBaZiBean.insertAndReturnId(bean);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteCommemoration(final CommemorationBean bean) {
    database.beginTransaction();
    try {
      // handle returns an affected-row count that this void method discards, so deleting an id
      // with no row is silent.
      __deletionAdapterOfCommemorationBean.handle(bean);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  // Updates the bazi_tb row whose id matches the bean's id.
  @Override
  public int updateBaZi(final BaZiBean bean) {
    // _total receives the count from the single handle call: the number of rows whose id matched,
    // or 0 when none did and nothing changed.
    int _total = 0;
    database.beginTransaction();
    try {
      _total +=__updateAdapterOfBaZiBean.handle(bean);
      database.setTransactionSuccessful();
      return _total;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public FortuneCache getFortune(final String key) {
    // A null key binds NULL, and `key`=NULL is never true in SQL, so a null key always yields
    // null.
    final String _sql = "select *from fortune_tb where `key`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      // Column indexes are resolved by name before any row is read, so a table missing either
      // column throws IllegalArgumentException even when no row matches.
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final FortuneCache _result;
      // Only the first row is read; with no match the method returns null, not an empty bean.
      if(_cursor.moveToFirst()) {
        _result = new FortuneCache();
        _result.key = _cursor.getString(_cursorIndexOfKey);
        _result.data = _cursor.getBlob(_cursorIndexOfData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every path, including when a column
      // lookup throws, so the pooled statement can be reused.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public JieqiCache getJieqi(final String year) {
    // Same lookup as getFortune, keyed by year; a null year likewise matches nothing and returns
    // null.
    final String _sql = "select *from jieqi_tb where `year`=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfYear = _cursor.getColumnIndexOrThrow("year");
      final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
      final JieqiCache _result;
      if(_cursor.moveToFirst()) {
        _result = new JieqiCache();
        _result.year = _cursor.getString(_cursorIndexOfYear);
        _result.data = _cursor.getBlob(_cursorIndexOfData);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommemorationBean> getAllCommemorations() {
    final String _sql = "SELECT * from commemoration_tb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTitleDb = _cursor.getColumnIndexOrThrow("title_db");
      final int _cursorIndexOfDateDb = _cursor.getColumnIndexOrThrow("date_db");
      final int _cursorIndexOfRemindDb = _cursor.getColumnIndexOrThrow("remind_db");
      final int _cursorIndexOfRedoDb = _cursor.getColumnIndexOrThrow("redo_db");
      // The list is presized to the row count, and an empty table gives an empty list, never null.
      final List<CommemorationBean> _result = new ArrayList<CommemorationBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommemorationBean _item;
        _item = new CommemorationBean();
        // Stored NULL values in title_db or date_db come back from getString as null; ids are read
        // as int.
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.title_db = _cursor.getString(_cursorIndexOfTitleDb);
        _item.date_db = _cursor.getString(_cursorIndexOfDateDb);
        _item.remind_db = _cursor.getInt(_cursorIndexOfRemindDb);
        _item.redo_db = _cursor.getInt(_cursorIndexOfRedoDb);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BaZiBean> getAllBaZi() {
    final String _sql = "select * from bazi_tb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNameTb = _cursor.getColumnIndexOrThrow("name_tb");
      final int _cursorIndexOfDateTb = _cursor.getColumnIndexOrThrow("date_tb");
      final int _cursorIndexOfSex = _cursor.getColumnIndexOrThrow("sex");
      // Same mapping as getAllCommemorations: presized, empty list for an empty table, with
      // columns looked up by name.
      final List<BaZiBean> _result = new ArrayList<BaZiBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BaZiBean _item;
        _item = new BaZiBean();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.name_tb = _cursor.getString(_cursorIndexOfNameTb);
        _item.date_tb = _cursor.getString(_cursorIndexOfDateTb);
        _item.sex = _cursor.getInt(_cursorIndexOfSex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
