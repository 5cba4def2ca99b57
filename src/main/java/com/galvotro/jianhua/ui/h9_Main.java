/*
 * Acts as a launch screen that fetches remote video-player configuration, then loads the app's own
 * configuration before opening the launch activity and closing itself. onCreate starts a
 * configuration service, and each onResume sends an asynchronous HTTP request. Whether that
 * request succeeds or not, its callbacks always end in init on the UI thread. init either
 * downloads configuration on a worker thread behind a progress dialog or, when a saved version
 * code exists, starts a background service and goes straight on. ReLoadDate is a separate retry
 * path, counted by rc.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.LogH9;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_alert;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_config;
import com.galvotro.jianhua.ocx.PSAlertView;
import com.galvotro.jianhua.ocx.PSAlertView.OnAlertViewClickListener;
import com.galvotro.jianhua.sv.h9_sv_config;

import java.io.IOException;
import java.util.Iterator;

import org.json.JSONObject;

import pvideo2018.xgtv.myClass.JsonUtil;
import pvideo2018.xgtv.myClass.PrefsUtil;
import pvideo2018.xgtv.myClass.XGTV_GetConfige;
import pvideo2018.xgtv.myClass.XgtvPlayHelper;

@SuppressLint("HandlerLeak")
public class h9_Main extends Activity {
	Context context;
	int rc=0; //尝试重新获取参数的次数
	
	/**
	 * Calls Down_ConfigSP synchronously on the caller's thread. When calls one to three (rc 1 to
	 * 3) fail, a retry/cancel alert is shown, and its retry calls this method again; from the
	 * fourth call on, a failure shows a single OK dialog instead. Any success opens the launch
	 * activity and finishes.
	 */
	final void ReLoadDate(){
		rc++;
		if (rc>3) //（尝试了三次都失败）
		{
			if (h9_cs_api.Down_ConfigSP(context)==false) {
				h9_cs_alert.AlertDialog_JustOKByClass(context, "系统忙...", "这已经是第" + rc +"次重试\n"+"建议您稍后再试！","确定", "finish", false);
			}else{
				h9_cs_Do.Do(this, "open_active:" + h9_cs_config.LuanchActive);
				finish();
	    		return;
			}
		} else if (h9_cs_api.Down_ConfigSP(context)==false) {
			PSAlertView.showAlertView(context, "系统忙...", "初始化数据失败", "重试", 
					new OnAlertViewClickListener() {
				@Override
				public void OnAlertViewClick() {
					ReLoadDate();
				}
				
			}, 
			new String[] { "取消" },
			new OnAlertViewClickListener[] { new OnAlertViewClickListener() {
				@Override
				public void OnAlertViewClick() {
					finish();
				}
			}}, false).show();
		}else{
			h9_cs_Do.Do(this, "open_active:" + h9_cs_config.LuanchActive);
			finish();
			return;
		}
	}
	
	/** 初始化数据. */
	final void init() {
		String savedConfigVCode = h9_cs_SharedPre.Prs_Get_String(context, "APPSP_ConfigVcode", "");
		System.out.println("获取参数ConfigVcode - " + savedConfigVCode);
		
		// The saved version code counts as present only at exactly 14 characters; the empty
		// default (length 0) or any other length triggers a fresh download.
		if (savedConfigVCode.length() != 14) {
			//获取参数
			final ProgressDialog dialog = ProgressDialog.show(
					this,
					"", 
					"需要加载最新配置数据，请稍后…",
					true, //不确定进度
					true);
					dialog.setCancelable(false);	//无法取消
			// The Handler is bound to the thread that calls init, which is the UI thread when
			// reached through runOnUiThread, so handleMessage runs there and can start activities
			// and finish.
			final Handler handler = new Handler() {  
			    @Override  
			    public void handleMessage(Message msg) {  
			        super.handleMessage(msg);  
			        Bundle b = msg.getData();
			        
			        // Both outcomes continue into the app, and neither starts the h9_sv_config
			        // service that the saved-code path starts.
			        if (b.getBoolean("GetMsg") == false) {
			        	//获取参数失败，仍然进入软件
						h9_cs_Do.Do(context, "open_active:" + h9_cs_config.LuanchActive);
						finish();
					} else {
						//进入软件
						h9_cs_Do.Do(context, "open_active:" + h9_cs_config.LuanchActive);
						finish();
						return;
					}
					
			    }  
			};

			new Thread(new Runnable() {
				@Override
				public void run() {
					Message msg = new Message();
					Bundle b = new Bundle();

					// The download blocks this worker thread rather than the UI thread; the dialog
					// is closed before the result is posted to the handler.
					b.putBoolean("GetMsg", h9_cs_api.Down_ConfigSP(context));

					msg.setData(b);
					
					dialog.dismiss();

					handler.sendMessage(msg);
				}
			}).start();
			
		} else {
			//开后台
			startService(new Intent(this, h9_sv_config.class));
			//进入软件
			h9_cs_Do.Do(this, "open_active:" + h9_cs_config.LuanchActive);
			finish();
			return;
		}
	}
	//用来获取视频播放Conf
	private void init_XGTV() {
		//1、获取Json
		Request request2 =new Request.Builder().url("http://tvapi.vendor.example:8081/api/api_main.aspx?dotype=main&appid=" + XgtvPlayHelper.appId + "&os=android").get().build();      
		OkHttpClient call2 = new OkHttpClient();
		call2.newCall(request2).enqueue(new Callback() {
	      @Override
	      public void onFailure(Call call, IOException e) {
	        Log.i("get_xgtv_config", "onFailure");
	        runOnUiThread(new Runnable() {
	          public void run() {
	        	LogH9.L(context, "XGTV_Main_Tab", "startActivity XGTV_Main_Tab");
		    	init();
		    	return;
		        }
	        });
	        return ;
	      }

	      @Override
	      public void onResponse(Call call, Response r) throws IOException {
	        // The whole body is read once, and the same text is used for both the code check and
	        // the full JSON parse.
	        String resp = r.body().string();

	        final int code = JsonUtil.getJsonInt(resp,"code",500);

	        // Only code 1 stores settings; any other code skips storage and goes straight to init.
	        if (code==1){
	          LogH9.L(context, "XGTV_Main_Tab", "startActivity XGTV_Main_Tab");
	          try {
	
	                JSONObject jsonObject = new JSONObject(resp);
	
	                Iterator<String> ite = jsonObject.keys();
	
	                String key = "";
	
	                // Clearing first means keys missing from the new response do not survive; each
	                // top-level key is then saved under the XGTVSP_ prefix, so a key appid becomes
	                // XGTVSP_appid.
	                PrefsUtil.clearPrefs(context);//先清除旧配置
	                while (ite.hasNext()) {
	                    key = ite.next();
	                    // 保存该配置
	                    PrefsUtil.putPref(context, "XGTVSP_" + key, jsonObject.getString(key));
	                }
	
	                
	                runOnUiThread(new Runnable() {
	                  public void run() {
	                    init();//在主线程显示进度框、打开窗口
	                  }
	                });
	                return;
	
	            } catch (Exception e) {
	
	              runOnUiThread(new Runnable() {
	                public void run() {
	                	LogH9.L(context, "XGTV_Main_Tab", "startActivity XGTV_Main_Tab");
	                	init();
	            	return;
	                }
	              });
	
	            }
	
	        }else{
	          runOnUiThread(new Runnable() {
	            public void run() {
	            	LogH9.L(context, "XGTV_Main_Tab", "startActivity XGTV_Main_Tab");
	            	init();
			    	return ;
	            }
	          });
	        }
	
	      }
	    });	
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.h9_main);
		context=this;
		rc=0;
		
		startService(new Intent(this, XGTV_GetConfige.class));
	}
	
  @Override
  public void onPause()
  {
    super.onPause();
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // This runs on every resume, so returning to this screen repeats both the fetch and the
    // hand-off through init.
    init_XGTV();
  }
	
	
}
