/*
 * Reads and replaces the stored category list through a CategoryInfoDao passed in by the caller.
 * Parent categories are rows with parentKid 0, and children are found by matching a parent's id.
 */
package com.valdaren.database.server;

import com.valdaren.database.dao.CategoryInfoDao;
import com.valdaren.database.entity.CategoryInfo;

import java.util.List;

public class CategoryServ {

	private CategoryInfoDao categoryInfoDao = null;
	
	public CategoryServ(CategoryInfoDao categoryInfoDao)
	{
		this.categoryInfoDao = categoryInfoDao;
	}
	
	/**
	 * 获取所有分类，包括父分类和子分类
	 */
	public List<CategoryInfo> loadAllCategorys()
	{
		return categoryInfoDao.loadAll();
	}

	/**
	 * 加载父分类
	 */
	public List<CategoryInfo> loadParentCategorys()
	{
		return categoryInfoDao.queryBuilder()
							.where(CategoryInfoDao.Properties.ParentKid.eq(0))
							.build()
							.list();
	}
	
	/**
	 * 加载单个父分类下面的所有子分类
	 */
	public List<CategoryInfo> loadChildCategorys(Long parentKid)
	{
		// A null parent id returns null rather than an empty list, so callers must check for null.
		if( parentKid == null )
			return null;
		
		return categoryInfoDao.queryBuilder()
							.where(CategoryInfoDao.Properties.ParentKid.eq(parentKid))
							.build()
							.list();
	}
	
	public void cleanCategorys()
	{
		categoryInfoDao.deleteAll();
	}
	
	public void updateCategorys( List<CategoryInfo> categorys )
	{
		try {
			// The table is emptied first so that categories absent from the new list do not
			// remain. deleteAll runs outside saveInTx's transaction, so if the save throws, the
			// exception is only printed and the old rows stay deleted.
			cleanCategorys();
			categoryInfoDao.saveInTx(categorys);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
