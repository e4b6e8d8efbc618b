/*
 * Stores and watches one authentication configuration row in the auth_configurations table through
 * Room. The constructor prepares an insertion adapter whose query and binder share one 19-column
 * order, and upsert runs that adapter inside a transaction on Room's coroutine executor. observe
 * builds one query for the row with id 1 and hands it to a Room flow. That flow re-runs the query
 * whenever the table is invalidated and maps each result to an AuthConfigEntity or to null. All
 * paths go through the one RoomDatabase passed to the constructor.
 */
package app.auth.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.galrelin.fishbowl.auth.db.AuthConfigDao;
import com.galrelin.fishbowl.auth.model.AuthConfigEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class AuthConfigRoomDao implements AuthConfigDao {
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused by each upsert; it acquires, binds, executes and
   * releases its compiled statement on every insert.
   */
  private final EntityInsertionAdapter<AuthConfigEntity> __insertionAdapterOfAuthConfigEntity;

  /**
   * Shared DELETE statement for the whole table, compiled from createQuery when first acquired and
   * handed out through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds statement wrappers here; no SQL is compiled or run until a call first acquires one
   * of them.
   */
  public AuthConfigRoomDao(final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfAuthConfigEntity = new EntityInsertionAdapter<AuthConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes this an upsert: when the new row collides on a primary or unique key,
        // SQLite deletes the old row and inserts this one, so every column is overwritten,
        // including those bound as NULL.
        return "INSERT OR REPLACE INTO `auth_configurations` (`id`,`authConfigId`,`name`,`host`,`clientId`,`tokenEndpoint`,`scope`,`redirectUri`,`authorizationEndpoint`,`clientSecret`,`tokenType`,`appClientSecret`,`tenantId`,`appClientId`,`googleClientEmail`,`googlePrivateKey`,`googlePrivateKeyId`,`googleTokenUri`,`googleImpersonateEmail`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are 1-based and must follow the column list in createQuery exactly; a new
      // column must be added in both places at the same position, or values land in the wrong
      // column. For example, an entity with a null name and host "h" binds NULL to placeholder 3
      // and "h" to placeholder 4.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AuthConfigEntity entity) {
        // id and authConfigId are bound directly with no null branch, so these two columns are
        // never written as NULL.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getAuthConfigId());
        // Each nullable string is split between bindNull and bindString so a null field is stored
        // as SQL NULL instead of being passed to bindString.
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getHost() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHost());
        }
        if (entity.getClientId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getClientId());
        }
        if (entity.getTokenEndpoint() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTokenEndpoint());
        }
        if (entity.getScope() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getScope());
        }
        if (entity.getRedirectUri() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRedirectUri());
        }
        if (entity.getAuthorizationEndpoint() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAuthorizationEndpoint());
        }
        if (entity.getClientSecret() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getClientSecret());
        }
        if (entity.getTokenType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTokenType());
        }
        if (entity.getAppClientSecret() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAppClientSecret());
        }
        if (entity.getTenantId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTenantId());
        }
        if (entity.getAppClientId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getAppClientId());
        }
        if (entity.getGoogleClientEmail() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getGoogleClientEmail());
        }
        if (entity.getGooglePrivateKey() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getGooglePrivateKey());
        }
        if (entity.getGooglePrivateKeyId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getGooglePrivateKeyId());
        }
        if (entity.getGoogleTokenUri() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getGoogleTokenUri());
        }
        if (entity.getGoogleImpersonateEmail() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getGoogleImpersonateEmail());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM auth_configurations";
        return _query;
      }
    };
  }

  /**
   * Reports that this DAO needs no type converter instances; every column here maps to a primitive
   * or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Suspends the caller while Room runs the insert on its transaction executor; the Object return
   * type carries either the result or the coroutine suspension marker, as Kotlin suspend functions
   * compile to.
   */
  @Override
  public Object upsert(final AuthConfigEntity config, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the insert back, so a failed upsert leaves the table unchanged.
        db.beginTransaction();
        try {
          __insertionAdapterOfAuthConfigEntity.insert(config);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<AuthConfigEntity> observe() {
    // The id is fixed at 1, so this method only ever observes that one row; an entity upserted
    // with another id is stored but never emitted here.
    final String _sql = "SELECT * FROM auth_configurations WHERE id = 1";
    // Zero bind arguments, because the id is a literal in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which invalidations trigger a re-query, and false means the
    // query is not wrapped in a transaction; each emission is a newly built entity or null.
    return CoroutinesRoom.createFlow(db, false, new String[] {"auth_configurations"}, new Callable<AuthConfigEntity>() {
      @Override
      public AuthConfigEntity call() {
        // Runs again on every re-query and reuses the same _statement each time, while the cursor
        // is closed in the finally block after every run.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indices are looked up by name rather than by position, so the column order of SELECT *
          // does not matter; a missing column throws instead of reading the wrong one.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthConfigId = CursorUtil.getColumnIndexOrThrow(_cursor, "authConfigId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfHost = CursorUtil.getColumnIndexOrThrow(_cursor, "host");
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "clientId");
          final int _cursorIndexOfTokenEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenEndpoint");
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfRedirectUri = CursorUtil.getColumnIndexOrThrow(_cursor, "redirectUri");
          final int _cursorIndexOfAuthorizationEndpoint = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizationEndpoint");
          final int _cursorIndexOfClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "clientSecret");
          final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
          final int _cursorIndexOfAppClientSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "appClientSecret");
          final int _cursorIndexOfTenantId = CursorUtil.getColumnIndexOrThrow(_cursor, "tenantId");
          final int _cursorIndexOfAppClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "appClientId");
          final int _cursorIndexOfGoogleClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "googleClientEmail");
          final int _cursorIndexOfGooglePrivateKey = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePrivateKey");
          final int _cursorIndexOfGooglePrivateKeyId = CursorUtil.getColumnIndexOrThrow(_cursor, "googlePrivateKeyId");
          final int _cursorIndexOfGoogleTokenUri = CursorUtil.getColumnIndexOrThrow(_cursor, "googleTokenUri");
          final int _cursorIndexOfGoogleImpersonateEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "googleImpersonateEmail");
          final AuthConfigEntity _result;
          // Only the first row is read; when no row has id 1 the flow emits null, so collectors
          // must handle an absent configuration.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // id is read as a long and authConfigId as an int, matching the types the entity
            // constructor takes.
            final int _tmpAuthConfigId;
            _tmpAuthConfigId = _cursor.getInt(_cursorIndexOfAuthConfigId);
            final String _tmpName;
            // isNull is checked before getString so a NULL column becomes a null field, mirroring
            // the bindNull branches in the insertion adapter.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpHost;
            if (_cursor.isNull(_cursorIndexOfHost)) {
              _tmpHost = null;
            } else {
              _tmpHost = _cursor.getString(_cursorIndexOfHost);
            }
            final String _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
            }
            final String _tmpTokenEndpoint;
            if (_cursor.isNull(_cursorIndexOfTokenEndpoint)) {
              _tmpTokenEndpoint = null;
            } else {
              _tmpTokenEndpoint = _cursor.getString(_cursorIndexOfTokenEndpoint);
            }
            final String _tmpScope;
            if (_cursor.isNull(_cursorIndexOfScope)) {
              _tmpScope = null;
            } else {
              _tmpScope = _cursor.getString(_cursorIndexOfScope);
            }
            final String _tmpRedirectUri;
            if (_cursor.isNull(_cursorIndexOfRedirectUri)) {
              _tmpRedirectUri = null;
            } else {
              _tmpRedirectUri = _cursor.getString(_cursorIndexOfRedirectUri);
            }
            final String _tmpAuthorizationEndpoint;
            if (_cursor.isNull(_cursorIndexOfAuthorizationEndpoint)) {
              _tmpAuthorizationEndpoint = null;
            } else {
              _tmpAuthorizationEndpoint = _cursor.getString(_cursorIndexOfAuthorizationEndpoint);
            }
            final String _tmpClientSecret;
            if (_cursor.isNull(_cursorIndexOfClientSecret)) {
              _tmpClientSecret = null;
            } else {
              _tmpClientSecret = _cursor.getString(_cursorIndexOfClientSecret);
            }
            final String _tmpTokenType;
            if (_cursor.isNull(_cursorIndexOfTokenType)) {
              _tmpTokenType = null;
            } else {
              _tmpTokenType = _cursor.getString(_cursorIndexOfTokenType);
            }
            final String _tmpAppClientSecret;
            if (_cursor.isNull(_cursorIndexOfAppClientSecret)) {
              _tmpAppClientSecret = null;
            } else {
              _tmpAppClientSecret = _cursor.getString(_cursorIndexOfAppClientSecret);
            }
            final String _tmpTenantId;
            if (_cursor.isNull(_cursorIndexOfTenantId)) {
              _tmpTenantId = null;
            } else {
              _tmpTenantId = _cursor.getString(_cursorIndexOfTenantId);
            }
            final String _tmpAppClientId;
            if (_cursor.isNull(_cursorIndexOfAppClientId)) {
              _tmpAppClientId = null;
            } else {
              _tmpAppClientId = _cursor.getString(_cursorIndexOfAppClientId);
            }
            final String _tmpGoogleClientEmail;
            if (_cursor.isNull(_cursorIndexOfGoogleClientEmail)) {
              _tmpGoogleClientEmail = null;
            } else {
              _tmpGoogleClientEmail = _cursor.getString(_cursorIndexOfGoogleClientEmail);
            }
            final String _tmpGooglePrivateKey;
            if (_cursor.isNull(_cursorIndexOfGooglePrivateKey)) {
              _tmpGooglePrivateKey = null;
            } else {
              _tmpGooglePrivateKey = _cursor.getString(_cursorIndexOfGooglePrivateKey);
            }
            final String _tmpGooglePrivateKeyId;
            if (_cursor.isNull(_cursorIndexOfGooglePrivateKeyId)) {
              _tmpGooglePrivateKeyId = null;
            } else {
              _tmpGooglePrivateKeyId = _cursor.getString(_cursorIndexOfGooglePrivateKeyId);
            }
            final String _tmpGoogleTokenUri;
            if (_cursor.isNull(_cursorIndexOfGoogleTokenUri)) {
              _tmpGoogleTokenUri = null;
            } else {
              _tmpGoogleTokenUri = _cursor.getString(_cursorIndexOfGoogleTokenUri);
            }
            final String _tmpGoogleImpersonateEmail;
            if (_cursor.isNull(_cursorIndexOfGoogleImpersonateEmail)) {
              _tmpGoogleImpersonateEmail = null;
            } else {
              _tmpGoogleImpersonateEmail = _cursor.getString(_cursorIndexOfGoogleImpersonateEmail);
            }
            // Arguments must stay in the constructor's parameter order; most are Strings, so
            // swapping two would still compile and silently put values in the wrong fields.
            _result = new AuthConfigEntity(_tmpId,_tmpAuthConfigId,_tmpName,_tmpHost,_tmpClientId,_tmpTokenEndpoint,_tmpScope,_tmpRedirectUri,_tmpAuthorizationEndpoint,_tmpClientSecret,_tmpTokenType,_tmpAppClientSecret,_tmpTenantId,_tmpAppClientId,_tmpGoogleClientEmail,_tmpGooglePrivateKey,_tmpGooglePrivateKeyId,_tmpGoogleTokenUri,_tmpGoogleImpersonateEmail);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The flow may re-run the query, so the statement is only released once this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
