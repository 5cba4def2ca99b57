package com.galvotro.jianhua.ui;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;

import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

import standin.StandInServer;

/**
 * Test helper: the phone's own contacts and call log, which Robolectric lacks. One in-memory
 * database answers the contacts authority (data, data/phones, raw_contacts, groups) and the
 * call-log authority (calls).
 */
public class PhoneData extends ContentProvider {
	/**
	 * Static, so every provider instance created for either authority reads and writes the same
	 * database. register() replaces it.
	 */
	static SQLiteDatabase db;
	/**
	 * Mimetype values as the system contacts provider stores them in the data table.
	 */
	static final String PHONE = "vnd.android.cursor.item/phone_v2", MEMBER = "vnd.android.cursor.item/group_membership",
			NAME = "vnd.android.cursor.item/name";
	/** The last cursor handed out for each table, so a test can see that the app closed it. */
	static final Map<String, Cursor> last = new HashMap<>();

	/**
	 * A logged-in user as the app leaves one: server config loaded, the account (with money and 30 days)
	 * on the server stand-in, its SIP account written, call-back chosen; plus an empty phone book and call log.
	 */
	public static void login(Context ctx, String me, double money) throws Exception {
		// Config must be loaded before anything else. A failed download stops the test here.
		if (!h9_cs_api.Down_ConfigSP(ctx)) {
			throw new AssertionError("config");
		}
		StandInServer.addAccount(me, "pwd");
		StandInServer.addBalance(me, money);
		StandInServer.extendExpiry(me, 30);
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_UserID", me);
		SipAccount.Sip_Do_Login(ctx, "vos.voip-service.example", 5060, me, "pwd", 60); // 登录时写入直拨账号
		h9_cs_SharedPre.Prs_Set_Bollean(ctx, "USET_SipSet", false); // 回拨
		register();
	}

	/** Registers the provider for both authorities with empty tables. */
	public static void register() {
		// An in-memory database. Each call starts from empty tables and drops whatever the
		// previous database held.
		db = SQLiteDatabase.create(null);
		db.execSQL("create table data(_id integer primary key, raw_contact_id int, contact_id int, mimetype text,"
				+ " data1 text, display_name text, sort_key text, photo_id int default 0, lookup text)");
		// 如系统通讯录：号码行的姓名取自同一联系人的姓名行（应用自己插入联系人时只写姓名行）
		String name = "(select n.data1 from data n where n.raw_contact_id=d.raw_contact_id and n.mimetype='" + NAME + "')";
		// contact_id falls back to raw_contact_id. The name and sort key fall back to the same
		// contact's name row, which covers rows the app inserts itself.
		db.execSQL("create view phones as select d._id, d.raw_contact_id, coalesce(d.contact_id, d.raw_contact_id) contact_id,"
				+ " d.mimetype, d.data1, coalesce(d.display_name, " + name + ") display_name, coalesce(d.sort_key, " + name
				+ ") sort_key, d.photo_id, d.lookup from data d where d.mimetype='" + PHONE + "'");
		db.execSQL("create table raw_contacts(_id integer primary key, contact_id int, display_name text)");
		db.execSQL("create table groups(_id integer primary key, title text)");
		db.execSQL("create table calls(_id integer primary key, number text, date int, duration int, type int, name text, new int)");
		// Both authorities are served by instances that share the one static database.
		Robolectric.setupContentProvider(PhoneData.class, ContactsContract.AUTHORITY);
		Robolectric.setupContentProvider(PhoneData.class, "call_log");
	}

	/** A contact with one number (sortKey as the phone keeps it, in pinyin), in the given groups. */
	public static void contact(int id, String name, String sortKey, String number, long... groups) {
		db.execSQL("insert into raw_contacts values(?,?,?)", new Object[] { id, id, name });
		// The lookup key is "lk" plus the id, for example "lk1".
		db.execSQL("insert into data(raw_contact_id,contact_id,mimetype,data1,display_name,sort_key,lookup)"
				+ " values(?,?,?,?,?,?,?)", new Object[] { id, id, PHONE, number, name, sortKey, "lk" + id });
		// Each group becomes a membership row on the data table, with the group id in data1.
		for (long g : groups) {
			db.execSQL("insert into data(raw_contact_id,contact_id,mimetype,data1) values(?,?,?,?)",
					new Object[] { id, id, MEMBER, g });
		}
	}

	public static void group(long id, String title) {
		db.execSQL("insert into groups values(?,?)", new Object[] { id, title });
	}

	/** A call-log row; name null for an unsaved number. */
	public static void call(String number, String name, int type, long date, int duration) {
		db.execSQL("insert into calls(number,date,duration,type,name) values(?,?,?,?,?)",
				new Object[] { number, date, duration, type, name });
	}

	/** Removes the number-location database that GSD_Down writes under the working directory. */
	public static void dropGsd(String pkg) {
		// A relative path, so it resolves against the test's working directory.
		File dir = new File("data/data/" + pkg + "/databases");
		File[] files = dir.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			files[i].delete();
		}
		// Deletes the databases folder and then each parent in turn. It stops at the first folder
		// that cannot be deleted, such as one that is not empty.
		for (File f = dir; f != null && f.delete(); f = f.getParentFile()) {
		}
	}

	/** Lets the app run until GSD_Down has unpacked the number-location database. */
	public static void awaitGsd(AppHost host, String pkg) throws Exception {
		// At most 100 rounds of 100 ms, about 10 s. A timeout is not reported here; the later
		// assertions fail instead.
		for (int i = 0; i < 100 && !new File("data/data/" + pkg + "/databases/gsd.db").exists(); i++) {
			Thread.sleep(100);
			host.run(1);
		}
	}

	static String table(Uri uri) {
		String p = uri.getPath();
		// "/data/phones" maps to the view. Any other path loses its leading slash, so "/calls"
		// becomes "calls".
		return p.equals("/data/phones") ? "phones" : p.substring(1);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		// No photo table exists, so photo queries get no cursor.
		if (uri.getPath().endsWith("/photo")) {
			return null;
		}
		// The collation clause is removed so the order runs with this database's default
		// collation.
		String order = sortOrder == null ? null : sortOrder.replace("COLLATE LOCALIZED", "");
		Cursor c = db.query(table(uri), projection, selection, args, null, null, order);
		// Only the latest cursor per table is kept. An earlier one from the same table is
		// replaced.
		last.put(table(uri), c);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The "_id" null-column hack lets an insert with empty values still add a row.
		return ContentUris.withAppendedId(uri, db.insert(table(uri), "_id", values));
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return db.delete(table(uri), selection, args);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return db.update(table(uri), values, selection, args);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
