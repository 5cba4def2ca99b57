/*
 * On each start command a thread fetches every track listed as JSON in APPSP_Media_CallBgMusicList
 * into a callmp3 folder on external storage, then stops the service. Each entry's Furl is written
 * to a .tmp file and renamed, and names already present are skipped, so repeated starts fetch only
 * what is missing.
 */
package com.galvotro.jianhua.sv;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_main;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONArray;

/** 下载呼叫等待背景音乐到 SD卡/包名/callmp3/ ，呼叫界面从此目录播放 */
public class h9_down_bgmusic extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread(new Runnable() {
			public void run() {
				// The package name loses its dots: com.galvotro.jianhua gives folder
				// galvotrojianhua.
				String dir = Environment.getExternalStorageDirectory() + "/" + getPackageName().replace(".", "") + "/callmp3/";
				new File(dir).mkdirs();
				try {
					JSONArray list = new JSONArray(h9_cs_SharedPre.Prs_Get_String(h9_down_bgmusic.this, "APPSP_Media_CallBgMusicList", "[]"));
					for (int i = 0; i < list.length(); i++) {
						String furl = list.getJSONObject(i).getString("Furl");
						File f = new File(dir + h9_cs_main.getFileName(furl));
						if (f.exists()) continue; // 已下载
						// The final name appears only after a whole download; a failed attempt
						// leaves the .tmp, which the next run overwrites.
						File tmp = new File(f.getPath() + ".tmp");
						try (InputStream in = new URL(h9_cs_main.FMT_ResSev(h9_down_bgmusic.this, furl)).openStream();
								FileOutputStream out = new FileOutputStream(tmp)) {
							byte[] buf = new byte[8192];
							for (int n; (n = in.read(buf)) > 0;) out.write(buf, 0, n);
						} catch (Exception e) {
							continue; // 本首下载失败，继续下一首
						}
						tmp.renameTo(f);
					}
				} catch (Exception e) {
				}
				// Reached after the last entry, or early when the list is malformed or an entry
				// lacks Furl; remaining entries then wait for the next start.
				stopSelf();
			}
		}).start();
		return START_NOT_STICKY;
	}
}
