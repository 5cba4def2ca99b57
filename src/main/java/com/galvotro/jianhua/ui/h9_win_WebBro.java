/*
 * Shows a web page in a WebView, configured from the "OpenURLDoStr" launch extra. That extra is an
 * "open_web:" prefix followed by segments split on "⊙": a title at index 1, a URL at index 2 that
 * is passed through h9_cs_main.ReplaceURL, and an optional flag at index 3 that shows the bottom
 * menu. The WebViewClient records each intercepted link in NowURL, which refresh and share then
 * use. It opens links ending in "#newwin_notoolbar" in a new instance of this activity and hands
 * matching shop links to an external app. The chrome client fills the title bar from the page when
 * the launch title is a placeholder.
 */
package com.galvotro.jianhua.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvotro.jianhua.R;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_main;
import com.galvotro.jianhua.ocx.MyWebChromeClient;

@SuppressLint({"SetJavaScriptEnabled", "DefaultLocale"})
public class h9_win_WebBro extends Activity {
	private WebView mWebView;
	Context context;
	// HomeURL is the resolved start page, NowURL is the last URL loaded or intercepted, and Title
	// is the caption taken from the launch string.
	String HomeURL ="",NowURL="",Title="";
	
	public void Do_GoBack(View v) { 
		this.finish(); 
	} 
	// The no-cache mode stays on the WebSettings, so every later load also skips the cache until
	// Do_Web_Home restores LOAD_DEFAULT.
	public void Do_Web_Refresh(View v) { //刷新
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); 
		mWebView.loadUrl(NowURL);
	}
	public void Do_Web_Home(View v) { //首页
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); 
		mWebView.loadUrl(HomeURL);
	}
	// Moves through the WebView's own history; Do_GoBack instead closes the activity.
	public void Do_Web_Goback(View v) { //回退
		mWebView.goBack(); 
	}
	public void Do_Web_GoGo(View v) { //前进
		mWebView.goForward(); 
	}
	
	// Hands NowURL to whichever app handles a VIEW intent for it.
	public void Do_Web_Share(View v) { 
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(NowURL)); 
		startActivity(intent); 
	} 

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h9_win_webbro);
		context = this; 
		
		h9_application myApp = (h9_application)this.getApplication();  
		TextView icon1 = (TextView)this.findViewById(R.id.FAFONT_FONT001);
		icon1.setTypeface(myApp.getFAFONT());
		icon1 = (TextView)this.findViewById(R.id.FAFONT_FONT2);
		icon1.setTypeface(myApp.getFAFONT());
		icon1 = (TextView)this.findViewById(R.id.FAFONT_FONT3);
		icon1.setTypeface(myApp.getFAFONT());
		icon1 = (TextView)this.findViewById(R.id.FAFONT_FONT4);
		icon1.setTypeface(myApp.getFAFONT());
		icon1 = (TextView)this.findViewById(R.id.FAFONT_FONT5);
		icon1.setTypeface(myApp.getFAFONT());
		icon1 = (TextView)this.findViewById(R.id.FAFONT_FONT6);
		icon1.setTypeface(myApp.getFAFONT());
 
		Intent mIntent = getIntent(); 
		HomeURL = mIntent.getStringExtra("OpenURLDoStr");
		// Without the prefix, the whole launch string is replaced by a fixed default, so the
		// splits below always have at least three segments to read.
		if (!HomeURL.startsWith("open_web:")) {
			HomeURL="open_web:outuc⊙自动⊙about:black";
		}
		{ // 无前缀时打开上面的默认页
			// Example: "open_web:outuc⊙自动⊙about:black" splits into ["open_web:outuc", "自动",
			// "about:black"], giving Title "自动" and ReplaceURL("about:black") as HomeURL.
			Title = HomeURL.split("⊙")[1]; 
			HomeURL = h9_cs_main.ReplaceURL(context, HomeURL.split("⊙")[2])  ;
			
			
			RelativeLayout bottom_menu_panel = (RelativeLayout)this.findViewById(R.id.bottom_menu_panel);
			bottom_menu_panel.setVisibility(View.GONE);
			// The menu stays hidden unless a fourth segment equals "显示"; this re-splits the
			// original extra, not the default that may have been substituted above.
			if (mIntent.getStringExtra("OpenURLDoStr").split("⊙").length>3) {
				if (mIntent.getStringExtra("OpenURLDoStr").split("⊙")[3].equals("显示")) {
					bottom_menu_panel.setVisibility(View.VISIBLE);
				}
			}
			 
			// "自动", "无", "0" and "" are placeholder titles: the bar shows "..." until
			// onReceivedTitle puts in the page's own title.
			if ( Title.equals("自动") | Title.equals("无") | Title.equals("0") | Title.equals("")) {
				((TextView)this.findViewById(R.id.AppTitle)).setText("..."); 
			} else {
				((TextView)this.findViewById(R.id.AppTitle)).setText(Title); 
			}
			
			mWebView = (WebView)findViewById(R.id.webView); 
			
			WebSettings webSettings = mWebView.getSettings(); 
			webSettings.setJavaScriptEnabled(true);
			
			webSettings.setAllowFileAccess(true);
			 
			webSettings.setAllowFileAccess(true);
			webSettings.setJavaScriptEnabled(true);  
			webSettings.setAllowFileAccess(true);   
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); 
			webSettings.setLoadWithOverviewMode(true);

			webSettings.setDatabaseEnabled(true); 
	        // The private "database" directory of the app is used as the geolocation database
	        // path.
	        String dir = this.getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath(); 
	        webSettings.setGeolocationEnabled(true); 
	        webSettings.setGeolocationDatabasePath(dir); 
	        webSettings.setDomStorageEnabled(true); 
			 
			mWebView.getSettings().setUseWideViewPort(true);
			mWebView.getSettings().setSupportZoom(true);
			// Scale 0 leaves the starting zoom to the WebView's default.
			mWebView.setInitialScale(0);

			//加载内容
			NowURL = HomeURL;
			
			//调用内部方法，构建webChromeClient，用于处理网页加载过程 
			mWebView.setWebChromeClient(new MyWebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int newProgress) { 
					super.onProgressChanged(view, newProgress);
				} 

				// Overwrites the title bar only for the placeholder titles, so an explicit launch
				// title stays in place on every page.
				@Override
				public void onReceivedTitle(WebView view, String title) { 
					super.onReceivedTitle(view, title);
					if (Title.equals("自动") | Title.equals("无") | Title.equals("0") | Title.equals("")) {
						((TextView)h9_win_WebBro.this.findViewById(R.id.AppTitle)).setText(title); 
					}
					
				} 
			});
			
			// Resets to normal caching for the first load, before the client is attached.
			mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); 
			mWebView.setWebViewClient(new WebViewClient() {
				public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback){ 
					callback.invoke(origin, true, false);
				} 
				
				@Override
				public void onPageFinished(WebView view, String url) {
					// 页面加载完成关闭loading
					super.onPageFinished(view, url);
					// Stops the spinning loading panel that onPageStarted started.
					findViewById(R.id.PSLoadingPanel).clearAnimation();
				}

				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					//判断是否在错误页
					if (url.endsWith("error_400.aspx")) {
						finish(); 
					} 
					Animation operatingAnim = AnimationUtils.loadAnimation(context, R.anim.rotating_fault); 
					// 显示自定义loading
					findViewById(R.id.PSLoadingPanel).startAnimation(operatingAnim);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					// Recorded before any branch, so Refresh and Share use the last tapped link
					// even when it was handed to another app.
					NowURL = url;
					boolean ret=false;
					if ( url.endsWith("#newwin_notoolbar") ) {
						Intent mIntent1 = new Intent();
						mIntent1.putExtra("OpenURLDoStr", "open_web:in⊙⊙"+url);
						mIntent1.setClass(context, h9_win_WebBro.class);
						context.startActivity(mIntent1);
						ret=true;
					} else if (url.startsWith("http://uland.taobao.com/coupon/")) {
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse("tbopen://m.taobao.com/tbopen/index.html?action=ali.open.nav&module=h5&bootImage=0&source=alimama&h5Url=" + url);
						intent.setData(content_url);
						intent.setClassName("com.taobao.taobao", "com.taobao.linkmanager.AlibcEntranceActivity");
						try {
							startActivity(intent);
						} catch (Exception e) {} 
						ret=true;
					} else if ( !url.startsWith("tbopen") & url.contains(".taobao.com") ) { //打开淘宝链接
						ret=true;
						try {
							Intent intent = new Intent();
							intent.setAction("android.intent.action.VIEW");
							Uri content_url = Uri.parse("tbopen://m.taobao.com/tbopen/index.html?action=ali.open.nav&module=h5&bootImage=0&source=alimama&h5Url=" + url);
							intent.setData(content_url);
							intent.setClassName("com.taobao.taobao", "com.taobao.linkmanager.AlibcEntranceActivity");
							startActivity(intent);
						} catch (Exception e) {} 
					} else if (url.startsWith("tbopen")) {
						ret=true;
						try {
							Intent intent = new Intent();
							intent.setAction("android.intent.action.VIEW");
							Uri content_url = Uri.parse(url);
							intent.setData(content_url);
							intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
							startActivity(intent);
						} catch (Exception e) {} 
					}
					// False lets the WebView load any URL not matched above.
					return ret;
				}

			});
			// Loads NowURL, which equals HomeURL at this point.
			mWebView.loadUrl(NowURL); 
		}
	}   

	// Applies the same placeholder-title rule as the anonymous client given to setWebChromeClient,
	// reading the activity's Title field.
	class chromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int progress) { 
			super.onProgressChanged(view, progress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) { 
			super.onReceivedTitle(view, title);
			if (Title.equals("自动") | Title.equals("无") | Title.equals("0") | Title.equals("")) {
				((TextView)h9_win_WebBro.this.findViewById(R.id.AppTitle)).setText(title); 
			}
		}
	}
	
}
