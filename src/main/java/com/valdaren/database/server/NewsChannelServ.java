/*
 * Thin wrapper over the news channel DAO taken from the session: it loads all channels, inserts
 * one, or deletes them all, with no filtering or ordering added.
 */
package com.valdaren.database.server;

import com.valdaren.database.dao.DaoSession;
import com.valdaren.database.dao.NewsChannelEntityDao;
import com.valdaren.database.entity.NewsChannelEntity;

import java.util.List;

public class NewsChannelServ {
	private NewsChannelEntityDao mNewsChannelDao;
	
	public NewsChannelServ(DaoSession daoSession)
	{
		this.mNewsChannelDao = daoSession.getNewsChannelEntityDao();
	}
	
	/**
	 * 清除所有的频道
	 */
	public void clearAllChannels()
	{
		mNewsChannelDao.deleteAll();
	}
	
	/**
	 * 获取所有的频道
	 */
	public List<NewsChannelEntity> getAllChannels()
	{
		return mNewsChannelDao.loadAll();
	}
	
	/**
	 * 将频道分配信息插入到数据库
	 */
	public void insertChannels( NewsChannelEntity entity )
	{
		mNewsChannelDao.insert(entity);
	}
}
