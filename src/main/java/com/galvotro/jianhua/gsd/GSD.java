/*
 * Looks up region and carrier labels for a phone number in a SQLite file, gsd.db in the app's
 * databases folder. GetGSD applies a settings switch and length and prefix rules first, answers
 * several cases with fixed labels, and passes only numbers starting with 1 to
 * SearchGSDMobilePhone. The lookups return three strings: region, type or carrier, and a dialling
 * code, with empty strings where nothing is known.
 */
package com.galvotro.jianhua.gsd;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_main;

import java.io.File;

/**
 * 归属地信息
 */
public class GSD
{
	/**
	 * 根据号码得到归属地信息
	 * @param context
	 * @param phone
	 * @return
	 */
	public static String[] GetGSD(Context context, String phone)
	{
		// The switch is the flag for key USET_ShowGSD, whose fallback is whether the string
		// setting APPSP_ShowGSD equals true; when it is off, every number gets three empty
		// strings.
		Boolean Prs_USE_ShowGSD = h9_cs_SharedPre.Prs_Get_Bollean(context, "USET_ShowGSD",h9_cs_SharedPre.Prs_Get_String(context, "APPSP_ShowGSD", "false").equals("true"));
		if (Prs_USE_ShowGSD == false)
		{
			return new String[] { "", "", "" };
		} else if ((phone.length() == 7 | phone.length() == 8) & (phone.startsWith("1") == false))
		{
			// A 7 or 8 digit number not starting with 1, e.g. 6543210, is labelled a local
			// landline without touching the database; phone must not be null.
			return new String[] { "本地", "固话", "" };
		} else if ((phone.length() > 11) & (phone.startsWith("00852") == false))
		{
			// Numbers over 11 digits count as international unless they start with 00852:
			// 008613800000000 lands here, while 0085212345678 falls through.
			return new String[] { "", "全球/无法识别", "" };
		} else
		{
			// GSD_Down creates this file and the mobile search deletes it after an SQL error;
			// while it is missing, the labels stay empty.
			boolean gsd_db_isExists = h9_cs_main.fileIsExists("data/data/" + context.getPackageName() + "/databases/gsd.db");
			if (gsd_db_isExists == false)
			{
				return new String[] { "", "", "" };
			} else if (phone.startsWith("00852"))
			{
				return new String[] { "香港", "", "00852" };
			} else
			{
				// The database is opened only to prove it can be read; the handle is closed at
				// once and each search opens its own.
				SQLiteDatabase database = openDatabase(context);// 开启数据库
				if (database != null)
				{
					database.close();
					// Numbers starting with 1 go to the mobile table; any other number of up to 11
					// digits gets empty labels.
					if (phone.startsWith("1"))
					{
						return SearchGSDMobilePhone(context, phone);
					} else
					{
						return new String[] { "", "", "" };
					}
				}
				else
				{
					return new String[] { "", "", "" };
				}
			}
		}
	}

	/**
	 * 查库 固话
	 * 
	 * @param context
	 * @param ghphone
	 * @return
	 */
	public static String[] SearchGSDGH(Context context, String ghphone)
	{
		String ShengFen = "";
		String shiqu = "";
		// Area codes are tried longest first: four digits, then three if no province came back,
		// e.g. 0755... queries 0755 then 075; fewer than three digits skips the database.
		if(ghphone.length()>=4){
			String ghhaoduan = ghphone.substring(0, 4);
			String search_string = "SELECT * FROM gsd WHERE  qh  = ?  LIMIT  1   OFFSET 0";
			SQLiteDatabase database = openDatabase(context);// 开启数据库
			Cursor cursor = database.rawQuery(search_string, new String[] { ghhaoduan });
			while (cursor.moveToNext())
			{
				ShengFen = cursor.getString(cursor.getColumnIndex("sheng"));
				shiqu = cursor.getString(cursor.getColumnIndex("shi"));
			}
			cursor.close();
			database.close();
			if(ShengFen.equals("")){
				ghhaoduan = ghphone.substring(0, 3);
				search_string = "SELECT * FROM gsd WHERE  qh  = ?  LIMIT  1   OFFSET 0";
				database = openDatabase(context);// 开启数据库
				cursor = database.rawQuery(search_string, new String[] { ghhaoduan });
				while (cursor.moveToNext())
				{
					ShengFen = cursor.getString(cursor.getColumnIndex("sheng"));
					shiqu = cursor.getString(cursor.getColumnIndex("shi"));
				}
				cursor.close();
				database.close();
			}
		}else if(ghphone.length()>=3){
			String ghhaoduan = ghphone.substring(0, 3);
			String search_string = "SELECT * FROM gsd WHERE  qh  = ?  LIMIT  1   OFFSET 0";
			SQLiteDatabase database = openDatabase(context);// 开启数据库
			Cursor cursor = database.rawQuery(search_string, new String[] { ghhaoduan });
			while (cursor.moveToNext())
			{
				ShengFen = cursor.getString(cursor.getColumnIndex("sheng"));
				shiqu = cursor.getString(cursor.getColumnIndex("shi"));
			}
			cursor.close();
			database.close();
		}
		// Equal province and city collapse to one name, e.g. X and X give X, while A and B give
		// A-B; a province with no city gives an empty region.
		if (ShengFen.equals(shiqu))
			{
				ShengFen = "";
			}
		if ((ShengFen.length() > 0) & (shiqu.length() > 0))
			{
				shiqu = ShengFen + "-" + shiqu;
			} else if (ShengFen.length() > 0)
			{
				shiqu = "";
			}
		return new String[] { shiqu, "固话", "" };
	}

	/**
	 * 查库 手机
	 * 
	 * @param context
	 * @param mobilephone
	 * @return
	 */
	public static String[] SearchGSDMobilePhone(Context context, String mobilephone)
	{

		String ShengFen = "";
		String shiqu = "";
		String yunyingshang = "";
		if (mobilephone.length() >= 7)
		{
			// The key is the first seven digits, e.g. 13800001111 queries 1380000; shorter numbers
			// give empty labels.
			String shoujihaoduan = mobilephone.substring(0, 7);
			SQLiteDatabase database = null;
			Cursor cursor = null;
			try
			{
				String search_string = "SELECT sheng,shi,yys FROM gsd WHERE haoduan = ?  LIMIT  1   OFFSET 0";
				database = openDatabase(context);// 开启数据库
				cursor = database.rawQuery(search_string, new String[] { shoujihaoduan });
				while (cursor.moveToNext())
				{
					ShengFen = cursor.getString(cursor.getColumnIndex("sheng"));
					shiqu = cursor.getString(cursor.getColumnIndex("shi"));
					// yys holds a numeric carrier code; 1 to 4 map to fixed carrier labels and any
					// other value leaves the carrier empty.
					int yyshang = cursor.getInt(cursor.getColumnIndex("yys"));
					if (yyshang == 1)
					{
						yunyingshang = "电信";
					} else if (yyshang == 2)
					{
						yunyingshang = "移动";
					} else if (yyshang == 3)
					{
						yunyingshang = "联通";
					} else if (yyshang == 4)
					{
						yunyingshang = "虚拟";
					}
				}
				cursor.close();
				database.close();
			} catch (SQLiteException sql_ex)
			{
				if (cursor != null) cursor.close();
				if (database != null) database.close();
				// 查询出错时删除数据库文件
				boolean gsd_db_isExists_del = h9_cs_main.fileIsExists("data/data/" + context.getPackageName() + "/databases/gsd.db");
				// Deleting the file makes GetGSD's existence check fail from then on, and lets
				// GSD_Down download a fresh copy the next time it starts.
				if (gsd_db_isExists_del == true)
					{
						File f_db_del = new File("data/data/" + context.getPackageName() + "/databases/gsd.db");
						f_db_del.delete();
					}
			}
		}
		if (ShengFen.equals(shiqu))
			{
				ShengFen = "";
			}
		if ((ShengFen.length() > 0) & (shiqu.length() > 0))
			{
				shiqu = ShengFen + "-" + shiqu;
			} else if (ShengFen.length() > 0)
			{
				shiqu = "";
			}
		return new String[] { shiqu, yunyingshang, "" };
	}

	/**
	 * 打开归属地数据库，无法打开时返回 null
	 * @param context
	 * @return 
	 */
	private static SQLiteDatabase openDatabase(Context context)
	{
		// Any failure while creating the helper or opening the database is swallowed and gives
		// null, which GetGSD treats as no data.
		SQLiteDatabase GSD_db=null;
		try
		{
			// 开启数据库
			GSD_DatabaseHelper helper = new GSD_DatabaseHelper(context);
			GSD_db = helper.getReadableDatabase();
		} catch (Exception ex)
		{
		}
		return GSD_db;
	}
}
