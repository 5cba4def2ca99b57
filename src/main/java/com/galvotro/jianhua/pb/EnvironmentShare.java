/*
 * Returns the "audio" directory on external storage as a File, without creating it.
 */
package com.galvotro.jianhua.pb;

import android.os.Environment;

import java.io.File;

/**
 * 存储目录
 */
public class EnvironmentShare {

	/**
	 * 录音目录（SD卡下）
	 */
	public static File getAudioRecordDir() {
		return new File(Environment.getExternalStorageDirectory(), "audio");
	}
}
