/*
 * Exercises the video portal's screens and its config service against StandInServer, which is
 * restarted around each test. Helpers repeat what the main app does before these screens open:
 * loadHomeConfig copies each key of the main config reply into XGTVSP_ prefs, loadRules runs
 * XGTV_GetConfige and waits for its background fetch, and refreshAccount stores the account's
 * balance and expiry prefs. Web pages are driven through the system WebView inside each X5WebView
 * container, calling its client callbacks directly instead of loading pages. The play-check tests
 * set a balance and expiry on the server, tap a play link, then read the dialog that appears or
 * the activity that starts.
 */
package pvideo2018.xgtv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_SharedPre;
import com.galvotro.jianhua.cs.h9_cs_api;
import com.galvotro.jianhua.cs.h9_cs_json;
import com.galvotro.jianhua.cs.h9_cs_main;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pvideo2018.xgtv.myActivity.XGTV_MainViewFroTab;
import pvideo2018.xgtv.myActivity.XGTV_Main_VPage;
import pvideo2018.xgtv.myActivity.XGTV_Main_Web_2;
import pvideo2018.xgtv.myActivity.XGTV_Play_Activity;
import pvideo2018.xgtv.myActivity.XGTV_Web_NewWin;
import pvideo2018.xgtv.myClass.JsonUtil;
import pvideo2018.xgtv.myClass.PrefsUtil;
import pvideo2018.xgtv.myClass.XGTV_GetConfige;
import pvideo2018.xgtv.myClass.XgtvPlayHelper;
import pvideo2018.xgtv.myOcx.tab_navigatetabbar.utils.X5WebView;
import standin.StandInServer;

/** The video portal's jobs against the server stand-in: rule lists, the homes, the browser, the play check, the play page. */
@RunWith(RobolectricTestRunner.class)
public class VideoPortalTest {

	/**
	 * PLAYPAGE is both the page opened in the browser and, with "#playvideo" appended, the link
	 * that is tapped.
	 */
	static final String PHONE = "13800138000", PLAYPAGE = "http://m.v.qq.video.example/x/cover/abc.html";
	Context ctx;

	@Before
	public void setUp() throws Exception {
		StandInServer.start();
		ctx = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		StandInServer.stop();
	}

	@Test
	public void getConfige_loadsTheRuleListsAndPlayBackground() {
		// Copy-on-write because select is called on the fetching threads while the test thread
		// reads the list.
		List<Thread> fetchers = new CopyOnWriteArrayList<>();
		ProxySelector proxy = ProxySelector.getDefault();
		// Wraps the default selector to record the thread that opens each connection. The finally
		// below restores it so other tests are unaffected.
		ProxySelector.setDefault(new ProxySelector() { // 记下联网的线程
			public List<Proxy> select(URI u) { fetchers.add(Thread.currentThread()); return proxy.select(u); }
			public void connectFailed(URI u, SocketAddress a, IOException e) { proxy.connectFailed(u, a, e); }
		});
		try { loadRules(); } finally { ProxySelector.setDefault(proxy); }
		// At least one fetch must have happened, and none on the test thread, which in Robolectric
		// is the main thread.
		assertFalse(fetchers.isEmpty() || fetchers.contains(Thread.currentThread())); // 不在主线程联网
		h9_application app = (h9_application) ctx;
		// Rule fields are read as strings, so apicount is compared with "3".
		assertEquals("3", app.XGTV_Get_JSONArray_url_list_isplaypage().optJSONObject(0).optString("apicount"));
		assertEquals(1, app.XGTV_Get_JSONArray_url_list_notload().length());
		assertTrue(app.XGTV_Get_PlayBg().startsWith("data:image/png"));
	}

	@Test
	public void home_showsTheConfigAndOpensGridItemsAndNavPages() throws Exception {
		loadHomeConfig();
		XGTV_Main_VPage home = Robolectric.buildActivity(XGTV_Main_VPage.class).setup().get();
		// Texts are gathered from the whole window so nav tabs, section titles and the ticker are
		// all checked in one list.
		List<String> texts = texts(home.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.containsAll(List.of("影视", "首页", "电影", "电视剧", "推荐视频", "更多频道", "影视频道上线啦，会员畅看全网大片！", "热播大片")));
		GridView grid = home.findViewById(R.id.video_index_gdtj_gridview);
		assertEquals(3, grid.getAdapter().getCount());
		assertEquals(2, ((GridView) home.findViewById(R.id.video_index_gdothers_gridview)).getAdapter().getCount());

		// A null view is passed; only the position selects the grid item, whose address goes to
		// the browser in the gourl extra.
		grid.performItemClick(null, 0, 0);
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(XGTV_Web_NewWin.class.getName(), open.getComponent().getClassName());
		assertEquals("http://m.v.qq.video.example/", open.getStringExtra("gourl"));

		// Tapping a nav tab swaps the native index for the web container and loads that tab's
		// address.
		find(home.getWindow().getDecorView(), "电影").performClick();
		assertEquals(View.VISIBLE, home.findViewById(R.id.video_index_web_container).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.video_index_container).getVisibility());
		assertEquals("http://m.video.example/movie/", webView(home.findViewById(R.id.video_index_web_container)).getUrl());
	}

	@Test
	public void homesShowTheTickerWithNoBackgroundColourStored() {
		// Only the show flag, text and text colour are stored; with no background colour pref,
		// both homes must still show the ticker.
		PrefsUtil.putPref(ctx, "XGTVSP_index_gdzm_isShow", "1");
		PrefsUtil.putPref(ctx, "XGTVSP_index_gdzm_txt", "通知");
		PrefsUtil.putPref(ctx, "XGTVSP_index_gdzm_color", "#FF6600");
		assertTrue(texts(Robolectric.buildActivity(XGTV_Main_VPage.class).setup().get().getWindow().getDecorView()).contains("通知"));
		assertTrue(texts(Robolectric.buildActivity(XGTV_MainViewFroTab.class).setup().get().getWindow().getDecorView()).contains("通知"));
	}

	@Test
	public void clearPrefs_dropsTheStoredConfig() {
		PrefsUtil.putPref(ctx, "XGTVSP_code", "1");
		PrefsUtil.clearPrefs(ctx);
		assertEquals("", PrefsUtil.getPrefString(ctx, "XGTVSP_code", ""));
	}

	@Test
	public void payRulesReadUnderACommaDecimalLocale() {
		Locale old = Locale.getDefault();
		// The decimal separator is a comma under this locale, so the rule value is read with it in
		// force; the finally restores the old locale for later tests.
		Locale.setDefault(Locale.GERMANY); // 小数点为逗号
		try { assertEquals(0.5, JsonUtil.getJsonDouble("{\"NeedPay_Yue_Mini\":0.5}", "NeedPay_Yue_Mini", 0.0, 2), 0.001); } finally { Locale.setDefault(old); }
	}

	@Test
	public void olderHomeAndLiveTvPageShowTheirs() throws Exception {
		loadHomeConfig();
		Activity old = Robolectric.buildActivity(XGTV_MainViewFroTab.class).setup().get();
		assertTrue(texts(old.getWindow().getDecorView()).containsAll(List.of("影视", "推荐视频", "更多频道", "热播大片")));
		// The older home fills its own recommend grid with the same three items.
		assertEquals(3, ((GridView) old.findViewById(R.id.tuijieGrid)).getAdapter().getCount());

		Activity tv = Robolectric.buildActivity(XGTV_Main_Web_2.class).setup().get();
		assertEquals("电视直播", ((TextView) tv.findViewById(R.id.commtitle_tv)).getText().toString());
		// The live TV page opens the address from its own config in the page container.
		assertEquals("http://tv.example:8081/mode/tv/Default.aspx", webView(tv.findViewById(R.id.video_page_container)).getUrl());
	}

	@Test
	public void browserButtonsActOnTheWebViewAndRulesBlockAds() {
		// The rule lists must be loaded first, because the client matches request addresses
		// against them.
		loadRules();
		XGTV_Web_NewWin win = browser("http://m.video.example/hot/");
		android.webkit.WebView web = webView(win.findViewById(R.id.LayWebMainWidthH5));
		android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
		// An address matching the block rules gets a replacement PNG response. A null result for
		// an ordinary address leaves the WebView to load it itself.
		assertEquals("image/png", client.shouldInterceptRequest(web, "http://ads.video.example/a.png").getMimeType());
		assertEquals(null, client.shouldInterceptRequest(web, "http://m.video.example/a.png"));
		// Returning true means the WebView does not navigate to the blocked page.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://ads.video.example/go.html"));
		// History is pushed on the shadow so the back and forward buttons have entries to move
		// between.
		shadowOf(web).pushEntryToHistory("http://m.video.example/hot/");
		shadowOf(web).pushEntryToHistory("http://m.video.example/hot/2.html");
		win.findViewById(R.id.btnnewFxn_IcoBack).performClick();
		assertEquals("http://m.video.example/hot/", web.getUrl());
		win.findViewById(R.id.btnnewGoForward).performClick();
		assertEquals("http://m.video.example/hot/2.html", web.getUrl());

		// Reports 2.html as the finished page before the buttons below are pressed.
		client.onPageFinished(web, "http://m.video.example/hot/2.html");
		win.findViewById(R.id.btnnewOnceTryToReload).performClick();
		// The WebView is fetched again from the container, taking its last child, instead of
		// reusing web. Reload shows the starting address, and home then shows the page last
		// reported finished.
		assertEquals("http://m.video.example/hot/", webView(win.findViewById(R.id.LayWebMainWidthH5)).getUrl());
		win.findViewById(R.id.btnnewGoHome).performClick();
		assertEquals("http://m.video.example/hot/2.html", webView(win.findViewById(R.id.LayWebMainWidthH5)).getUrl());
	}

	@Test
	public void browserLeavesFullScreenTwiceAndTakesProgressBeforeAUrl() throws Exception {
		XGTV_Web_NewWin win = browser("http://m.video.example/hot/");
		android.webkit.WebChromeClient chrome = shadowOf(webView(win.findViewById(R.id.LayWebMainWidthH5))).getWebChromeClient();
		chrome.onShowCustomView(new View(win), () -> {});
		chrome.onHideCustomView();
		// A second hide without a matching show must not throw, and the normal view must still be
		// shown.
		chrome.onHideCustomView(); // 再次退出全屏
		assertTrue(win.findViewById(R.id.video_view).isShown());
		// The app's client is read by reflection from the superclass field a. Calling its progress
		// callback on a new X5WebView, which has no address yet, must not throw; the test passes
		// if nothing does.
		Field app = chrome.getClass().getSuperclass().getDeclaredField("a"); // X5 转给应用的 WebChromeClient
		app.setAccessible(true);
		((com.tencent.smtt.sdk.WebChromeClient) app.get(chrome)).onProgressChanged(new X5WebView(win), 50); // 新网页视图尚无网址
	}

	@Test
	public void playCheck_refusesAnUnpaidAccountAndPlaysForAPaidOne() throws Exception {
		// With a balance of 0, the local check refuses with the minimum-balance message, and no
		// play activity starts.
		XGTV_Web_NewWin win = playLinkClickedBy(0);
		String refused = dialogAfter(null);
		assertTrue(refused, refused.contains("账户余额小于0.5元，无法播放当前栏目视频，请先充值续费"));
		assertEquals(null, shadowOf(win).getNextStartedActivity());

		StandInServer.addBalance(PHONE, 10);
		StandInServer.extendExpiry(PHONE, 30);
		// The stored account prefs are refreshed after the server changes so the app's local check
		// sees them.
		refreshAccount();
		clickPlayLink(win);
		// waitFor returns the intent once one has started.
		Intent play = waitFor(() -> shadowOf(win).getNextStartedActivity());
		assertEquals(XGTV_Play_Activity.class.getName(), play.getComponent().getClassName());
		assertEquals(PLAYPAGE, play.getStringExtra("vurl"));
		// The balance drops from 10 to 9.5, so one play charges 0.5.
		assertEquals(9.5, StandInServer.account(PHONE).money, 0.001);
	}

	@Test
	public void playCheck_expiredAccountAndServerRefusalShowTheirReasons() throws Exception {
		// A balance of 10 passes the balance check, but the expiry is still past, so the expiry
		// message is shown.
		XGTV_Web_NewWin win = playLinkClickedBy(10);
		String expired = dialogAfter(null);
		assertTrue(expired, expired.contains("账户有效期小于1天，无法播放当前栏目视频，请先充值续费"));

		StandInServer.extendExpiry(PHONE, 30);
		refreshAccount();
		// The server balance is set to 0.2 after the refresh, so the app's stored 10 passes its
		// own check. The server then refuses, and that refusal is what the dialog shows.
		StandInServer.account(PHONE).money = 0.2;
		clickPlayLink(win);
		// The expiry dialog is passed so only a newer dialog is accepted.
		String failed = dialogAfter(ShadowDialog.getLatestDialog());
		assertTrue(failed, failed.contains("播放失败") && failed.contains("账户余额不足或已过期，请先充值续费"));
		assertEquals(null, shadowOf(win).getNextStartedActivity());
	}

	@Test
	public void playPage_lineTabsSwitchLineAndCloseAsksFirst() {
		loadRules();
		Intent i = new Intent(ctx, XGTV_Play_Activity.class).putExtra("vurl", PLAYPAGE).putExtra("titles", "片名")
				.putExtra("gourl", "http://video-config.example:8081/api/api_main.aspx?dotype=play&line=1&vurl=x");
		// The gourl extra carries line=1; tapping the third line tab reloads the page with line=3.
		ActivityController<XGTV_Play_Activity> c = Robolectric.buildActivity(XGTV_Play_Activity.class, i).setup();
		XGTV_Play_Activity play = c.get();
		find(play.getWindow().getDecorView(), "线路-3").performClick();
		assertTrue(webView(play.findViewById(R.id.video_page_container)).getUrl().contains("&line=3"));

		play.findViewById(R.id.xgtv_play_close).performClick();
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(texts(ask.getWindow().getDecorView()).contains("确认退出视频播放？"));
		// Closing only asks first; the activity finishes after the positive button and a looper
		// idle.
		assertFalse(play.isFinishing());
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(play.isFinishing());
	}

	// ---- helpers ----

	/** What h9_Main does with the video API's main config: each key stored as XGTVSP_<key>. */
	void loadHomeConfig() throws Exception {
		// getString turns non-string values into strings, so every config key is stored as a
		// string pref.
		JSONObject all = new JSONObject(h9_cs_main.HttpGet("http://tvapi.vendor.example:8081/api/api_main.aspx?dotype=main&appid=1&os=android", ""));
		for (Iterator<String> k = all.keys(); k.hasNext(); ) {
			String key = k.next();
			PrefsUtil.putPref(ctx, "XGTVSP_" + key, all.getString(key));
		}
	}

	/** The rule lists, as h9_Main's start of XGTV_GetConfige loads them. */
	static void loadRules() {
		// Starts the service once with flags 0 and start id 1.
		Robolectric.buildService(XGTV_GetConfige.class).create().startCommand(0, 1);
		h9_application app = (h9_application) RuntimeEnvironment.getApplication();
		// The supplier gives "" once the play image differs from the placeholder (compared by
		// reference), and null while it still equals it.
		waitFor(() -> app.XGTV_Get_PlayBg() != XgtvPlayHelper.placeholderImage ? "" : null); // 后台线程取完 (播放图最后取)
	}

	/** The account's balance and expiry as the app stores them (UINF_* prefs). */
	void refreshAccount() {
		h9_cs_api.UserInfo_FM(ctx, h9_cs_json.JSON_getString(h9_cs_api.UserInfo(PHONE, "", false, false), "moreinfo", ""));
	}

	XGTV_Web_NewWin browser(String url) {
		Intent i = new Intent(ctx, XGTV_Web_NewWin.class).putExtra("gourl", url).putExtra("titles", "腾讯视频");
		return Robolectric.buildActivity(XGTV_Web_NewWin.class, i).setup().get();
	}

	/** A new account with this balance (expiry past) is logged in and taps a play link. */
	XGTV_Web_NewWin playLinkClickedBy(double money) {
		// Rules are loaded before the account is created, and the user ID is set before
		// refreshAccount so the prefs describe this account.
		loadRules();
		StandInServer.addAccount(PHONE, "x");
		StandInServer.addBalance(PHONE, money);
		h9_cs_SharedPre.Prs_Set_String(ctx, "APPSP_UserID", PHONE);
		refreshAccount();
		XGTV_Web_NewWin win = browser(PLAYPAGE);
		clickPlayLink(win);
		return win;
	}

	/** The play page has loaded; the user taps its play link. */
	void clickPlayLink(XGTV_Web_NewWin win) {
		android.webkit.WebView web = webView(win.findViewById(R.id.LayWebMainWidthH5));
		// Reports the play page as loaded before the tap, as a real load would, then the tap
		// arrives as an override request for the play link.
		shadowOf(web).getWebViewClient().onPageFinished(web, PLAYPAGE);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, PLAYPAGE + "#playvideo");
	}

	/** The texts of the next dialog shown after previous. */
	static String dialogAfter(Dialog previous) {
		// Waits while the latest dialog is still previous, so a null previous accepts any dialog,
		// and returns its texts joined as one string.
		return waitFor(() -> ShadowDialog.getLatestDialog() == previous ? null : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString());
	}

	/**
	 * Up to 200 rounds of idle-then-check with 25 ms sleeps, about 5 s. It returns null on timeout
	 * instead of failing the test.
	 */
	static <T> T waitFor(Supplier<T> what) {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			T t = what.get();
			if (t != null) return t;
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
			}
		}
		return null;
	}

	/** The system WebView inside the last X5WebView of a container (X5 falls back to it here). */
	static android.webkit.WebView webView(View container) {
		ViewGroup g = (ViewGroup) container;
		// Takes the container's last child, so when a newer X5WebView is added the newest one is
		// used.
		return (android.webkit.WebView) ((X5WebView) g.getChildAt(g.getChildCount() - 1)).getView();
	}

	static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		// Collects texts in depth-first order; Button and other TextView subclasses count too.
		if (v instanceof TextView) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
		return out;
	}

	static View find(View v, String text) {
		// Returns the first view in depth-first order whose text equals the given string exactly,
		// or null when none does.
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			View f = find(((ViewGroup) v).getChildAt(i), text);
			if (f != null) return f;
		}
		return null;
	}
}
