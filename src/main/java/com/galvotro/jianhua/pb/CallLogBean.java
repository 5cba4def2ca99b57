/*
 * Plain data holder for one call-log row.
 */
package com.galvotro.jianhua.pb;

/**
 * 通话记录
 */
public class CallLogBean {
	private int id;
	private String name; // 名称
	/**
	 * May hold a prompt text instead of digits, so number2 is the field to read when the raw
	 * number is needed.
	 */
	private String number; // 显示号码（未保存时为“长按保存”）
	private String number2; // 原始号码
	private int type; // 来电:1，拨出:2，未接:3
	/**
	 * Held as ready-made text, so it cannot be compared or sorted as a time.
	 */
	private String date; // 时间间隔

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getNumber() { return number; }
	public void setNumber(String number) { this.number = number; }
	public String getNumber2() { return number2; }
	public void setNumber2(String number2) { this.number2 = number2; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public String getDate() { return date; }
	public void setDate(String date) { this.date = date; }
}
