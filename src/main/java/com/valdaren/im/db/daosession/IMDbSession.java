/*
 * Base for the table helpers: it keeps the shared DAO session and passes key lookups, inserts,
 * replaces and deletes to one table DAO. A subclass must set mAbstractDao in its constructor,
 * because every base method calls it and the base constructor only stores the session.
 */
package com.valdaren.im.db.daosession;

import com.valdaren.im.NIMClient;
import com.valdaren.im.db.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

/**
 * 所有的实体数据库（表）父类封装
 */
public abstract class IMDbSession<T,K> {

    protected DaoSession mDaoSession;
    protected AbstractDao<T,K> mAbstractDao;

    public IMDbSession(DaoSession mDaoSession) {
        this.mDaoSession = mDaoSession;
    }

    protected String getMyUid(){
       return NIMClient.getUid();
    }

    public T getByPrimaryId(K key) {
        return mAbstractDao.load(key);
    }

    public void deleteByPrimaryId(K key) {
        mAbstractDao.deleteByKey(key);
    }


    /**
     * 删除数据
     */
    public void delete(T entity) {
        mAbstractDao.delete(entity);
    }

    /**
     * 新增或者替换数据
     */
    public void insertOrReplace(T entity){
        mAbstractDao.insertOrReplace(entity);
    }

    /**
     * 新增或者替换数据
     */
    public void insertOrReplaceInTx(List<T> entity){
        // A null list is ignored; otherwise the whole batch runs in one transaction.
        if (entity!=null){
            mAbstractDao.insertOrReplaceInTx(entity);
        }
    }


    /**
     * 删除数据
     */
    public void deleteAll(){
        mAbstractDao.deleteAll();
    }


}
