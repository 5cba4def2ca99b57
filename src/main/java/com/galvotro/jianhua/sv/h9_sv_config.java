/*
 * Started service that calls h9_cs_api.Get_ConfigSP once on a background thread and stops itself
 * when that call returns; it is not recreated if killed.
 */
package com.galvotro.jianhua.sv;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.galvotro.jianhua.cs.h9_cs_api;

/** 后台更新系统配置：配置版本号与服务器不同时重新下载 */
public class h9_sv_config extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread(new Runnable() {
			public void run() {
				h9_cs_api.Get_ConfigSP(h9_sv_config.this);
				stopSelf();
			}
		}).start();
		return START_NOT_STICKY;
	}
}
