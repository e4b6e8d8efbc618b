/*
 * Persists and reads token rows in the tokens table through Room, using suspending calls. upsert
 * writes a TokenEntity in a transaction, deleteAll clears the table with a reused DELETE
 * statement, and getToken reads the row whose tokenId is 0. The tokenType column is stored as text
 * made by FishbowlTypeConverter and turned back into a TokenType on read, so writes and reads both
 * depend on that converter's two directions matching.
 */
package app.auth.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galrelin.fishbowl.auth.db.TokenDao;
import com.galrelin.fishbowl.auth.model.TokenEntity;
import com.galrelin.fishbowl.auth.model.TokenType;
import com.galrelin.fishbowl.db.FishbowlTypeConverter;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TokenRoomDao implements TokenDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TokenRoomDao(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row colliding on a primary or unique key is replaced wholesale rather
        // than merged with the stored one.
        return "INSERT OR REPLACE INTO `tokens` (`tokenId`,`accessToken`,`refreshToken`,`expiresIn`,`issuedAt`,`tokenType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final TokenEntity entity) {
        // Placeholder positions follow the column list above; expiresIn and issuedAt are bound
        // with bindLong and are never NULL.
        statement.bindLong(1, entity.getTokenId());
        if (entity.getAccessToken() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAccessToken());
        }
        if (entity.getRefreshToken() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRefreshToken());
        }
        statement.bindLong(4, entity.getExpiresIn());
        statement.bindLong(5, entity.getIssuedAt());
        // The enum is turned into text by the shared converter before binding; when the converter
        // returns null the column gets SQL NULL.
        final String _tmp = FishbowlTypeConverter.INSTANCE.fromTokenType(entity.getTokenType());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tokens";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object upsert(final TokenEntity token, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        db.beginTransaction();
        try {
          __insertionAdapterOfTokenEntity.insert(token);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The shared statement is acquired before the transaction and released in the finally block
    // after it ends, so the next deleteAll can reuse the compiled DELETE; the affected row count
    // is discarded.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getToken(final Continuation<? super TokenEntity> $completion) {
    // tokenId is fixed at 0, so only that row is ever returned; a token stored under another id is
    // not found here.
    final String _sql = "SELECT * FROM tokens WHERE tokenId = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room abort the running query when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TokenEntity>() {
      @Override
      public TokenEntity call() {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTokenId = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenId");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
          final int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresIn");
          final int _cursorIndexOfIssuedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "issuedAt");
          final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
          final TokenEntity _result;
          // With no matching row the result is null, so callers get null until a token with
          // tokenId 0 has been upserted.
          if (_cursor.moveToFirst()) {
            final int _tmpTokenId;
            _tmpTokenId = _cursor.getInt(_cursorIndexOfTokenId);
            final String _tmpAccessToken;
            if (_cursor.isNull(_cursorIndexOfAccessToken)) {
              _tmpAccessToken = null;
            } else {
              _tmpAccessToken = _cursor.getString(_cursorIndexOfAccessToken);
            }
            final String _tmpRefreshToken;
            if (_cursor.isNull(_cursorIndexOfRefreshToken)) {
              _tmpRefreshToken = null;
            } else {
              _tmpRefreshToken = _cursor.getString(_cursorIndexOfRefreshToken);
            }
            final int _tmpExpiresIn;
            _tmpExpiresIn = _cursor.getInt(_cursorIndexOfExpiresIn);
            final long _tmpIssuedAt;
            _tmpIssuedAt = _cursor.getLong(_cursorIndexOfIssuedAt);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTokenType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTokenType);
            }
            // The stored text goes back through the converter, and a NULL column reaches it as
            // null.
            final TokenType _tmpTokenType = FishbowlTypeConverter.INSTANCE.toTokenType(_tmp);
            _result = new TokenEntity(_tmpTokenId,_tmpAccessToken,_tmpRefreshToken,_tmpExpiresIn,_tmpIssuedAt,_tmpTokenType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once per call, so its statement is released right after the cursor
          // closes, unlike the flow query in AuthConfigRoomDao.
          _statement.release();
        }
      }
    }, $completion);
  }
}
