/*
 * Plain data holder for a contact in the lists. Every field starts at its Java default except
 * KZtag, which starts as an empty string rather than null.
 */
package com.galvotro.jianhua.pb;

/**
 * 联系人
 */
public class ContactBean {
	private int contactId; // id
	private String displayName; // 姓名
	/**
	 * May be null; the dial-pad filter treats a null number as empty.
	 */
	private String phoneNum; // 电话号码
	private String sortKey; // 排序用
	/**
	 * Boxed, so it can be null, and any code that unboxes it must check for null first.
	 */
	private Long photoId; // 图片id
	private String lookUpKey;
	private String KZtag = ""; // 扩展（置顶项的JSON）
	/**
	 * Read through getSIPHJ_OL rather than an is-prefixed getter.
	 */
	private boolean SIPHJ_OL; // 是否直拨在线

	public int getContactId() { return contactId; }
	public void setContactId(int contactId) { this.contactId = contactId; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public String getPhoneNum() { return phoneNum; }
	public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }
	public String getSortKey() { return sortKey; }
	public void setSortKey(String sortKey) { this.sortKey = sortKey; }
	public Long getPhotoId() { return photoId; }
	public void setPhotoId(Long photoId) { this.photoId = photoId; }
	public String getLookUpKey() { return lookUpKey; }
	public void setLookUpKey(String lookUpKey) { this.lookUpKey = lookUpKey; }
	public String getKZtag() { return KZtag; }
	public void setKZtag(String KZtag) { this.KZtag = KZtag; }
	public boolean getSIPHJ_OL() { return SIPHJ_OL; }
	public void setSIPHJ_OL(boolean SIPHJ_OL) { this.SIPHJ_OL = SIPHJ_OL; }
}
