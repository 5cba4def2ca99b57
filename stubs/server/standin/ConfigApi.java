package standin;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Server stand-in (test scope): the app's config API (APP_APIServerHost?AppKey=..&class=..).
 * No class: the app config from data/config.txt (one key=value a line). The lists come from
 * data/taocanlist.txt, uca.json, uca2.txt, alertggbox.txt, insertcontact.json.
 */
class ConfigApi implements StandInServer.Route {

	public Object answer(StandInServer.Req q) throws Exception {
		String cls = q.get("class");
		switch (cls) {
		case "":
			return config();
		case "getconfigvcode":
			return new JSONObject().put("ConfigVcode", config().getString("ConfigVcode"));
		case "taocanlist":
		case "uca2":
			return lines(cls + ".txt");
		case "uca":
		case "insertcontact":
			return new JSONObject(StandInServer.data(cls + ".json"));
		case "alertggbox":
			//今日尚未显示过的第一条广告
			JSONArray ads = lines("alertggbox.txt");
			for (int i = 0; i < ads.length(); i++) {
				if (!ads.getJSONObject(i).getString("id").equals(q.get("ggid"))) return ads.getJSONObject(i);
			}
			return new JSONObject();
		case "getregvcode":
		case "getregvcode_voice":
			String code = String.format("%06d", new Random().nextInt(1000000));
			StandInServer.smsCodes.put(q.get("uphone"), code);
			return OperatorApi.ok("验证码已发送，请注意查收");
		case "checkregvcode":
			if (q.get("vcode").equals(StandInServer.smsCodes.get(q.get("uphone")))) return OperatorApi.ok("验证码正确");
			return OperatorApi.fail(-2, "验证码错误");
		}
		return null;
	}

	static JSONObject config() throws Exception {
		JSONObject o = new JSONObject();
		for (String line : StandInServer.data("config.txt").split("\n")) {
			int i = line.indexOf('=');
			if (i > 0 && !line.startsWith("#")) o.put(line.substring(0, i), line.substring(i + 1));
		}
		return o;
	}

	//每行一个 JSON 对象
	static JSONArray lines(String file) throws Exception {
		JSONArray a = new JSONArray();
		for (String line : StandInServer.data(file).split("\n")) {
			if (line.trim().startsWith("{")) a.put(new JSONObject(line));
		}
		return a;
	}
}
