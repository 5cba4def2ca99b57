/*
 * Background service that, when started, fetches two settings from the server on a new thread and
 * stores them in the h9_application instance. The busy-list reply fills six JSON arrays, and the
 * play-button reply is kept as one string. It cannot be bound, because onBind returns null.
 */
package pvideo2018.xgtv.myClass;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.galvotro.jianhua.cs.LogH9;
import com.galvotro.jianhua.cs.h9_application;
import com.galvotro.jianhua.cs.h9_cs_main;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class XGTV_GetConfige extends Service {

    Context context;

    private void loadBusyList() {

	String result = h9_cs_main.HttpGet("http://video-config.example:8081/api/api_main.aspx?dotype=get_busylist&appid=" + XgtvPlayHelper.appId + "&os=android", "");

	// Unreadable or error replies give a code other than 1 and leave the stored lists as they
	// were.
	int code = JsonUtil.getJsonInt(result,"code",500);

	try {
	    if(code == 1)
	    {
		h9_application app = (h9_application) getApplication();

		JSONObject all = new JSONObject(result);

		// Only the six known keys are handled, each value being a JSON array written as a string;
		// other keys are skipped.
		Iterator<String> iterator = all.keys();
		while (iterator.hasNext()) {
		    String key = iterator.next();

		    if (key.equals("page_js")) {
			JSONArray value = new JSONArray(all.getString(key));
			app.XGTV_Set_JSONArray_page_js(value);
		    } else if (key.equals("url_list_need2pcweb")) {
			JSONArray value = new JSONArray(all.getString(key));
			app.XGTV_Set_JSONArray_url_list_need2pcweb(value);
		    } else if (key.equals("url_list_autoplay")) {
			JSONArray value = new JSONArray(all.getString(key));
			app.XGTV_Set_JSONArray_url_list_autoplay(value);
		    } else if (key.equals("url_list_notload")) {
			JSONArray value = new JSONArray(all.getString(key));
			app.XGTV_Set_JSONArray_url_list_notload(value);
		    } else if (key.equals("url_list_needpay2play")) {
			JSONArray value = new JSONArray(all.getString(key));
			app.XGTV_Set_JSONArray_url_list_needpay2play(value);
		    }else if (key.equals("url_list_isplaypage")) {
			JSONArray value = new JSONArray(all.getString(key));
			app.XGTV_Set_JSONArray_url_list_isplaypage(value);
		    }
		}
	    }
	} catch (Exception e) {
	    // A bad array ends the loop, so keys after it in iteration order are not stored, while
	    // earlier ones stay set.
	    LogH9.L(context, "XGTV_Main_Tab", "HttpGetStr2" + e.toString());
	}
    }
    private void loadPlayBackground()
    {
	String result = h9_cs_main.HttpGet("http://video-config.example:8081/api/api_main.aspx?dotype=playbtnbase64&appid=" + XgtvPlayHelper.appId + "&os=android", "");

	// Only a reply starting with "data" is stored; anything else leaves the previous play
	// background in place.
	if(result.startsWith("data"))
	{
	    h9_application app = (h9_application) getApplication();
	    app.XGTV_Set_PlayBg(result);
	}
    }
    @Override
    public IBinder onBind(Intent intent)
    {
	return null;
    }
    @Override
    public void onStart(Intent intent, int startId)
    {
	// Set before the thread starts, so loadBusyList has a context for its log call.
	context = this;
	//执行耗时操作, 放到后台线程
	new Thread(new Runnable() {
	    public void run() {
		loadBusyList();
		// Both loads run one after the other on the same thread, busy list first.
		loadPlayBackground();
	    }
	}).start();
    }
}
