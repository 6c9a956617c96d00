/*
 * Stores and reads the user and the context header in the Room tables userTable and headerTable.
 * Writes go through the insertion, deletion and delete-all adapters built in the constructor.
 * CoroutinesRoom.execute runs each write inside an explicit transaction, so a throw rolls it back.
 * Suspend reads run one SELECT, map the first row to a User or Header, and return null when the
 * table is empty. LiveData reads rerun the same mapping whenever the invalidation tracker reports
 * a change to their table. User.Type and the Membership enums pass through the shared
 * userConverters field as integers in both directions.
 */
package ru.sylavan.app.data.datasource.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import ru.sylavan.app.domain.converters.UserConverters;
import ru.sylavan.app.domain.model.Header;
import ru.sylavan.app.domain.model.Membership;
import ru.sylavan.app.domain.model.User;

import unnamed.NullBindings;

public final class UserDao_Impl implements UserDao {
    /**
     * All adapters are built once per DAO from the same database and reused by every call, so
     * their compiled statements are shared across calls instead of being prepared each time.
     */
    public final HeaderDeleteAllAdapter headerDeleteAllAdapter;
    public final HeaderInsertionAdapter headerInsertionAdapter;
    /**
     * The same database serves the transactions, the cursor queries and the invalidation tracker
     * behind the two LiveData methods.
     */
    public final RoomDatabase database;
    public final UserDeleteAllAdapter userDeleteAllAdapter;
    public final UserDeletionAdapter userDeletionAdapter;
    public final UserInsertionAdapter userInsertionAdapter;
    /**
     * One converter instance serves both the inner insertion adapter and every read path. It turns
     * enums into integers on write and back into enums on read.
     */
    public final UserConverters userConverters = new UserConverters();

    /**
     * Binds a User into the 24 columns of userTable and flattens its Membership into the last four
     * columns. The class is inner so that bind can reach the enclosing userConverters.
     */
    public class UserInsertionAdapter extends EntityInsertionAdapter<User> {
        public UserInsertionAdapter(RoomDatabase database) {
            super(database);
        }

        @Override // androidx.room.SharedSQLiteStatement
        public String createQuery() {
            // The column order here fixes each bind position below. Adding or moving a column
            // means renumbering every later bindX call in bind to match.
            return "INSERT OR REPLACE INTO `userTable` (`id`,`firstName`,`lastName`,`email`,`newEmail`,`isEmailConfirmed`,`phone`,`birthdate`,`sex`,`isPersonalDataHandlingAllowed`,`isLoyaltyAdvertisementAllowed`,`isOtherAdvertisementAllowed`,`isRulesAccepted`,`refusePrintCheck`,`favoriteStoreId`,`uuid`,`userType`,`idmToken`,`emailReceipt`,`emailReceiptAvailable`,`type`,`status`,`cardNumber`,`displayCardNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }

        /**
         * Fills all 24 positions on every path. Positions 21 to 24 are set either from the
         * membership or by the call after the if.
         */
        @Override // androidx.room.EntityInsertionAdapter
        public void bind(SupportSQLiteStatement statement, User entity) {
            // Each nullable string is checked first, so a null becomes an SQL NULL through
            // bindNull instead of going to bindString.
            statement.bindLong(1, entity.getId());
            if (entity.getFirstName() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entity.getFirstName());
            }
            if (entity.getLastName() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entity.getLastName());
            }
            if (entity.getEmail() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entity.getEmail());
            }
            if (entity.getNewEmail() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, entity.getNewEmail());
            }
            // Booleans such as isEmailConfirmed here, the flags at 10 to 14 and those at 19 and 20
            // are stored as 1 for true and 0 for false. The read paths turn them back with != 0.
            statement.bindLong(6, entity.isEmailConfirmed() ? 1L : 0L);
            if (entity.getPhone() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, entity.getPhone());
            }
            if (entity.getBirthdate() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, entity.getBirthdate());
            }
            if (entity.getSex() == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, entity.getSex());
            }
            statement.bindLong(10, entity.isPersonalDataHandlingAllowed() ? 1L : 0L);
            statement.bindLong(11, entity.isLoyaltyAdvertisementAllowed() ? 1L : 0L);
            statement.bindLong(12, entity.isOtherAdvertisementAllowed() ? 1L : 0L);
            statement.bindLong(13, entity.isRulesAccepted() ? 1L : 0L);
            statement.bindLong(14, entity.getRefusePrintCheck() ? 1L : 0L);
            // id and favoriteStoreId are primitive longs bound with bindLong directly, so this
            // adapter never writes NULL into those two columns.
            statement.bindLong(15, entity.getFavoriteStoreId());
            if (entity.getUuid() == null) {
                statement.bindNull(16);
            } else {
                statement.bindString(16, entity.getUuid());
            }
            // Position 17 is the userType column, not the column named type. The user's type is
            // stored as the integer userConverters returns for it.
            statement.bindLong(17, UserDao_Impl.this.userConverters.toUserPrimitive(entity.getType()));
            if (entity.getIdmToken() == null) {
                statement.bindNull(18);
            } else {
                statement.bindString(18, entity.getIdmToken());
            }
            statement.bindLong(19, entity.getEmailReceipt() ? 1L : 0L);
            statement.bindLong(20, entity.getEmailReceiptAvailable() ? 1L : 0L);
            // Positions 21 to 24 hold the membership's type, status, cardNumber and
            // displayCardNumber, so a User with a membership fills them from its fields.
            Membership membership = entity.getMembership();
            if (membership != null) {
                // Type and status are stored as integers from userConverters. The read paths pass
                // them back through the matching fromMembership...Primitive methods.
                statement.bindLong(21, UserDao_Impl.this.userConverters.toMembershipTypePrimitive(membership.getType()));
                statement.bindLong(22, UserDao_Impl.this.userConverters.toMembershipStatusPrimitive(membership.getStatus()));
                if (membership.getCardNumber() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, membership.getCardNumber());
                }
                if (membership.getDisplayCardNumber() == null) {
                    statement.bindNull(24);
                    // Returning in both branches keeps the call after the if from touching
                    // positions 21 to 24 once the membership has bound them.
                    return;
                } else {
                    statement.bindString(24, membership.getDisplayCardNumber());
                    return;
                }
            }
            // no membership: its columns are handled together
            NullBindings.bindNulls(statement, 21, 22, 23, 24);
        }
    }

    /**
     * Every adapter is built eagerly from the given database. userConverters is already set by its
     * field initializer before this body runs, so the inner adapter can use it.
     */
    public UserDao_Impl(RoomDatabase database) {
        this.database = database;
        this.headerInsertionAdapter = new HeaderInsertionAdapter(database);
        this.userInsertionAdapter = new UserInsertionAdapter(database);
        this.userDeletionAdapter = new UserDeletionAdapter(database);
        this.headerDeleteAllAdapter = new HeaderDeleteAllAdapter(database);
        this.userDeleteAllAdapter = new UserDeleteAllAdapter(database);
    }

    /**
     * Reports no converters to be supplied from outside. The only converter used is the
     * userConverters instance created by this class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object delete(User user, Continuation<? super Unit> $completion) {
        // The true argument asks CoroutinesRoom to run the callable on the database's transaction
        // dispatcher rather than the caller's thread. The result reaches the coroutine through
        // $completion.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // If handle throws, setTransactionSuccessful is skipped, and endTransaction in
                // finally rolls the delete back.
                UserDao_Impl.this.database.beginTransaction();
                try {
                    // Removes at most the row whose id matches user. A missing id leaves the table
                    // unchanged and still commits.
                    UserDao_Impl.this.userDeletionAdapter.handle(user);
                    UserDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDao_Impl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction and released in finally
                // after endTransaction. It therefore returns to the adapter for reuse even when
                // execution throws.
                SupportSQLiteStatement _stmt = UserDao_Impl.this.userDeleteAllAdapter.acquire();
                UserDao_Impl.this.database.beginTransaction();
                try {
                    // Deletes every userTable row. headerTable is left untouched here, because
                    // only deleteAllContextHeader empties it.
                    _stmt.executeUpdateDelete();
                    UserDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDao_Impl.this.database.endTransaction();
                    UserDao_Impl.this.userDeleteAllAdapter.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllContextHeader(Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                // Uses the same acquire, transaction and release order as deleteAll, applied to
                // the headerTable statement. userTable rows are not affected.
                SupportSQLiteStatement _stmt = UserDao_Impl.this.headerDeleteAllAdapter.acquire();
                UserDao_Impl.this.database.beginTransaction();
                try {
                    // Removes every headerTable row. After this, both header readers return null
                    // until a new header is inserted.
                    _stmt.executeUpdateDelete();
                    UserDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDao_Impl.this.database.endTransaction();
                    UserDao_Impl.this.headerDeleteAllAdapter.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getUser(Continuation<? super User> $completion) {
        // The query object is acquired on the calling thread and released in the callable's
        // finally, so it is freed once per call whether the read succeeds or throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM userTable", 0);
        // The false argument makes this a plain read outside a transaction. The CancellationSignal
        // lets a cancelled coroutine interrupt the running query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<User>() {
            public User call() throws Exception {
                User _result;
                Cursor _cursor = DBUtil.query(UserDao_Impl.this.database, _statement, false);
                try {
                    // Column indices are looked up by name, and each lookup throws if userTable
                    // lacks that column. A schema change therefore fails here instead of silently
                    // reading a wrong column.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfNewEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "newEmail");
                    int _cursorIndexOfIsEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailConfirmed");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate");
                    int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    int _cursorIndexOfIsPersonalDataHandlingAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonalDataHandlingAllowed");
                    int _cursorIndexOfIsLoyaltyAdvertisementAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoyaltyAdvertisementAllowed");
                    int _cursorIndexOfIsOtherAdvertisementAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isOtherAdvertisementAllowed");
                    int _cursorIndexOfIsRulesAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRulesAccepted");
                    int _cursorIndexOfRefusePrintCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "refusePrintCheck");
                    int _cursorIndexOfFavoriteStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteStoreId");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    // Mind the naming: the userType column feeds User.Type, while the column named
                    // type feeds Membership.Type through _cursorIndexOfType2.
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
                    int _cursorIndexOfIdmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "idmToken");
                    int _cursorIndexOfEmailReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "emailReceipt");
                    int _cursorIndexOfEmailReceiptAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "emailReceiptAvailable");
                    int _cursorIndexOfType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    int _cursorIndexOfDisplayCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "displayCardNumber");
                    // Only the first row is read. An empty table yields null, and with two rows
                    // the second is ignored, so callers see at most one user.
                    if (_cursor.moveToFirst()) {
                        // id and favoriteStoreId are read with getLong, matching the bindLong
                        // calls on write, so 64-bit values round-trip intact.
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
                        String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
                        String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                        String _tmpNewEmail = _cursor.isNull(_cursorIndexOfNewEmail) ? null : _cursor.getString(_cursorIndexOfNewEmail);
                        // Integer columns become booleans by != 0. A stored 1 reads as true, a 0
                        // as false, and any other non-zero value also as true.
                        boolean _tmpIsEmailConfirmed = _cursor.getInt(_cursorIndexOfIsEmailConfirmed) != 0;
                        String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
                        String _tmpBirthdate = _cursor.isNull(_cursorIndexOfBirthdate) ? null : _cursor.getString(_cursorIndexOfBirthdate);
                        String _tmpSex = _cursor.isNull(_cursorIndexOfSex) ? null : _cursor.getString(_cursorIndexOfSex);
                        boolean _tmpIsPersonalDataHandlingAllowed = _cursor.getInt(_cursorIndexOfIsPersonalDataHandlingAllowed) != 0;
                        boolean _tmpIsLoyaltyAdvertisementAllowed = _cursor.getInt(_cursorIndexOfIsLoyaltyAdvertisementAllowed) != 0;
                        boolean _tmpIsOtherAdvertisementAllowed = _cursor.getInt(_cursorIndexOfIsOtherAdvertisementAllowed) != 0;
                        boolean _tmpIsRulesAccepted = _cursor.getInt(_cursorIndexOfIsRulesAccepted) != 0;
                        boolean _tmpRefusePrintCheck = _cursor.getInt(_cursorIndexOfRefusePrintCheck) != 0;
                        long _tmpFavoriteStoreId = _cursor.getLong(_cursorIndexOfFavoriteStoreId);
                        String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
                        // The stored integer goes back through fromUserPrimitive, the inverse of
                        // the toUserPrimitive call that filled position 17 on insert.
                        User.Type _tmpType = UserDao_Impl.this.userConverters.fromUserPrimitive(_cursor.getInt(_cursorIndexOfType));
                        String _tmpIdmToken = _cursor.isNull(_cursorIndexOfIdmToken) ? null : _cursor.getString(_cursorIndexOfIdmToken);
                        boolean _tmpEmailReceipt = _cursor.getInt(_cursorIndexOfEmailReceipt) != 0;
                        boolean _tmpEmailReceiptAvailable = _cursor.getInt(_cursorIndexOfEmailReceiptAvailable) != 0;
                        // Membership type and status come from the type and status columns through
                        // the from...Primitive converters, the inverses of the calls used for
                        // positions 21 and 22.
                        Membership.Type _tmpMembership_type = UserDao_Impl.this.userConverters.fromMembershipTypePrimitive(_cursor.getInt(_cursorIndexOfType2));
                        Membership.Status _tmpMembership_status = UserDao_Impl.this.userConverters.fromMembershipStatusPrimitive(_cursor.getInt(_cursorIndexOfStatus));
                        String _tmpMembership_cardNumber = _cursor.isNull(_cursorIndexOfCardNumber) ? null : _cursor.getString(_cursorIndexOfCardNumber);
                        String _tmpMembership_displayCardNumber = _cursor.isNull(_cursorIndexOfDisplayCardNumber) ? null : _cursor.getString(_cursorIndexOfDisplayCardNumber);
                        // A Membership is built from the four columns in every case, so a User
                        // saved with no membership still comes back with one.
                        Membership _tmpMembership = new Membership(_tmpMembership_type, _tmpMembership_status, _tmpMembership_cardNumber, _tmpMembership_displayCardNumber);
                        // Arguments follow the User constructor order, which differs from the
                        // column order. The Membership comes before idmToken here, while its
                        // columns are last in the table.
                        _result = new User(_tmpId, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpNewEmail, _tmpIsEmailConfirmed, _tmpPhone, _tmpBirthdate, _tmpSex, _tmpIsPersonalDataHandlingAllowed, _tmpIsLoyaltyAdvertisementAllowed, _tmpIsOtherAdvertisementAllowed, _tmpIsRulesAccepted, _tmpRefusePrintCheck, _tmpFavoriteStoreId, _tmpUuid, _tmpType, _tmpMembership, _tmpIdmToken, _tmpEmailReceipt, _tmpEmailReceiptAvailable);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released, and both steps run even
                    // if mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getUserContextHeader(Continuation<? super Header> $completion) {
        // Follows the same shape as getUser for headerTable: acquire the query, read the first row
        // on Room's executor, and release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM headerTable", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Header>() {
            public Header call() throws Exception {
                Header _result;
                Cursor _cursor = DBUtil.query(UserDao_Impl.this.database, _statement, false);
                try {
                    int _cursorIndexOfContextType = CursorUtil.getColumnIndexOrThrow(_cursor, "contextType");
                    int _cursorIndexOfSavedStore = CursorUtil.getColumnIndexOrThrow(_cursor, "savedStore");
                    int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAddress");
                    int _cursorIndexOfUnreadMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMsgCount");
                    // An empty headerTable gives null. Otherwise only the first row is mapped,
                    // with savedStore and fullAddress left null when their columns are NULL.
                    if (_cursor.moveToFirst()) {
                        int _tmpContextType = _cursor.getInt(_cursorIndexOfContextType);
                        String _tmpSavedStore = _cursor.isNull(_cursorIndexOfSavedStore) ? null : _cursor.getString(_cursorIndexOfSavedStore);
                        String _tmpFullAddress = _cursor.isNull(_cursorIndexOfFullAddress) ? null : _cursor.getString(_cursorIndexOfFullAddress);
                        int _tmpUnreadMsgCount = _cursor.getInt(_cursorIndexOfUnreadMsgCount);
                        // Header takes its values in the order contextType, savedStore,
                        // fullAddress, unreadMsgCount, the same order HeaderInsertionAdapter binds
                        // them.
                        _result = new Header(_tmpContextType, _tmpSavedStore, _tmpFullAddress, _tmpUnreadMsgCount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public LiveData<Header> getUserContextHeaderLiveData() {
        // The query is acquired once and held by the callable for as long as the LiveData lives,
        // because call runs again on every invalidation.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM headerTable", 0);
        // Passing headerTable makes the tracker rerun call and post a new value each time that
        // table changes, for example after insertUserContextHeader or deleteAllContextHeader.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"headerTable"}, new Callable<Header>() {
            // Release happens here rather than in call's finally because call reuses the same
            // query object on every rerun.
            public void finalize() {
                _statement.release();
            }

            public Header call() throws Exception {
                Header _result;
                // Each rerun opens a new cursor on the held query, so observers see the table's
                // current contents.
                Cursor _cursor = DBUtil.query(UserDao_Impl.this.database, _statement, false);
                try {
                    int _cursorIndexOfContextType = CursorUtil.getColumnIndexOrThrow(_cursor, "contextType");
                    int _cursorIndexOfSavedStore = CursorUtil.getColumnIndexOrThrow(_cursor, "savedStore");
                    int _cursorIndexOfFullAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fullAddress");
                    int _cursorIndexOfUnreadMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadMsgCount");
                    // Follows the same first-row rule as getUserContextHeader, so an emptied table
                    // posts null to observers.
                    if (_cursor.moveToFirst()) {
                        int _tmpContextType = _cursor.getInt(_cursorIndexOfContextType);
                        String _tmpSavedStore = _cursor.isNull(_cursorIndexOfSavedStore) ? null : _cursor.getString(_cursorIndexOfSavedStore);
                        String _tmpFullAddress = _cursor.isNull(_cursorIndexOfFullAddress) ? null : _cursor.getString(_cursorIndexOfFullAddress);
                        int _tmpUnreadMsgCount = _cursor.getInt(_cursorIndexOfUnreadMsgCount);
                        _result = new Header(_tmpContextType, _tmpSavedStore, _tmpFullAddress, _tmpUnreadMsgCount);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run. The query stays open for the next
                    // invalidation.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public LiveData<User> getUserLiveData() {
        // This query is held for the LiveData's lifetime like the header query, and released only
        // through finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM userTable", 0);
        // Observers receive a fresh User each time userTable changes, or null once deleteAll has
        // emptied the table.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"userTable"}, new Callable<User>() {
            public void finalize() {
                _statement.release();
            }

            public User call() throws Exception {
                User _result;
                Cursor _cursor = DBUtil.query(UserDao_Impl.this.database, _statement, false);
                try {
                    // Indices are looked up again on every rerun, since each invalidation opens a
                    // new cursor.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
                    int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
                    int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    int _cursorIndexOfNewEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "newEmail");
                    int _cursorIndexOfIsEmailConfirmed = CursorUtil.getColumnIndexOrThrow(_cursor, "isEmailConfirmed");
                    int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
                    int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate");
                    int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
                    int _cursorIndexOfIsPersonalDataHandlingAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonalDataHandlingAllowed");
                    int _cursorIndexOfIsLoyaltyAdvertisementAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isLoyaltyAdvertisementAllowed");
                    int _cursorIndexOfIsOtherAdvertisementAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isOtherAdvertisementAllowed");
                    int _cursorIndexOfIsRulesAccepted = CursorUtil.getColumnIndexOrThrow(_cursor, "isRulesAccepted");
                    int _cursorIndexOfRefusePrintCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "refusePrintCheck");
                    int _cursorIndexOfFavoriteStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteStoreId");
                    int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
                    int _cursorIndexOfIdmToken = CursorUtil.getColumnIndexOrThrow(_cursor, "idmToken");
                    int _cursorIndexOfEmailReceipt = CursorUtil.getColumnIndexOrThrow(_cursor, "emailReceipt");
                    int _cursorIndexOfEmailReceiptAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "emailReceiptAvailable");
                    int _cursorIndexOfType2 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
                    int _cursorIndexOfDisplayCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "displayCardNumber");
                    // Applies the same mapping as getUser: first row only, null when userTable is
                    // empty, and a Membership built from its columns in every case.
                    if (_cursor.moveToFirst()) {
                        long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        String _tmpFirstName = _cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName);
                        String _tmpLastName = _cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName);
                        String _tmpEmail = _cursor.isNull(_cursorIndexOfEmail) ? null : _cursor.getString(_cursorIndexOfEmail);
                        String _tmpNewEmail = _cursor.isNull(_cursorIndexOfNewEmail) ? null : _cursor.getString(_cursorIndexOfNewEmail);
                        boolean _tmpIsEmailConfirmed = _cursor.getInt(_cursorIndexOfIsEmailConfirmed) != 0;
                        String _tmpPhone = _cursor.isNull(_cursorIndexOfPhone) ? null : _cursor.getString(_cursorIndexOfPhone);
                        String _tmpBirthdate = _cursor.isNull(_cursorIndexOfBirthdate) ? null : _cursor.getString(_cursorIndexOfBirthdate);
                        String _tmpSex = _cursor.isNull(_cursorIndexOfSex) ? null : _cursor.getString(_cursorIndexOfSex);
                        boolean _tmpIsPersonalDataHandlingAllowed = _cursor.getInt(_cursorIndexOfIsPersonalDataHandlingAllowed) != 0;
                        boolean _tmpIsLoyaltyAdvertisementAllowed = _cursor.getInt(_cursorIndexOfIsLoyaltyAdvertisementAllowed) != 0;
                        boolean _tmpIsOtherAdvertisementAllowed = _cursor.getInt(_cursorIndexOfIsOtherAdvertisementAllowed) != 0;
                        boolean _tmpIsRulesAccepted = _cursor.getInt(_cursorIndexOfIsRulesAccepted) != 0;
                        boolean _tmpRefusePrintCheck = _cursor.getInt(_cursorIndexOfRefusePrintCheck) != 0;
                        long _tmpFavoriteStoreId = _cursor.getLong(_cursorIndexOfFavoriteStoreId);
                        String _tmpUuid = _cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid);
                        User.Type _tmpType = UserDao_Impl.this.userConverters.fromUserPrimitive(_cursor.getInt(_cursorIndexOfType));
                        String _tmpIdmToken = _cursor.isNull(_cursorIndexOfIdmToken) ? null : _cursor.getString(_cursorIndexOfIdmToken);
                        boolean _tmpEmailReceipt = _cursor.getInt(_cursorIndexOfEmailReceipt) != 0;
                        boolean _tmpEmailReceiptAvailable = _cursor.getInt(_cursorIndexOfEmailReceiptAvailable) != 0;
                        Membership.Type _tmpMembership_type = UserDao_Impl.this.userConverters.fromMembershipTypePrimitive(_cursor.getInt(_cursorIndexOfType2));
                        Membership.Status _tmpMembership_status = UserDao_Impl.this.userConverters.fromMembershipStatusPrimitive(_cursor.getInt(_cursorIndexOfStatus));
                        String _tmpMembership_cardNumber = _cursor.isNull(_cursorIndexOfCardNumber) ? null : _cursor.getString(_cursorIndexOfCardNumber);
                        String _tmpMembership_displayCardNumber = _cursor.isNull(_cursorIndexOfDisplayCardNumber) ? null : _cursor.getString(_cursorIndexOfDisplayCardNumber);
                        Membership _tmpMembership = new Membership(_tmpMembership_type, _tmpMembership_status, _tmpMembership_cardNumber, _tmpMembership_displayCardNumber);
                        _result = new User(_tmpId, _tmpFirstName, _tmpLastName, _tmpEmail, _tmpNewEmail, _tmpIsEmailConfirmed, _tmpPhone, _tmpBirthdate, _tmpSex, _tmpIsPersonalDataHandlingAllowed, _tmpIsLoyaltyAdvertisementAllowed, _tmpIsOtherAdvertisementAllowed, _tmpIsRulesAccepted, _tmpRefusePrintCheck, _tmpFavoriteStoreId, _tmpUuid, _tmpType, _tmpMembership, _tmpIdmToken, _tmpEmailReceipt, _tmpEmailReceiptAvailable);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The shared query is kept for later
                    // reruns.
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Object insert(User user, Continuation<? super Unit> $completion) {
        // Runs on the transaction dispatcher like delete. Because the adapter uses INSERT OR
        // REPLACE, saving a user that conflicts on a unique key replaces the stored row instead of
        // failing.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                UserDao_Impl.this.database.beginTransaction();
                try {
                    // If binding or insertion throws, the transaction is never marked successful,
                    // and endTransaction discards the write.
                    UserDao_Impl.this.userInsertionAdapter.insert(user);
                    UserDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDao_Impl.this.database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertUserContextHeader(Header contextHeader, Continuation<? super Unit> $completion) {
        // Writes the header through HeaderInsertionAdapter, replacing any conflicting headerTable
        // row. The header LiveData then reports the change to its observers.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            public Unit call() throws Exception {
                UserDao_Impl.this.database.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is never reached, so
                    // endTransaction rolls the write back.
                    UserDao_Impl.this.headerInsertionAdapter.insert(contextHeader);
                    UserDao_Impl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    UserDao_Impl.this.database.endTransaction();
                }
            }
        }, $completion);
    }
}
