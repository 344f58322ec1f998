/*
 * Plain data holder for one category row. localid is the local database key stored in _id. The
 * other fields carry the category name, icon, id (kid), label category id and label name, parent
 * id and sort number. CategoryServ treats a parentKid of 0 as a top-level category and finds
 * children by matching a parent's kid.
 */
package com.valdaren.database.entity;

public class CategoryInfo {
	Long localid;//本地数据库id   _id
	protected String categoryName;//分类名称
	protected String icon;//分类图标
	protected Long kid;//分类ID
	protected Long labelKid;//标签分类ID
	protected String labelName;//标签分类名称
	protected Long parentKid;//父级分类ID
	protected Integer sortNum;//排序序列

	/**
	 * Arguments follow the field order, localid first and sortNum last, and any of them may be
	 * null.
	 */
	public CategoryInfo(Long localid,String categoryName,String icon,Long kid,Long labelKid,String labelName,Long parentKid,   
    Integer sortNum) {
		this.localid = localid;
		this.categoryName = categoryName;
		this.icon = icon;
		this.kid = kid;
		this.labelKid = labelKid;
		this.labelName = labelName;
		this.parentKid = parentKid;
		this.sortNum = sortNum;
	}

	public CategoryInfo() {	}
	/**
	 * 本地库主键
	 */
	public Long getLocalid() {
		return localid;
	}

	public void setLocalid(Long localid) {
		this.localid = localid;
	}
	
	public String getCategoryName() {
		return categoryName;
	}
	
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	
	public String getIcon() {
		return icon;
	}
	
	public void setIcon(String icon) {
		this.icon = icon;
	}
	
	public Long getKid() {
		return kid;
	}
	
	public void setKid(Long kid) {
		this.kid = kid;
	}
	
	public Long getLabelKid() {
		return labelKid;
	}
	
	public void setLabelKid(Long labelKid) {
		this.labelKid = labelKid;
	}
	
	public String getLabelName() {
		return labelName;
	}
	
	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}
	
	public Long getParentKid() {
		return parentKid;
	}
	
	public void setParentKid(Long parentKid) {
		this.parentKid = parentKid;
	}
	
	public Integer getSortNum() {
		return sortNum;
	}
	
	public void setSortNum(Integer sortNum) {
		this.sortNum = sortNum;
	}
	
	
}
