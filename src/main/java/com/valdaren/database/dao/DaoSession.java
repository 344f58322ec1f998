/*
 * Holds one DAO per entity type for a single session. The constructor copies each DaoConfig from
 * the map built by DaoMaster, gives the copy an identity scope of the requested type, builds the
 * DAO on that copy and registers the DAO under its entity class. Because the configs are clones,
 * each session keeps its own identity scopes, and clear empties them without affecting other
 * sessions.
 */
package com.valdaren.database.dao;

import com.valdaren.database.entity.AuthToken;
import com.valdaren.database.entity.CategoryInfo;
import com.valdaren.database.entity.ChatMessageEntity;
import com.valdaren.database.entity.NewsChannelEntity;
import com.valdaren.database.entity.UserInfo;
import com.valdaren.database.entity.UserRole;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each one carries the identity scope that clear empties.
     */
    private final DaoConfig authTokenDaoConfig;
    private final DaoConfig categoryInfoDaoConfig;
    private final DaoConfig chatMessageEntityDaoConfig;
    private final DaoConfig newsChannelEntityDaoConfig;
    private final DaoConfig userInfoDaoConfig;
    private final DaoConfig userRoleDaoConfig;

    private final AuthTokenDao authTokenDao;
    private final CategoryInfoDao categoryInfoDao;
    private final ChatMessageEntityDao chatMessageEntityDao;
    private final NewsChannelEntityDao newsChannelEntityDao;
    private final UserInfoDao userInfoDao;
    private final UserRoleDao userRoleDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from the shared config in
        // daoConfigMap. The map must already hold an entry for each of the six DAO classes, as the
        // DaoMaster constructor ensures, because get returns null for a class that is absent.
        authTokenDaoConfig = daoConfigMap.get(AuthTokenDao.class).clone();
        authTokenDaoConfig.initIdentityScope(type);

        categoryInfoDaoConfig = daoConfigMap.get(CategoryInfoDao.class).clone();
        categoryInfoDaoConfig.initIdentityScope(type);

        chatMessageEntityDaoConfig = daoConfigMap.get(ChatMessageEntityDao.class).clone();
        chatMessageEntityDaoConfig.initIdentityScope(type);

        newsChannelEntityDaoConfig = daoConfigMap.get(NewsChannelEntityDao.class).clone();
        newsChannelEntityDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        userRoleDaoConfig = daoConfigMap.get(UserRoleDao.class).clone();
        userRoleDaoConfig.initIdentityScope(type);

        // Configs are finished before the DAOs are built because each DAO takes its config, and
        // with it the identity scope, when it is constructed; each DAO also receives this session.
        authTokenDao = new AuthTokenDao(authTokenDaoConfig, this);
        categoryInfoDao = new CategoryInfoDao(categoryInfoDaoConfig, this);
        chatMessageEntityDao = new ChatMessageEntityDao(chatMessageEntityDaoConfig, this);
        newsChannelEntityDao = new NewsChannelEntityDao(newsChannelEntityDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);
        userRoleDao = new UserRoleDao(userRoleDaoConfig, this);

        // Mapping each entity class to its DAO lets the session's generic operations find the
        // right DAO from an entity's class.
        registerDao(AuthToken.class, authTokenDao);
        registerDao(CategoryInfo.class, categoryInfoDao);
        registerDao(ChatMessageEntity.class, chatMessageEntityDao);
        registerDao(NewsChannelEntity.class, newsChannelEntityDao);
        registerDao(UserInfo.class, userInfoDao);
        registerDao(UserRole.class, userRoleDao);
    }
    
    /**
     * Empties each identity scope, so later loads read from the database instead of returning
     * instances cached earlier in this session; the DAOs themselves remain usable.
     */
    public void clear() {
        authTokenDaoConfig.clearIdentityScope();
        categoryInfoDaoConfig.clearIdentityScope();
        chatMessageEntityDaoConfig.clearIdentityScope();
        newsChannelEntityDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
        userRoleDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO instance, built once in the constructor, for the life of
     * the session.
     */
    public AuthTokenDao getAuthTokenDao() {
        return authTokenDao;
    }

    public CategoryInfoDao getCategoryInfoDao() {
        return categoryInfoDao;
    }

    public ChatMessageEntityDao getChatMessageEntityDao() {
        return chatMessageEntityDao;
    }

    public NewsChannelEntityDao getNewsChannelEntityDao() {
        return newsChannelEntityDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

    public UserRoleDao getUserRoleDao() {
        return userRoleDao;
    }

}
