/*
 * Callback with a start hook taking a state code and success and error hooks taking strings.
 */
package com.galvotro.jianhua.ui;

/** 网络请求结果回调 */
public abstract class SimpleHandler {
	public abstract void onStart(int state);

	public abstract void onSuccess(String content);

	public abstract void onRequestError(String error);
}
