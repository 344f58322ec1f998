/*
 * Maps UserInfo objects to rows of the SQLite table USER_INFO through greenDAO, which calls these
 * overrides when it inserts, updates, loads and identifies entities. createTable and dropTable
 * manage the schema. The two bindValues methods copy an entity's 32 fields into statement
 * parameters for writes, and readKey and both readEntity methods copy cursor columns back into
 * objects. updateKeyAfterInsert, getKey and hasKey tie each entity to its local row id. Column
 * position is the shared contract: the Properties ordinals, the CREATE TABLE column order, the
 * bind parameter indexes (ordinal plus one) and the cursor offsets (offset plus ordinal) must all
 * agree, so adding or reordering a field means editing every one of them.
 */
package com.valdaren.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valdaren.database.entity.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "USER_INFO".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Table name used by greenDAO; the SQL in createTable and dropTable spells the same name
     * literally, so renaming it means changing those strings too.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, mapping localid to the _id
         * column. The first number of each Property is its position: readEntity reads it at offset
         * plus that number, and bindValues binds it at that number plus one. For example, CityCode
         * has ordinal 3, so it is bound as parameter 4 and read from offset + 3.
         */
        public final static Property Localid = new Property(0, Long.class, "localid", true, "_id");
        public final static Property ActivityChannelCode = new Property(1, String.class, "activityChannelCode", false, "ACTIVITY_CHANNEL_CODE");
        public final static Property AppChannel = new Property(2, String.class, "appChannel", false, "APP_CHANNEL");
        public final static Property CityCode = new Property(3, String.class, "cityCode", false, "CITY_CODE");
        public final static Property Constellation = new Property(4, String.class, "constellation", false, "CONSTELLATION");
        public final static Property CreateDate = new Property(5, String.class, "createDate", false, "CREATE_DATE");
        public final static Property CreateUserId = new Property(6, String.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property DelFlag = new Property(7, Integer.class, "delFlag", false, "DEL_FLAG");
        public final static Property Hometown = new Property(8, String.class, "hometown", false, "HOMETOWN");
        public final static Property IdCard = new Property(9, String.class, "idCard", false, "ID_CARD");
        /**
         * KID is the column covered by the unique index built in createTable, so two rows cannot
         * share the same non-null KID value; SQLite still allows any number of rows where it is
         * NULL.
         */
        public final static Property Kid = new Property(10, Long.class, "kid", false, "KID");
        public final static Property LivingPlace = new Property(11, String.class, "livingPlace", false, "LIVING_PLACE");
        public final static Property MyInviteCode = new Property(12, String.class, "myInviteCode", false, "MY_INVITE_CODE");
        public final static Property RegistrationId = new Property(13, String.class, "registrationId", false, "REGISTRATION_ID");
        public final static Property UserAge = new Property(14, Integer.class, "userAge", false, "USER_AGE");
        public final static Property UserBgImg = new Property(15, String.class, "userBgImg", false, "USER_BG_IMG");
        public final static Property UserBirthday = new Property(16, String.class, "userBirthday", false, "USER_BIRTHDAY");
        public final static Property UserDesc = new Property(17, String.class, "userDesc", false, "USER_DESC");
        public final static Property UserExt = new Property(18, String.class, "userExt", false, "USER_EXT");
        public final static Property UserGenders = new Property(19, Integer.class, "userGenders", false, "USER_GENDERS");
        /**
         * userId is an ordinary nullable column with no index; the row identity used by getKey and
         * hasKey is localid, not this field.
         */
        public final static Property UserId = new Property(20, Long.class, "userId", false, "USER_ID");
        public final static Property UserImg = new Property(21, String.class, "userImg", false, "USER_IMG");
        public final static Property UserName = new Property(22, String.class, "userName", false, "USER_NAME");
        public final static Property UserNickName = new Property(23, String.class, "userNickName", false, "USER_NICK_NAME");
        public final static Property UserPhone = new Property(24, String.class, "userPhone", false, "USER_PHONE");
        public final static Property UserQr = new Property(25, String.class, "userQr", false, "USER_QR");
        public final static Property UserRole = new Property(26, String.class, "userRole", false, "USER_ROLE");
        public final static Property UserRoleTitle = new Property(27, String.class, "userRoleTitle", false, "USER_ROLE_TITLE");
        public final static Property UserSignature = new Property(28, String.class, "userSignature", false, "USER_SIGNATURE");
        public final static Property UserStatus = new Property(29, Integer.class, "userStatus", false, "USER_STATUS");
        public final static Property VestFlag = new Property(30, Integer.class, "vestFlag", false, "VEST_FLAG");
        public final static Property TouristFlag = new Property(31, Integer.class, "touristFlag", false, "TOURIST_FLAG");
    }

    /**
     * Session handed to each entity in attachEntity; it stays null when the one-argument
     * constructor is used, so entities attached by such a DAO receive a null session.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session; the DaoConfig supplies the table and property metadata
     * that AbstractDao works from.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao and also keeps it in this class, because attachEntity
     * needs it to link loaded or inserted entities back to this session.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the same IF NOT EXISTS prefix is reused for the index below.
        // So createTable(db, true) on an existing schema changes nothing, while createTable(db,
        // false) fails if the table or the index is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so an
        // insert that leaves it NULL gets a new id from SQLite that is never reused from deleted
        // rows. Integer and Long fields become INTEGER and strings become TEXT. No column has a
        // NOT NULL constraint, which matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: localid
                "\"ACTIVITY_CHANNEL_CODE\" TEXT," + // 1: activityChannelCode
                "\"APP_CHANNEL\" TEXT," + // 2: appChannel
                "\"CITY_CODE\" TEXT," + // 3: cityCode
                "\"CONSTELLATION\" TEXT," + // 4: constellation
                "\"CREATE_DATE\" TEXT," + // 5: createDate
                "\"CREATE_USER_ID\" TEXT," + // 6: createUserId
                "\"DEL_FLAG\" INTEGER," + // 7: delFlag
                "\"HOMETOWN\" TEXT," + // 8: hometown
                "\"ID_CARD\" TEXT," + // 9: idCard
                "\"KID\" INTEGER," + // 10: kid
                "\"LIVING_PLACE\" TEXT," + // 11: livingPlace
                "\"MY_INVITE_CODE\" TEXT," + // 12: myInviteCode
                "\"REGISTRATION_ID\" TEXT," + // 13: registrationId
                "\"USER_AGE\" INTEGER," + // 14: userAge
                "\"USER_BG_IMG\" TEXT," + // 15: userBgImg
                "\"USER_BIRTHDAY\" TEXT," + // 16: userBirthday
                "\"USER_DESC\" TEXT," + // 17: userDesc
                "\"USER_EXT\" TEXT," + // 18: userExt
                "\"USER_GENDERS\" INTEGER," + // 19: userGenders
                "\"USER_ID\" INTEGER," + // 20: userId
                "\"USER_IMG\" TEXT," + // 21: userImg
                "\"USER_NAME\" TEXT," + // 22: userName
                "\"USER_NICK_NAME\" TEXT," + // 23: userNickName
                "\"USER_PHONE\" TEXT," + // 24: userPhone
                "\"USER_QR\" TEXT," + // 25: userQr
                "\"USER_ROLE\" TEXT," + // 26: userRole
                "\"USER_ROLE_TITLE\" TEXT," + // 27: userRoleTitle
                "\"USER_SIGNATURE\" TEXT," + // 28: userSignature
                "\"USER_STATUS\" INTEGER," + // 29: userStatus
                "\"VEST_FLAG\" INTEGER," + // 30: vestFlag
                "\"TOURIST_FLAG\" INTEGER);"); // 31: touristFlag
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_USER_INFO_KID ON \"USER_INFO\"" +
                " (\"KID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail.
        // SQLite removes IDX_USER_INFO_KID together with its table, so no separate index drop is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO statement for an insert or update: parameter n receives the property with
     * ordinal n - 1, in the CREATE TABLE column order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing first matters because a statement can be reused across entities. A field that
        // is null now is skipped below and would otherwise keep the value bound for the previous
        // entity; a cleared parameter is written as SQL NULL instead.
        stmt.clearBindings();
 
        // A null localid leaves parameter 1 unbound, so the insert supplies NULL for _id and
        // SQLite assigns the next id, which updateKeyAfterInsert then copies back into the entity.
        Long localid = entity.getLocalid();
        if (localid != null) {
            stmt.bindLong(1, localid);
        }

        String activityChannelCode = entity.getActivityChannelCode();
        if (activityChannelCode != null) {
            stmt.bindString(2, activityChannelCode);
        }

        String appChannel = entity.getAppChannel();
        if (appChannel != null) {
            stmt.bindString(3, appChannel);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(4, cityCode);
        }

        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(5, constellation);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }

        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(7, createUserId);
        }

        // Integer fields such as delFlag are unboxed and widened to long for bindLong; readEntity
        // reads them back with getInt, so values stay within int range on both sides.
        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(8, delFlag);
        }

        String hometown = entity.getHometown();
        if (hometown != null) {
            stmt.bindString(9, hometown);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(10, idCard);
        }

        // kid is bound like any other nullable Long, but a value already stored in another row
        // makes the write fail on the unique KID index.
        Long kid = entity.getKid();
        if (kid != null) {
            stmt.bindLong(11, kid);
        }

        String livingPlace = entity.getLivingPlace();
        if (livingPlace != null) {
            stmt.bindString(12, livingPlace);
        }

        String myInviteCode = entity.getMyInviteCode();
        if (myInviteCode != null) {
            stmt.bindString(13, myInviteCode);
        }

        String registrationId = entity.getRegistrationId();
        if (registrationId != null) {
            stmt.bindString(14, registrationId);
        }

        Integer userAge = entity.getUserAge();
        if (userAge != null) {
            stmt.bindLong(15, userAge);
        }

        String userBgImg = entity.getUserBgImg();
        if (userBgImg != null) {
            stmt.bindString(16, userBgImg);
        }

        String userBirthday = entity.getUserBirthday();
        if (userBirthday != null) {
            stmt.bindString(17, userBirthday);
        }

        String userDesc = entity.getUserDesc();
        if (userDesc != null) {
            stmt.bindString(18, userDesc);
        }

        String userExt = entity.getUserExt();
        if (userExt != null) {
            stmt.bindString(19, userExt);
        }

        Integer userGenders = entity.getUserGenders();
        if (userGenders != null) {
            stmt.bindLong(20, userGenders);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(21, userId);
        }

        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(22, userImg);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(23, userName);
        }

        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(24, userNickName);
        }

        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(25, userPhone);
        }

        String userQr = entity.getUserQr();
        if (userQr != null) {
            stmt.bindString(26, userQr);
        }

        String userRole = entity.getUserRole();
        if (userRole != null) {
            stmt.bindString(27, userRole);
        }

        String userRoleTitle = entity.getUserRoleTitle();
        if (userRoleTitle != null) {
            stmt.bindString(28, userRoleTitle);
        }

        String userSignature = entity.getUserSignature();
        if (userSignature != null) {
            stmt.bindString(29, userSignature);
        }

        Integer userStatus = entity.getUserStatus();
        if (userStatus != null) {
            stmt.bindLong(30, userStatus);
        }

        Integer vestFlag = entity.getVestFlag();
        if (vestFlag != null) {
            stmt.bindLong(31, vestFlag);
        }

        Integer touristFlag = entity.getTouristFlag();
        if (touristFlag != null) {
            // Parameter 32 is the last one, matching the table's 32 columns; an extra property
            // would need parameter 33 here and in the other bindValues.
            stmt.bindLong(32, touristFlag);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, but for a raw Android SQLiteStatement.
     * greenDAO may use either one, so both must list the same fields in the same order with the
     * same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();
 
        Long localid = entity.getLocalid();
        if (localid != null) {
            stmt.bindLong(1, localid);
        }

        String activityChannelCode = entity.getActivityChannelCode();
        if (activityChannelCode != null) {
            stmt.bindString(2, activityChannelCode);
        }

        String appChannel = entity.getAppChannel();
        if (appChannel != null) {
            stmt.bindString(3, appChannel);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(4, cityCode);
        }

        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(5, constellation);
        }

        String createDate = entity.getCreateDate();
        if (createDate != null) {
            stmt.bindString(6, createDate);
        }

        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(7, createUserId);
        }

        Integer delFlag = entity.getDelFlag();
        if (delFlag != null) {
            stmt.bindLong(8, delFlag);
        }

        String hometown = entity.getHometown();
        if (hometown != null) {
            stmt.bindString(9, hometown);
        }

        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(10, idCard);
        }

        Long kid = entity.getKid();
        if (kid != null) {
            stmt.bindLong(11, kid);
        }

        String livingPlace = entity.getLivingPlace();
        if (livingPlace != null) {
            stmt.bindString(12, livingPlace);
        }

        String myInviteCode = entity.getMyInviteCode();
        if (myInviteCode != null) {
            stmt.bindString(13, myInviteCode);
        }

        String registrationId = entity.getRegistrationId();
        if (registrationId != null) {
            stmt.bindString(14, registrationId);
        }

        Integer userAge = entity.getUserAge();
        if (userAge != null) {
            stmt.bindLong(15, userAge);
        }

        String userBgImg = entity.getUserBgImg();
        if (userBgImg != null) {
            stmt.bindString(16, userBgImg);
        }

        String userBirthday = entity.getUserBirthday();
        if (userBirthday != null) {
            stmt.bindString(17, userBirthday);
        }

        String userDesc = entity.getUserDesc();
        if (userDesc != null) {
            stmt.bindString(18, userDesc);
        }

        String userExt = entity.getUserExt();
        if (userExt != null) {
            stmt.bindString(19, userExt);
        }

        Integer userGenders = entity.getUserGenders();
        if (userGenders != null) {
            stmt.bindLong(20, userGenders);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(21, userId);
        }

        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(22, userImg);
        }

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(23, userName);
        }

        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(24, userNickName);
        }

        String userPhone = entity.getUserPhone();
        if (userPhone != null) {
            stmt.bindString(25, userPhone);
        }

        String userQr = entity.getUserQr();
        if (userQr != null) {
            stmt.bindString(26, userQr);
        }

        String userRole = entity.getUserRole();
        if (userRole != null) {
            stmt.bindString(27, userRole);
        }

        String userRoleTitle = entity.getUserRoleTitle();
        if (userRoleTitle != null) {
            stmt.bindString(28, userRoleTitle);
        }

        String userSignature = entity.getUserSignature();
        if (userSignature != null) {
            stmt.bindString(29, userSignature);
        }

        Integer userStatus = entity.getUserStatus();
        if (userStatus != null) {
            stmt.bindLong(30, userStatus);
        }

        Integer vestFlag = entity.getVestFlag();
        if (vestFlag != null) {
            stmt.bindLong(31, vestFlag);
        }

        Integer touristFlag = entity.getTouristFlag();
        if (touristFlag != null) {
            stmt.bindLong(32, touristFlag);
        }
    }

    /**
     * Called by AbstractDao when an entity is tied to this DAO. The base call runs first, then the
     * entity is given the session stored by the constructor.
     */
    @Override
    protected final void attachEntity(UserInfo entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Returns the _id value at offset, or null if that column is NULL. The offset is the cursor
     * index where this entity's columns start, so the same reader works when they do not begin at
     * column 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Creates a new UserInfo from one cursor row through its 32-argument constructor. Each column
     * is checked with isNull first, so a NULL column becomes a null field rather than the default
     * value that getInt, getLong or getString would return.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Argument order must match the UserInfo constructor's parameter order. Many neighbouring
        // arguments share a type, so swapping two of them would still compile but would put values
        // into the wrong fields.
        UserInfo entity = new UserInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // localid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // activityChannelCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appChannel
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cityCode
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // constellation
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createDate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createUserId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // delFlag
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hometown
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // idCard
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // kid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // livingPlace
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // myInviteCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // registrationId
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // userAge
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // userBgImg
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // userBirthday
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // userDesc
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // userExt
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // userGenders
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // userId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // userImg
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // userName
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // userNickName
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // userPhone
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // userQr
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // userRole
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // userRoleTitle
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // userSignature
            cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29), // userStatus
            cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30), // vestFlag
            cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31) // touristFlag
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row instead of allocating a new one.
     * It uses the same offsets and null handling as the constructor-based readEntity above; for
     * example, with offset 0 the touristFlag setter reads column 31.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setLocalid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setActivityChannelCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppChannel(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConstellation(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDelFlag(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setHometown(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIdCard(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKid(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setLivingPlace(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMyInviteCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRegistrationId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUserAge(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setUserBgImg(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUserBirthday(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setUserDesc(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserExt(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUserGenders(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setUserId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setUserImg(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setUserName(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setUserNickName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUserPhone(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setUserQr(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUserRole(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUserRoleTitle(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUserSignature(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setUserStatus(cursor.isNull(offset + 29) ? null : cursor.getInt(offset + 29));
        entity.setVestFlag(cursor.isNull(offset + 30) ? null : cursor.getInt(offset + 30));
        entity.setTouristFlag(cursor.isNull(offset + 31) ? null : cursor.getInt(offset + 31));
     }
    
    /**
     * After an insert, greenDAO passes the SQLite row id. Because _id is the INTEGER PRIMARY KEY,
     * the row id is the same value, so it is stored as localid and returned as the key; for
     * example, rowId 7 gives localid 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        entity.setLocalid(rowId);
        return rowId;
    }
    
    /**
     * Returns localid as the key, which is null when entity is null or has not been inserted and
     * given an id yet.
     */
    @Override
    public Long getKey(UserInfo entity) {
        if(entity != null) {
            return entity.getLocalid();
        } else {
            return null;
        }
    }

    /**
     * True once localid is set, either by the caller or by updateKeyAfterInsert after an insert.
     * entity must not be null here, since localid is read from it directly.
     */
    @Override
    public boolean hasKey(UserInfo entity) {
        return entity.getLocalid() != null;
    }

    /**
     * Returning true lets AbstractDao run update operations on this entity type, with bindValues
     * supplying the new column values.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
