/*
 * Maps ChatMessageEntity objects to rows of the CHAT_MESSAGE_ENTITY SQLite table and back for
 * greenDAO's AbstractDao, which drives inserts, updates and queries through the hooks defined
 * here. Column order is the shared contract: the Properties ordinals, the column list in
 * createTable, the 1-based bind positions in both bindValues methods and the cursor offsets in
 * both readEntity methods all follow the same 23-slot sequence. Adding or moving a field therefore
 * means changing every one of them together. The Long kid is the key; it is stored in "_id" and
 * filled in from the row id after an insert.
 */
package com.valdaren.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdaren.database.entity.ChatMessageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAT_MESSAGE_ENTITY".
*/
public class ChatMessageEntityDao extends AbstractDao<ChatMessageEntity, Long> {

    /**
     * Table name for this DAO; it must match the quoted name in createTable and dropTable, which
     * spell it out instead of using this constant.
     */
    public static final String TABLENAME = "CHAT_MESSAGE_ENTITY";

    /**
     * Properties of entity ChatMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column position, which equals the cursor offset
         * used in readEntity and is one less than its bind position in bindValues. Kid is the only
         * property marked as primary key, and it maps to "_id", while every other property maps to
         * an upper-case column name.
         */
        public final static Property Kid = new Property(0, Long.class, "kid", true, "_id");
        public final static Property Attach = new Property(1, String.class, "attach", false, "ATTACH");
        public final static Property Body = new Property(2, String.class, "body", false, "BODY");
        public final static Property CreateDate = new Property(3, String.class, "createDate", false, "CREATE_DATE");
        /**
         * Properties typed with primitive long.class or int.class (here and at DelFlag, EventType,
         * LastUpdateUserId, NeedOrderId, ServiceOrderId and UserId) correspond to the NOT NULL
         * INTEGER columns, so they are always bound and are read without a null check.
         */
        public final static Property CreateUserId = new Property(4, long.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property DelFlag = new Property(5, int.class, "delFlag", false, "DEL_FLAG");
        public final static Property EventType = new Property(6, int.class, "eventType", false, "EVENT_TYPE");
        public final static Property Ext = new Property(7, String.class, "ext", false, "EXT");
        public final static Property FromAccount = new Property(8, String.class, "fromAccount", false, "FROM_ACCOUNT");
        public final static Property FromClientIp = new Property(9, String.class, "fromClientIp", false, "FROM_CLIENT_IP");
        public final static Property FromClientPort = new Property(10, String.class, "fromClientPort", false, "FROM_CLIENT_PORT");
        public final static Property FromClientType = new Property(11, String.class, "fromClientType", false, "FROM_CLIENT_TYPE");
        public final static Property FromDeviceId = new Property(12, String.class, "fromDeviceId", false, "FROM_DEVICE_ID");
        public final static Property FromNick = new Property(13, String.class, "fromNick", false, "FROM_NICK");
        public final static Property LastUpdateDate = new Property(14, String.class, "lastUpdateDate", false, "LAST_UPDATE_DATE");
        public final static Property LastUpdateUserId = new Property(15, long.class, "lastUpdateUserId", false, "LAST_UPDATE_USER_ID");
        public final static Property MsgTimestamp = new Property(16, String.class, "msgTimestamp", false, "MSG_TIMESTAMP");
        public final static Property MsgType = new Property(17, String.class, "msgType", false, "MSG_TYPE");
        public final static Property MsgidClient = new Property(18, String.class, "msgidClient", false, "MSGID_CLIENT");
        public final static Property NeedOrderId = new Property(19, long.class, "needOrderId", false, "NEED_ORDER_ID");
        public final static Property ServiceOrderId = new Property(20, long.class, "serviceOrderId", false, "SERVICE_ORDER_ID");
        public final static Property UserId = new Property(21, long.class, "userId", false, "USER_ID");
        public final static Property ToAccount = new Property(22, String.class, "toAccount", false, "TO_ACCOUNT");
    }


    /**
     * Builds the DAO from a config alone, without a session.
     */
    public ChatMessageEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used by DaoSession, which passes its own cloned config and itself.
     */
    public ChatMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS
        // "CHAT_MESSAGE_ENTITY" and does nothing when the table is present; with false, it fails
        // if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is declared INTEGER PRIMARY KEY, which SQLite treats as the row id, so an insert
        // with no key bound gets an id assigned automatically. TEXT columns allow NULL and INTEGER
        // columns are NOT NULL, matching the nullable String and primitive number fields.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: kid
                "\"ATTACH\" TEXT," + // 1: attach
                "\"BODY\" TEXT," + // 2: body
                "\"CREATE_DATE\" TEXT," + // 3: createDate
                "\"CREATE_USER_ID\" INTEGER NOT NULL ," + // 4: createUserId
                "\"DEL_FLAG\" INTEGER NOT NULL ," + // 5: delFlag
                "\"EVENT_TYPE\" INTEGER NOT NULL ," + // 6: eventType
                "\"EXT\" TEXT," + // 7: ext
                "\"FROM_ACCOUNT\" TEXT," + // 8: fromAccount
                "\"FROM_CLIENT_IP\" TEXT," + // 9: fromClientIp
                "\"FROM_CLIENT_PORT\" TEXT," + // 10: fromClientPort
                "\"FROM_CLIENT_TYPE\" TEXT," + // 11: fromClientType
                "\"FROM_DEVICE_ID\" TEXT," + // 12: fromDeviceId
                "\"FROM_NICK\" TEXT," + // 13: fromNick
                "\"LAST_UPDATE_DATE\" TEXT," + // 14: lastUpdateDate
                "\"LAST_UPDATE_USER_ID\" INTEGER NOT NULL ," + // 15: lastUpdateUserId
                "\"MSG_TIMESTAMP\" TEXT," + // 16: msgTimestamp
                "\"MSG_TYPE\" TEXT," + // 17: msgType
                "\"MSGID_CLIENT\" TEXT," + // 18: msgidClient
                "\"NEED_ORDER_ID\" INTEGER NOT NULL ," + // 19: needOrderId
                "\"SERVICE_ORDER_ID\" INTEGER NOT NULL ," + // 20: serviceOrderId
                "\"USER_ID\" INTEGER NOT NULL ," + // 21: userId
                "\"TO_ACCOUNT\" TEXT);"); // 22: toAccount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true yields DROP TABLE IF EXISTS "CHAT_MESSAGE_ENTITY", which
        // succeeds when the table is absent; false makes dropping a missing table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Writes the entity's fields into a compiled statement through greenDAO's Database
     * abstraction. Bind positions start at 1, so the property with ordinal n goes to position n +
     * 1; for example, body (ordinal 2) is bound at position 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageEntity entity) {
        // Resets every parameter to NULL first. Nullable fields below are only bound when
        // non-null, so without this a skipped field would keep whatever value an earlier bind on
        // the same statement left there.
        stmt.clearBindings();
 
        // A null kid leaves position 1 as NULL, so the insert lets SQLite pick the row id; a kid
        // that is set is written as the id.
        Long kid = entity.getKid();
        if (kid != null) {
            stmt.bindLong(1, kid);
        }
 
        String attach = entity.getAttach();
        if (attach != null) {
            stmt.bindString(2, attach);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(3, body);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(4, createDate);
        }
        // These three are bound unconditionally because their columns are NOT NULL and their
        // properties use primitive types.
        stmt.bindLong(5, entity.getCreateUserId());
        stmt.bindLong(6, entity.getDelFlag());
        stmt.bindLong(7, entity.getEventType());
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(8, ext);
        }
 
        String fromAccount = entity.getFromAccount();
        if (fromAccount != null) {
            stmt.bindString(9, fromAccount);
        }
 
        String fromClientIp = entity.getFromClientIp();
        if (fromClientIp != null) {
            stmt.bindString(10, fromClientIp);
        }
 
        String fromClientPort = entity.getFromClientPort();
        if (fromClientPort != null) {
            stmt.bindString(11, fromClientPort);
        }
 
        String fromClientType = entity.getFromClientType();
        if (fromClientType != null) {
            stmt.bindString(12, fromClientType);
        }
 
        String fromDeviceId = entity.getFromDeviceId();
        if (fromDeviceId != null) {
            stmt.bindString(13, fromDeviceId);
        }
 
        String fromNick = entity.getFromNick();
        if (fromNick != null) {
            stmt.bindString(14, fromNick);
        }
 
        String lastUpdateDate = entity.getLastUpdateDate();
        if (lastUpdateDate != null) {
            stmt.bindString(15, lastUpdateDate);
        }
        stmt.bindLong(16, entity.getLastUpdateUserId());
 
        String msgTimestamp = entity.getMsgTimestamp();
        if (msgTimestamp != null) {
            stmt.bindString(17, msgTimestamp);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(18, msgType);
        }
 
        String msgidClient = entity.getMsgidClient();
        if (msgidClient != null) {
            stmt.bindString(19, msgidClient);
        }
        // The remaining NOT NULL columns are likewise bound without a null check, at positions 20
        // to 22.
        stmt.bindLong(20, entity.getNeedOrderId());
        stmt.bindLong(21, entity.getServiceOrderId());
        stmt.bindLong(22, entity.getUserId());
 
        // toAccount is the last column, so its position 23 equals the column count; a new field
        // would go after it in both bindValues methods, the table definition and both readEntity
        // methods.
        String toAccount = entity.getToAccount();
        if (toAccount != null) {
            stmt.bindString(23, toAccount);
        }
    }

    /**
     * Same mapping for Android's own SQLiteStatement. The two overloads must stay identical in
     * order and positions, or stored rows would differ depending on which statement type the base
     * class uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageEntity entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must end up as
        // NULL.
        stmt.clearBindings();
 
        Long kid = entity.getKid();
        if (kid != null) {
            stmt.bindLong(1, kid);
        }
 
        String attach = entity.getAttach();
        if (attach != null) {
            stmt.bindString(2, attach);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(3, body);
        }
 
        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(4, createDate);
        }
        stmt.bindLong(5, entity.getCreateUserId());
        stmt.bindLong(6, entity.getDelFlag());
        stmt.bindLong(7, entity.getEventType());
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(8, ext);
        }
 
        String fromAccount = entity.getFromAccount();
        if (fromAccount != null) {
            stmt.bindString(9, fromAccount);
        }
 
        String fromClientIp = entity.getFromClientIp();
        if (fromClientIp != null) {
            stmt.bindString(10, fromClientIp);
        }
 
        String fromClientPort = entity.getFromClientPort();
        if (fromClientPort != null) {
            stmt.bindString(11, fromClientPort);
        }
 
        String fromClientType = entity.getFromClientType();
        if (fromClientType != null) {
            stmt.bindString(12, fromClientType);
        }
 
        String fromDeviceId = entity.getFromDeviceId();
        if (fromDeviceId != null) {
            stmt.bindString(13, fromDeviceId);
        }
 
        String fromNick = entity.getFromNick();
        if (fromNick != null) {
            stmt.bindString(14, fromNick);
        }
 
        String lastUpdateDate = entity.getLastUpdateDate();
        if (lastUpdateDate != null) {
            stmt.bindString(15, lastUpdateDate);
        }
        stmt.bindLong(16, entity.getLastUpdateUserId());
 
        String msgTimestamp = entity.getMsgTimestamp();
        if (msgTimestamp != null) {
            stmt.bindString(17, msgTimestamp);
        }
 
        String msgType = entity.getMsgType();
        if (msgType != null) {
            stmt.bindString(18, msgType);
        }
 
        String msgidClient = entity.getMsgidClient();
        if (msgidClient != null) {
            stmt.bindString(19, msgidClient);
        }
        stmt.bindLong(20, entity.getNeedOrderId());
        stmt.bindLong(21, entity.getServiceOrderId());
        stmt.bindLong(22, entity.getUserId());
 
        String toAccount = entity.getToAccount();
        if (toAccount != null) {
            stmt.bindString(23, toAccount);
        }
    }

    /**
     * Reads only the key column at offset + 0; a NULL there gives null rather than 0, since kid is
     * a nullable Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatMessageEntity readEntity(Cursor cursor, int offset) {
        // Constructs a new entity from columns offset through offset + 22, passing arguments in
        // the constructor's parameter order, which must match the column order. The offset lets
        // the entity start partway through a row; with offset 5, kid is read from column 5 and
        // toAccount from column 27. String and key columns are checked with isNull so that NULL
        // becomes null, while the NOT NULL integer columns are read directly.
        ChatMessageEntity entity = new ChatMessageEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // kid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // attach
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // body
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createDate
            cursor.getLong(offset + 4), // createUserId
            cursor.getInt(offset + 5), // delFlag
            cursor.getInt(offset + 6), // eventType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ext
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fromAccount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fromClientIp
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // fromClientPort
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // fromClientType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // fromDeviceId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // fromNick
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lastUpdateDate
            cursor.getLong(offset + 15), // lastUpdateUserId
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // msgTimestamp
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // msgType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // msgidClient
            cursor.getLong(offset + 19), // needOrderId
            cursor.getLong(offset + 20), // serviceOrderId
            cursor.getLong(offset + 21), // userId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22) // toAccount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatMessageEntity entity, int offset) {
        // Refreshes an existing instance in place using the same offsets as the other readEntity,
        // so the two must be changed together. Every field is overwritten, including kid.
        entity.setKid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAttach(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBody(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateUserId(cursor.getLong(offset + 4));
        entity.setDelFlag(cursor.getInt(offset + 5));
        entity.setEventType(cursor.getInt(offset + 6));
        entity.setExt(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setFromAccount(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFromClientIp(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFromClientPort(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setFromClientType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setFromDeviceId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setFromNick(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLastUpdateDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLastUpdateUserId(cursor.getLong(offset + 15));
        entity.setMsgTimestamp(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setMsgType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMsgidClient(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNeedOrderId(cursor.getLong(offset + 19));
        entity.setServiceOrderId(cursor.getLong(offset + 20));
        entity.setUserId(cursor.getLong(offset + 21));
        entity.setToAccount(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatMessageEntity entity, long rowId) {
        // After an insert, the row id that SQLite assigned is stored as the kid, giving the entity
        // a key for later updates, deletes or refreshes; the same value is returned as the key.
        entity.setKid(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatMessageEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getKid();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ChatMessageEntity entity) {
        // True once kid has been set, either by the caller or by updateKeyAfterInsert; unlike
        // getKey, this expects a non-null entity.
        return entity.getKid() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update operations for this entity type.
        return true;
    }
    
}
