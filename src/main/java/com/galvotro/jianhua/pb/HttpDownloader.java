/*
 * Saves the body of an HTTP GET to dir/fileName in 8 KB chunks, creating the folder first; a
 * non-200 status or any exception gives -1.
 */
package com.galvotro.jianhua.pb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载
 */
public class HttpDownloader {

	/**
	 * 下载文件到 dir/fileName
	 * @return 0 下载完成，-1 下载出错
	 */
	public static int downFile(String url, String dir, String fileName) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				conn.disconnect();
				return -1;
			}
			File folder = new File(dir);
			// The mkdirs result is ignored; if the folder is still missing, FileOutputStream
			// throws and the catch returns -1.
			folder.mkdirs();
			// Both streams close before the finally block disconnects, on success and on failure.
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(new File(folder, fileName))) {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					out.write(buf, 0, n);
				}
			} finally {
				conn.disconnect();
			}
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}
}
