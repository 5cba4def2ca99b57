package standin;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Server stand-in (test scope): the operator's account API (api.jsp?dotype=...) and the registration
 * API (api_jh_reg.aspx), answered from StandInServer's accounts, cards, SMS codes and call-backs.
 */
class OperatorApi implements StandInServer.Route {

	public Object answer(StandInServer.Req q) throws Exception {
		if (q.path.endsWith("api_jh_reg.aspx")) return reg(q);
		String dotype = q.get("dotype");
		if (dotype.equals("onlinehj")) {
			StringBuilder on = new StringBuilder();
			for (String n : q.get("plist").split(",")) {
				String num = n.trim();
				if (num.startsWith(q.get("hjqz"))) num = num.substring(q.get("hjqz").length());
				if (StandInServer.accounts.containsKey(num)) on.append(on.length() > 0 ? "," : "").append(n.trim());
			}
			return new JSONObject().put("retCode", 0).put("online", on.toString());
		}
		String phone = dotype.equals("callback") ? q.get("calla") : q.get("uphone");
		if (!Arrays.asList("login_zb", "isbindede164", "callback", "changepwd_hb", "pay_paybyphonecard").contains(dotype)) return null;
		Account a = StandInServer.accounts.get(phone);
		//充值卡开户：未注册的号码用有效的卡开户，登录密码为 logcat+号码后4位+卡密码（与登录相同的格式）
		if (a == null && dotype.equals("pay_paybyphonecard")) {
			Card nc = StandInServer.cards.get(q.get("pin"));
			if (nc == null || nc.used || !nc.pwd.equals(q.get("password"))) return fail(-2, "充值失败，请检查卡号密码是否正确");
			a = StandInServer.addAccount(phone, "logcat" + phone.substring(phone.length() - 4) + q.get("password"));
		}
		if (a == null) return fail(-1, "该号码未注册，请先注册！");
		switch (dotype) {
		case "login_zb":
			if (!a.pwd.equals(q.get("upwd"))) return fail(-2, "密码错误，请核对后重新登录");
			return ok("登录成功").put("moreinfo", a.moreinfo());
		case "isbindede164":
			return ok("查询成功").put("moreinfo", a.moreinfo());
		case "callback":
			if (a.money <= 0) return fail(-3, "余额不足，请先充值");
			if (a.expired()) return fail(-4, "账户已过期，请先续费");
			StandInServer.callbacks.add(q.get("calla") + "," + q.get("callb") + "," + q.get("tc"));
			return ok("呼叫成功，请等待回拨");
		case "changepwd_hb":
			if (!a.pwd.equals(q.get("oldpwd"))) return fail(-2, "原密码错误");
			a.pwd = q.get("newpwd");
			return ok("修改成功，请重新登录！");
		default: // pay_paybyphonecard
			Card c = StandInServer.cards.get(q.get("pin"));
			if (c == null || !c.pwd.equals(q.get("password"))) return fail(-2, "充值失败，请检查卡号密码是否正确");
			if (c.used) return fail(-3, "充值失败，该卡已使用");
			c.used = true;
			a.money += c.money;
			a.extend(c.days);
			return ok("充值成功！").put("infoPay", new JSONObject().put("payMoney", String.valueOf(c.money)))
					.put("moreinfo", a.moreinfo());
		}
	}

	//注册：有验证码时只认本服务器给该号码发出的验证码
	JSONObject reg(StandInServer.Req q) throws Exception {
		String phone = q.get("uphone");
		if (StandInServer.accounts.containsKey(phone)) return fail(-1, "该号码已注册，请直接登录");
		String vcode = q.get("vcode");
		if (vcode.length() > 0 && !vcode.equals(StandInServer.smsCodes.get(phone))) return fail(-2, "验证码错误");
		StandInServer.smsCodes.remove(phone);
		return ok("注册成功").put("moreinfo", StandInServer.addAccount(phone, q.get("upwd")).moreinfo());
	}

	static JSONObject ok(String msg) throws Exception {
		return new JSONObject().put("retCode", 0).put("exception", msg);
	}

	static JSONObject fail(int code, String msg) throws Exception {
		return new JSONObject().put("retCode", code).put("exception", msg);
	}
}
