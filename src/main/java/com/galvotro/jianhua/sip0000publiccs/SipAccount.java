/*
 * Keeps a single SIP login in the local accounts table and answers whether one is stored. It also
 * checks whether an HJ value is in the application's online list. Sip_Do_Login sets three
 * preference flags, clears two preference files and restores defaults. It then rebuilds the
 * accounts table and inserts one row built from a template. Sip_Get_IsLogin reads that same table,
 * opened with the same database name and version 34.
 */
package com.galvotro.jianhua.sip0000publiccs;

import com.galvotro.jianhua.R;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.sip0000utils.PreferencesProviderWrapper;

public class SipAccount {
	/**
	 * 重置设置并重建accounts表，写入一个SIP账号
	 * @param context
	 */
	public static void Sip_Do_Login(Context context,String ServerIp,int ServerPort,String Account,String PassWord,int TimeOut) {

		h9_cs_SharedPre.Prs_Set_Int(context, "USET_UseSipType", 2);
		h9_cs_SharedPre.Prs_Set_Bollean(context,"USET_SipSet",true);
		h9_cs_SharedPre.Prs_Set_Bollean(context, "USET_IPCall", true);
		h9_cs_SharedPre.commit(context);

	    //清除偏好设置
		context.getSharedPreferences(
				"audio",
				Context.MODE_PRIVATE).edit().clear()
				.commit();
		context.getSharedPreferences(
				//删除设置文件里面的数据信息.
				context.getString(R.string.pref_file_name),
				Context.MODE_PRIVATE).edit().clear()
				.commit();
		//重置默认的信息
		(new PreferencesProviderWrapper(context)).resetAllDefaultValues();
		// Uses the same name resource and version as Sip_Get_IsLogin, so both methods work on the
		// same database file.
		DatabaseHelper dhHelper = new DatabaseHelper(context,context.getString( R.string.db_name), 34);
		SQLiteDatabase db = dhHelper.getReadableDatabase();
		//清除ACCOUNT表
		//如果存在accounts表就先删了，然后重新建立一个。 
		db.execSQL("drop table if exists accounts ");
		//先新建ACOOUNT表
		final String create_sql = "CREATE TABLE IF NOT EXISTS accounts (id INTEGER PRIMARY KEY AUTOINCREMENT,active INTEGER,wizard TEXT,display_name TEXT,priority INTEGER,acc_id TEXT NOT NULL,reg_uri TEXT,mwi_enabled BOOLEAN,publish_enabled INTEGER,reg_timeout INTEGER,ka_interval INTEGER,pidf_tuple_id TEXT,force_contact TEXT,allow_contact_rewrite INTEGER,contact_rewrite_method INTEGER,contact_params TEXT,contact_uri_params TEXT,transport INTEGER,use_srtp INTEGER,use_zrtp INTEGER,proxy TEXT,reg_use_proxy INTEGER,realm TEXT,scheme TEXT,username TEXT,datatype INTEGER,data TEXT,sip_stack INTEGER,vm_nbr TEXT,reg_dbr INTEGER,try_clean_reg INTEGER,use_rfc5626 INTEGER DEFAULT 1,rfc5626_instance_id TEXT,rfc5626_reg_id TEXT,vid_in_auto_show INTEGER DEFAULT -1,vid_out_auto_transmit INTEGER DEFAULT -1,rtp_port INTEGER DEFAULT -1,rtp_enable_qos INTEGER DEFAULT -1,rtp_qos_dscp INTEGER DEFAULT -1,rtp_bound_addr TEXT,rtp_public_addr TEXT,android_group TEXT,allow_via_rewrite INTEGER DEFAULT 0,sip_stun_use INTEGER DEFAULT -1,media_stun_use INTEGER DEFAULT -1,ice_cfg_use INTEGER DEFAULT -1,ice_cfg_enable INTEGER DEFAULT 0,turn_cfg_use INTEGER DEFAULT -1,turn_cfg_enable INTEGER DEFAULT 0,turn_cfg_server TEXT,turn_cfg_user TEXT,turn_cfg_pwd TEXT);";
		db.execSQL(create_sql);
		db.execSQL("delete from accounts;");
		// sqlite_sequence exists because accounts uses AUTOINCREMENT; with its counter at 0 or its
		// entry gone, the single row inserted below gets id 1.
		db.execSQL("update sqlite_sequence SET seq = 0 where name ='accounts';");
		// The account fills display_name, acc_id and username, the password goes into data and the
		// timeout into reg_timeout; e.g. account 8001, server S and port 5060 give acc_id
		// '<sip:8001@S>', while reg_uri and proxy become 'sip:S:5060'.
		String exc_sql = "insert into accounts(active,wizard,display_name,priority,acc_id,reg_uri,mwi_enabled,publish_enabled,reg_timeout,ka_interval,pidf_tuple_id,force_contact,allow_contact_rewrite,contact_rewrite_method,contact_params,contact_uri_params,transport,use_srtp,use_zrtp,proxy,reg_use_proxy,realm,scheme,username,datatype,data,sip_stack,vm_nbr,reg_dbr,try_clean_reg,use_rfc5626,rfc5626_instance_id,rfc5626_reg_id,vid_in_auto_show,vid_out_auto_transmit,rtp_port,rtp_enable_qos,rtp_qos_dscp,rtp_bound_addr,rtp_public_addr,android_group,allow_via_rewrite,sip_stun_use,media_stun_use,ice_cfg_use,ice_cfg_enable,turn_cfg_use,turn_cfg_enable,turn_cfg_server,turn_cfg_user,turn_cfg_pwd) values('1','VOIPDOUP','[账号]','100','<sip:[账号]@[IP]>','sip:[IP]:[port]','False','0','[间隔秒]','0','','','1','2','','','1','-1','-1','sip:[IP]:[port]','3','*','Digest','[账号]','0','[密码]','0','','-1','0','1','','','-1','-1','-1','-1','-1','','','','0','-1','-1','-1','0','-1','0','','','')";
		//值写进SQL字符串常量里，单引号需转义
		exc_sql = exc_sql.replace("[账号]", Account.replace("'", "''")).replace("[密码]", PassWord.replace("'", "''"))
				.replace("[IP]", ServerIp.replace("'", "''"))
				.replace("[port]",ServerPort + "").replace("[间隔秒]", TimeOut+"");
		db.execSQL(exc_sql);
		db.close();
	}
	/*
	 * 判断是否已经登陆SIP
	 */
	public static boolean Sip_Get_IsLogin(Context context){
		boolean Value = false;

		DatabaseHelper dhHelper = new DatabaseHelper(context,context.getString( R.string.db_name), 34);
		SQLiteDatabase db = dhHelper.getReadableDatabase();

		Cursor cursor = db.query("accounts", null, null, null, null, null, null);
		if (cursor.moveToFirst()){
			// Only exactly one row counts as logged in, so both an empty table and several rows
			// give false; every branch closes the cursor and the database.
			if (cursor.getCount()==1){
				Value = true;
				cursor.close();
				db.close();
			}else{
				Value = false;
				cursor.close();
				db.close();
			}
		}else{
			Value = false;
			cursor.close();
			db.close();
		}
		return Value;
	
	}
	/**
	 * 判断HJ是否在SIP在线列表中
	 */
	public static boolean  Sip_HJisOL(Context context,String HJ){
		boolean IsOL = false;
		// The application context is cast to h9_application, so it must be that class; the array
		// must not be null.
		String[] MobileList = ((h9_application)context.getApplicationContext()).getSipOnLineHJ();
		for (int i = 0; i < MobileList.length; i++) {
			// Matching is exact and case-sensitive, and the loop stops at the first hit, so
			// duplicates in the list change nothing.
			if (HJ.equals(MobileList[i])) {
				IsOL = true;
				break;
			}
		}
		return  IsOL;
	}

}
