/*
 * Resolves a phone number to a three-element array of region text, line type or carrier label, and
 * a code. Short numbers, long numbers and numbers starting with 00852 are handled by fixed rules,
 * and the rest are looked up in a local gsd.db SQLite table. GetGSD picks the case and sends
 * numbers starting with 1 to SearchGSDMobilePhone. SearchGSDGH matches 4-digit, then 3-digit area
 * prefixes. Each lookup opens its own database through openDatabase and closes it before
 * returning.
 */
package com.galvotro.jianhua.sip0000ui.incall;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;

public class Sip_GSD {

	public static String[] GetGSD(Context context,String cid){
		// A 7- or 8-digit number not starting with 1 is treated as a local landline with no
		// lookup; the single & evaluates both sides but gives the same result as &&.
		if((cid.length()==7||cid.length()==8)&!cid.startsWith("1")){
			return new String[] {"本地","固话",""};
		}
		else if(cid.length()>11&&!cid.startsWith("00852")){
			return new String[]{"","全球/无法识别",""};
		}else if(fileIsExists("data/data/"+context.getPackageName()+"/databases/gsd.db")==false){
//			数据库不存在
			return new String[]{"","",""};
		}
		else if(cid.startsWith("00852")){
			// This case is reached only when the database file exists, because the file check
			// comes first.
			return new String[] {"香港","","00852"};
		}
		else{
			// The database is opened only to confirm it is readable and is closed at once, since
			// the mobile lookup reopens it; numbers not starting with 1 get three empty strings.
			SQLiteDatabase db=openDatabase(context);
			if(db!=null){
				db.close();
				if(cid.startsWith("1")){
					return SearchGSDMobilePhone(context, cid);
				}
			}
			return new String[] {"","",""};
		}
		
		
	}
	
	
	public static String[] SearchGSDGH(Context context,String cid){
		String sheng="";
		String shi="";
		if(cid.length()>=4){
			// For example, 07551234567 is tried as 0755 first, then as 075 if no row set sheng.
			String qh=cid.substring(0, 4);
			SQLiteDatabase db=openDatabase(context);
			Cursor cursor=db.rawQuery("SELECT * FROM gsd WHERE  qh  = ?  LIMIT  1   OFFSET 0", new String[]{qh});
			// LIMIT 1 means this loop runs at most once.
			while (cursor.moveToNext()) {
				sheng=cursor.getString(cursor.getColumnIndex("sheng"));
				shi=cursor.getString(cursor.getColumnIndex("shi"));
			}
			cursor.close();
			db.close();
			if(sheng.equals("")){
				qh=cid.substring(0, 3);
				db=openDatabase(context);
				cursor=db.rawQuery("SELECT * FROM gsd WHERE  qh  = ?  LIMIT  1   OFFSET 0", new String[]{qh});
				while (cursor.moveToNext()) {
					sheng=cursor.getString(cursor.getColumnIndex("sheng"));
					shi=cursor.getString(cursor.getColumnIndex("shi"));
				}
				cursor.close();
				db.close();
			}
		}
		else if(cid.length()>=3){
			String qh=cid.substring(0, 3);
			SQLiteDatabase db=openDatabase(context);
			Cursor cursor=db.rawQuery("SELECT * FROM gsd WHERE  qh  = ?  LIMIT  1   OFFSET 0", new String[]{qh});
			while (cursor.moveToNext()) {
				sheng=cursor.getString(cursor.getColumnIndex("sheng"));
				shi=cursor.getString(cursor.getColumnIndex("shi"));
			}
			cursor.close();
			db.close();
		}
		
		// Equal province and city collapse to one name; a row with only sheng yields an empty
		// first element, because shi stays empty.
		if(sheng.equals(shi)){
			sheng="";
		}
		if(sheng.length()>0&shi.length()>0){
			shi=sheng+"-"+shi;
		}else if(sheng.length()>0){
			shi="";
		}
		return new String[]{shi, "固话", ""};
	}
	
	public static String[] SearchGSDMobilePhone(Context context,String cid){
		
		String sheng="";
		String shi="";
		String yys="";
		if(cid.length()>=7){
			// 13800138000 gives prefix 1380013; numbers shorter than 7 digits skip the query and
			// return empty strings.
			String haoduan=cid.substring(0,7);
			SQLiteDatabase db=null;
			Cursor cursor=null;
			try{
				db=openDatabase(context);
				cursor=db.rawQuery("SELECT sheng,shi,yys FROM gsd WHERE haoduan = ?  LIMIT  1   OFFSET 0", new String[]{haoduan});
				while (cursor.moveToNext()) {
					sheng=cursor.getString(cursor.getColumnIndex("sheng"));
					shi=cursor.getString(cursor.getColumnIndex("shi"));
					// Codes 1 to 4 map to carrier labels; any other value leaves yys empty.
					int y=cursor.getInt(cursor.getColumnIndex("yys"));
					if(y==1){
						yys="电信";
					}else if(y==2){
						yys="移动";
					}else if(y==3){
						yys="联通";
					}else if(y==4){
						yys="虚拟";
						
					}
				}
				cursor.close();
				db.close();
			}catch (SQLiteException e) {
				if(cursor!=null) cursor.close();
				if(db!=null) db.close();
				// 数据库损坏时删除数据库文件
				if(fileIsExists("data/data/"+context.getPackageName()+"/databases/gsd.db")){
					// Once the file is deleted, later GetGSD calls take the missing-file branch
					// and return empty strings.
					new File("data/data/"+context.getPackageName()+"/databases/gsd.db").delete();
				}
				
			}
			
		}
		
		if(sheng.equals(shi)){
			sheng="";
		}
		if(sheng.length()>0&shi.length()>0){
			shi=sheng+"-"+shi;
		}else if(sheng.length()>0){
			shi="";
		}
		
		return new String[]{shi, yys, ""};
	}
	
	public static boolean fileIsExists(String strFile)
	{
		try
		{
		File f=new File(strFile);
		// Any exception during the check is also reported as false.
		if(!f.exists())
		{
		    return false;
		}
		
		}
		catch (Exception e) {
			return false;
		}
		
		return true;
	}
	
	private static SQLiteDatabase openDatabase(Context context) {
		SQLiteDatabase database=null;
		try{
			// Failure yields null, which GetGSD checks before using the database.
			database = new Sip_GSD_DatabaseHelper(context).getReadableDatabase();
		}catch (Exception e) {
			// 打开失败时返回null
		}
		
		return database;
	}
}
