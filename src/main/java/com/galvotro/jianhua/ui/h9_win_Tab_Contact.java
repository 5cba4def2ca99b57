/*
 * Shows the device's phone contacts in a sliding-menu layout with an alphabet bar, a search box
 * and a group menu. Full and keyword loads run asynchronously on the phone data table: init or
 * init2 start a query, MyAsyncQueryHandler turns the rows into ContactBean entries and setAdapter
 * binds them to the list. When no keyword is set, pinned entries from shared preferences are put
 * first. Group selections instead run synchronous queries through queryGroupMember. The refresh
 * button fetches an online list over HTTP on a worker thread, stores it in the application and
 * reloads. Each load first creates a new MyAsyncQueryHandler in asyncQuery, because init and init2
 * assume that field is set.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.adp.h9_adp_ContactMenuList;
import com.galvotro.jianhua.adp.h9_adp_Tab_ContactList;
import com.galvotro.jianhua.cs.CharacterParser;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_Do;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_config;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.ninfo.h9_win_NumberInfo;
import com.galvotro.jianhua.pb.ContactBean;
import com.galvotro.jianhua.pb.GroupBean;
import com.galvotro.jianhua.pb.MenuHorizontalScrollView;
import com.galvotro.jianhua.pb.SizeCallBackForMenu;
import com.galvotro.jianhua.pb.h9_pb_QuickAlphabeticBar;
import com.galvotro.jianhua.sip0000publiccs.SipAccount;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({ "HandlerLeak", "UseSparseArrays", "DefaultLocale" })
public class h9_win_Tab_Contact extends Activity {

	// Set to this in onCreate and used by the handlers and click listeners to reach preferences
	// and start activities.
	Context context;
	private ListView personList;
	private h9_pb_QuickAlphabeticBar alpha;
	List list;
	h9_adp_Tab_ContactList adapter;
	AsyncQueryHandler asyncQuery;
	CharacterParser characterParser;
	// Keyed by contact id and rebuilt on every completed query, so a contact with several phone
	// rows appears only once.
	Map contactIdMap = null;

	private Button menuBtn;
	MenuHorizontalScrollView scrollView;
	private ListView menuList;
	private h9_adp_ContactMenuList menuListAdapter;
	private LayoutInflater inflater;
	private View acbuwaPage;
	private View[] children;
	// Empty means the unfiltered view; only then are pinned entries put before the contacts.
	String searchKeyword = "";

	// Starts the refresh animation, then a worker thread waits one second and requests the online
	// list for the application's phone list and the saved prefix setting. The response goes to
	// uiHandler, which stores the list and reloads the contacts on success and stops the animation
	// whenever a message arrives.
	private void TXL_CheckOnLine() {
		Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(this,
				R.anim.tip);
		findViewById(R.id.main_progressBar_Refresh).startAnimation(
				hyperspaceJumpAnimation);
		final h9_application application = (h9_application) getApplication();
		// Created on the calling main thread, so handleMessage runs there and may touch views.
		final Handler uiHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				String getStr = msg.getData().getString("GetMsg").trim();
				System.out.println("---MyPhoneList-------------------数据-"
						+ getStr);
				// The default 500 is returned when retCode is absent, so only an explicit 0 counts
				// as success.
				if (h9_cs_json.JSON_getInt(getStr, "retCode", 500) == 0) {
					String NewHJAll = h9_cs_json.JSON_getString(getStr,
							"online", "");
					// A body of "a,b" is stored as two entries, and an empty string becomes one
					// empty entry.
					application.setSipOnLineHJ(NewHJAll.split(","));

					asyncQuery = new MyAsyncQueryHandler(getContentResolver());
					// Whole seconds: 5500 ms gives 5.
					Long unixtime = System.currentTimeMillis() / 1000;
					h9_cs_SharedPre.Prs_Set_String(context,
							"APPSP_Catch_SIPTXL_Last", unixtime.toString());
					init();
				}
				findViewById(R.id.main_progressBar_Refresh)
						.clearAnimation();
			}
		};

		new Thread(new Runnable() {
			public void run() {
				try {
					Thread.sleep(1000);
					String mPLS = ((h9_application) getApplication())
							.getMyContactPhoneList();

					String hjqz = h9_cs_SharedPre.Prs_Get_String(context,
							"APPSP_Setting_UseSipCallInQZ", "");
					String httpUrl = MessageFormat
							.format(h9_cs_api.API_MainURL
									+ "onlinehj&plist={0}&hjqz={1}", mPLS,
									hjqz);
					String resultjson = h9_cs_main
							.HttpGet(httpUrl,
									h9_cs_config.GetError_JSON_NetError_str);
					Message m = new Message();
					Bundle b = new Bundle();
					b.putString("GetMsg", resultjson);
					m.setData(b);
					uiHandler.sendMessage(m);
				} catch (Exception e) {
				}
			}
		}).start();
	}

	@SuppressLint("InlinedApi")
	final void init() {
		final Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

		final String[] projection = new String[] { Phone._ID,
				Phone.DISPLAY_NAME, Phone.NUMBER, Phone.SORT_KEY_PRIMARY,
				Phone.CONTACT_ID, Phone.PHOTO_ID, Phone.LOOKUP_KEY

		};
		// 按照sort_key升序查詢
		asyncQuery.startQuery(0, null, uri, projection, null, null,
				"sort_key COLLATE LOCALIZED asc");
	}

	// The same query filtered by LIKE on name or number, with the key wrapped in %. For example,
	// "13" matches any number containing 13, and an empty key matches every non-null value.
	final void init2(String key) {
		final Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

		final String[] projection = new String[] { Phone._ID,
				Phone.DISPLAY_NAME, Phone.NUMBER, Phone.SORT_KEY_PRIMARY,
				Phone.CONTACT_ID, Phone.PHOTO_ID, Phone.LOOKUP_KEY

		};
		// 按照sort_key升序查詢
		asyncQuery.startQuery(0, null, uri, projection, Phone.DISPLAY_NAME
				+ " like ? or " + Phone.NUMBER + " like ?",
				new String[] { "%" + key + "%", "%" + key + "%" },
				"sort_key COLLATE LOCALIZED asc");
	}

	@SuppressLint("UseSparseArrays")
	private void queryGroupMember(GroupBean group) { // 查询某组的成员

		// 查询指定分组下联系人_ID
		String projection[] = { Data.RAW_CONTACT_ID };
		Cursor __cursor = getContentResolver().query(Data.CONTENT_URI,
				projection,
				Data.MIMETYPE + " = '" + GroupMembership.CONTENT_ITEM_TYPE
						+ "' AND " + GroupMembership.GROUP_ROW_ID + "="
						+ group.getId(), null, GroupMembership.GROUP_ROW_ID
						+ " asc");
		// The leading 0 keeps the IN list valid when the group is empty; members 5 and 9 give "_id
		// IN ( 0,5,9)".
		StringBuilder selection = new StringBuilder(RawContacts._ID + " IN ( 0");
		while (__cursor.moveToNext()) {
			selection.append(',');
			selection.append(__cursor.getLong(0));
		}
		__cursor.close();
		selection.append(')');

		// 获取指定的_ID的contact_id(会出现不同的_ID有同样的contact_id)
		String projection1[] = { RawContacts.CONTACT_ID };
		Cursor _cursor = getContentResolver().query(RawContacts.CONTENT_URI,
				projection1, selection.toString(), null,
				RawContacts.DISPLAY_NAME_PRIMARY + "  COLLATE LOCALIZED asc ");
		// Used as a set, so several raw contacts of one contact yield a single entry.
		Map map = new HashMap();
		while (_cursor.moveToNext()) {
			map.put(_cursor.getInt(0), 1);
		}
		_cursor.close();

		// 遍历map
		Set set = map.keySet();
		Iterator it = set.iterator();
		List<ContactBean> contanct = new ArrayList<ContactBean>();
		while (it.hasNext()) {
			int contactId = (Integer) it.next();
			ContactBean contact = queryMemberOfGroup(contactId);
			if (contact != null) { // 没有号码的联系人不列出
				contanct.add(contact);
			}
		}
		setAdapter(contanct);
	}

	// Returns a bean built from the phone rows of one contact, or null when it has none. The sort
	// key is the first character of characterParser.getSelling for the name, uppercased, and it is
	// also appended to the shown name after a dash.
	private ContactBean queryMemberOfGroup(int contactId) {
		ContactBean contact = null;
		final Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

		final String[] projection = new String[] { Phone._ID,
				Phone.DISPLAY_NAME, Phone.NUMBER, Phone.SORT_KEY_PRIMARY,
				Phone.CONTACT_ID, Phone.PHOTO_ID, Phone.LOOKUP_KEY

		};

		String selection = Phone.CONTACT_ID + " = " + contactId;
		Cursor cursor = getContentResolver().query(uri, projection, selection,
				null, null);

		if (cursor != null && cursor.getCount() > 0) {// 遍历
			list = new ArrayList();
			cursor.moveToFirst();

			// Each row replaces contact, so for a contact with several numbers the last row is
			// returned.
			for (int i = 0; i < cursor.getCount(); i++) {
				cursor.moveToPosition(i);
				String displayName = cursor.getString(1);
				String number = cursor.getString(2);
				String sortKey = characterParser.getSelling(displayName)
						.substring(0, 1).toUpperCase();
				int contactId_ = cursor.getInt(4);
				Long photoId = cursor.getLong(5);
				String lookUpKey = cursor.getString(6);

				contact = new ContactBean();
				contact.setDisplayName(displayName + "-" + sortKey);

				// The +86 prefix is stripped: "+86123" becomes "123".
				if (number.startsWith("+86"))
					contact.setPhoneNum(number.substring(3));
				else
					contact.setPhoneNum(number);

				contact.setSortKey(sortKey);
				contact.setContactId(contactId_);
				contact.setPhotoId(photoId);
				contact.setLookUpKey(lookUpKey);
			}
		}
		cursor.close();

		return contact;
	}

	// Builds a new adapter on each call and rebinds the alphabet bar to the list at its current
	// height. A tap on a contact with an empty KZtag opens the number info screen with its display
	// name. Otherwise, the KZtag JSON's DoStr is handed to h9_cs_Do.Do.
	final void setAdapter(List list) {
		adapter = new h9_adp_Tab_ContactList(h9_win_Tab_Contact.this, list,
				alpha);

		personList.setAdapter(adapter);

		alpha.init(h9_win_Tab_Contact.this);

		alpha.setListView(personList);
		alpha.setHight(alpha.getHeight());
		alpha.setVisibility(View.VISIBLE);
		personList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				ContactBean con = (ContactBean) adapter.getItem(position);
				// Pinned entries carry their JSON object as KZtag, while phone contacts carry "".
				if (con.getKZtag().toString().equals("")) {
					Intent i = new Intent(context, h9_win_NumberInfo.class);
					i.putExtra("HaveName", "1");
					i.putExtra("BUNDLE_DISPLAY_NAME", con.getDisplayName());
					context.startActivity(i);
				} else {
					try {
						JSONObject jo = new JSONObject(con.getKZtag()
								.toString());
						h9_cs_Do.Do(context, jo.getString("DoStr"));
					} catch (JSONException e) {

					}
				}

			}

		});
	}

	// AsyncQueryHandler delivers onQueryComplete on the thread that created it, which is the main
	// thread here, so setAdapter may touch views.
	class MyAsyncQueryHandler extends AsyncQueryHandler {

		public MyAsyncQueryHandler(ContentResolver cr) {
			super(cr);

		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {

			if (cursor != null) {
				contactIdMap = new HashMap<Integer, ContactBean>();
				list = new ArrayList<ContactBean>();
				// Pinned entries are read only in the unfiltered view; any JSON error ends reading
				// them.
				if (searchKeyword.equals("")) {
					// Gives each shown pinned entry its own photo id, counting down: the first
					// gets 999999 and the second 999998.
					Long PhotoString = 999999L;
					try {
						JSONArray myList = new JSONArray(
								h9_cs_SharedPre.Prs_Get_String(context,
										"APPSP_List_ContactTopList", ""));
						for (int i = 0; i < myList.length(); i++) {
							JSONObject objs = (JSONObject) myList.get(i);
							// Compared in lower case, so "True" also counts as shown.
							if (objs.getString("isShow").toLowerCase()
									.equals("true")) {
								ContactBean contact = new ContactBean();
								contact.setDisplayName(objs
										.getString("Title_A"));
								contact.setPhoneNum(objs.getString("Title_B"));
								// The sort key "#" groups pinned entries under one alphabet-bar
								// heading.
								contact.setSortKey("#");
								contact.setContactId(0);
								contact.setPhotoId(PhotoString);
								contact.setLookUpKey("");
								contact.setKZtag(myList.get(i).toString());
								list.add(contact);
								PhotoString--;
							}
						}
					} catch (JSONException e1) {

					}
				}

				cursor.moveToFirst();
				for (int i = 0; i < cursor.getCount(); i++) {
					cursor.moveToPosition(i);
					String displayName = cursor.getString(1);
					String number = cursor.getString(2);
					String sortKey = cursor.getString(3);
					int contactId = cursor.getInt(4);
					Long photoId = cursor.getLong(5);
					String lookUpKey = cursor.getString(6);
					// The first row seen for a contact wins, which with this sort is its first
					// number in sort-key order.
					if (!contactIdMap.containsKey(contactId)) {
						ContactBean contact = new ContactBean();
						contact.setDisplayName(displayName);

						if (number.startsWith("+86"))
							contact.setPhoneNum(number.substring(3));
						else
							contact.setPhoneNum(number);

						contact.setSortKey(characterParser
								.getSelling(displayName).substring(0, 1)
								.toUpperCase());
						contact.setContactId(contactId);
						contact.setPhotoId(photoId);
						contact.setLookUpKey(lookUpKey);
						contact.setKZtag("");
						// The online check receives the number before the +86 prefix is removed.
						contact.setSIPHJ_OL(SipAccount.Sip_HJisOL(context,
								number));
						list.add(contact);

						contactIdMap.put(contactId, contact);
					}
				}

				// Runs even for an empty cursor, so a search with no matches clears the list.
				setAdapter(list); // 无结果时也更新列表
				cursor.close();
			}
		}

	}

	// Opens the system screen for inserting a new contact with request code 1008.
	public void Do_Contact_AddTXL(View v) {
		Uri uri = ContactsContract.Contacts.CONTENT_URI;
		// 一种是不输入，会启动通讯录应用
		startActivityForResult(new Intent(Intent.ACTION_INSERT, uri), 1008);

	}

	public void Do_Refresh(View v) {
		TXL_CheckOnLine();
	}

	// Clears the keyword and reloads through init2 with an empty key. Because the keyword is now
	// empty, pinned entries come back too.
	public void do_Sclear(View v) {
		searchKeyword = "";
		asyncQuery = new MyAsyncQueryHandler(getContentResolver());
		init2(searchKeyword);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		characterParser = CharacterParser.getInstance();
		LayoutInflater _inflater = LayoutInflater.from(this);
		setContentView(_inflater.inflate(R.layout.tab_com, null));

		// Resets the stored refresh time to "0" each time the activity is created.
		h9_cs_SharedPre.Prs_Set_String(context, "APPSP_Catch_SIPTXL_Last", "0");

		// menu相关
		scrollView = (MenuHorizontalScrollView) findViewById(R.id.id_menu_scrv);

		// queryGroup runs synchronously here, so the menu is filled before the first contact load
		// starts.
		menuListAdapter = new h9_adp_ContactMenuList(this, queryGroup());
		menuList = (ListView) findViewById(R.id.menu_list);
		menuList.setAdapter(menuListAdapter);
		menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GroupBean group = (GroupBean) menuListAdapter.getItem(position);
				// Id 0 is the all-contacts entry that queryGroup puts first.
				if (group.getId() == 0) { // 全部
					asyncQuery = new MyAsyncQueryHandler(getContentResolver());
					init();
				} else {
					queryGroupMember(group);
				}
				scrollView.clickMenuBtn(h9_win_Tab_Contact.this);
			}
		});

		inflater = LayoutInflater.from(this);
		// The contact page is inflated separately and then handed to the scroll view, which holds
		// the menu and the page.
		acbuwaPage = inflater.inflate(R.layout.menu_home, null);

		menuBtn = (Button) acbuwaPage.findViewById(R.id.id_top_menuBtn);
		personList = (ListView) acbuwaPage.findViewById(R.id.general_fragments);
		alpha = (h9_pb_QuickAlphabeticBar) acbuwaPage
				.findViewById(R.id.alpha_lb);

		// The first full load; the handler must exist before init is called.
		asyncQuery = new MyAsyncQueryHandler(getContentResolver());
		init();

		menuBtn.setOnClickListener(new Button.OnClickListener() {
			public void onClick(View v) {
				scrollView.clickMenuBtn(h9_win_Tab_Contact.this);
			}

		});

		View _menuLayout = new View(this);
		_menuLayout.setBackgroundColor(Color.TRANSPARENT);
		// A transparent placeholder comes first and the contact page second, in the order
		// initViews receives them.
		children = new View[] { _menuLayout, acbuwaPage };
		scrollView.initViews(children, new SizeCallBackForMenu(menuBtn),
				menuList);
		scrollView.setMenuBtn(menuBtn);

		final EditText searchBox = (EditText) acbuwaPage
				.findViewById(R.id.main_top_editTextAddressBook);
		searchBox.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Every text change starts a new keyword query with a fresh handler.
				searchKeyword = searchBox.getText().toString();
				asyncQuery = new MyAsyncQueryHandler(getContentResolver());
				init2(searchKeyword);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}

		});

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	// Returns the all-contacts entry with id 0 first, followed by one entry for each group whose
	// title is neither null nor empty.
	public List queryGroup() {

		List groups = new ArrayList();
		GroupBean all = new GroupBean();
		all.setId(0);
		all.setName("全部");
		groups.add(all);

		Cursor cursor = getContentResolver().query(
				ContactsContract.Groups.CONTENT_URI, null, null, null, null);
		// On an empty cursor, moveToFirst leaves it after the last row, so the loop body never
		// runs.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			if (cursor.getString(cursor.getColumnIndex(Groups.TITLE)) != null
					&& !"".equals(cursor.getString(cursor
							.getColumnIndex(Groups.TITLE)))) {
				GroupBean group = new GroupBean();
				group.setId(cursor.getInt(cursor
						.getColumnIndex(Groups._ID)));
				group.setName(cursor.getString(cursor
						.getColumnIndex(Groups.TITLE)));
				groups.add(group);

			}
			cursor.moveToNext();
		}
		cursor.close();
		return groups;
	}

}
