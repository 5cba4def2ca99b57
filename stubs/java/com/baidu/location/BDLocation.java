// Stand-in for the Baidu location SDK's BDLocation (not on any registry): one location result.
package com.baidu.location;

public class BDLocation {
	/** 服务端定位失败 */
	public static final int TypeServerError = 167;

	private final int locType;
	private final String city;

	public BDLocation(int locType, String city) {
		this.locType = locType;
		this.city = city;
	}

	public int getLocType() {
		return locType;
	}

	public String getCity() {
		return city;
	}
}
