package standin;

import org.json.JSONObject;

/**
 * Server stand-in (test scope): the video API (api_main.aspx?dotype=...) on both of its hosts,
 * tvapi.vendor.example and video-config.example. Home config, URL rule lists and play background
 * come from data/video.json; the play check and the play log/deduct answer from the account in
 * StandInServer's state: balance, expiry and the pay mode in video.json decide.
 */
class VideoApi implements StandInServer.Route {

	public Object answer(StandInServer.Req q) throws Exception {
		JSONObject data = new JSONObject(StandInServer.data("video.json"));
		JSONObject pay = data.getJSONObject("pay");
		Account a = StandInServer.accounts.get(q.get("userid"));
		switch (q.get("dotype")) {
		case "main":
			return data.getJSONObject("main");
		case "get_busylist":
			return data.getJSONObject("busylist");
		case "playbtnbase64":
			return data.getString("playbtnbase64");
		case "playcheck":
			if (a == null) return new JSONObject().put("code", 0).put("msg", "账户不存在，请先登录");
			//收费栏目：客户端按余额、有效期校验后再扣费
			JSONObject r = new JSONObject(pay.toString()).put("code", 3).put("Pay_BaoNYR_CheckYue", 1).put("Pay_BaoNYR_CheckEXP", 1);
			return r.put("Pay_Alert_Tips", "本次播放扣除" + pay.getDouble("price") + "元，您的余额" + String.format("%.2f", a.money)
					+ "元，有效期至" + a.endtime);
		case "playlog":
			if (a == null) return "error_账户不存在，请先登录";
			int mode = pay.getInt("PayMode");
			double price = pay.getDouble("price");
			boolean moneyOk = a.money >= price, dateOk = !a.expired();
			if (mode == 2) return dateOk ? "notneedlog" : "error_账户已过期，请先续费";
			if (!moneyOk || (mode == 3 && !dateOk)) return "error_账户余额不足或已过期，请先充值续费";
			a.money -= price;
			return "ok_本次播放扣除" + price + "元，余额" + String.format("%.2f", a.money) + "元";
		case "play":
			return "<html><head><title>" + q.get("vurl") + "</title></head><body><iframe src=\"" + q.get("vurl")
					+ "\"></iframe><p>线路" + q.get("line") + "</p></body></html>";
		}
		return null;
	}
}
