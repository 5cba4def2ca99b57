package standin;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Pay-order API stand-in (test scope): app.paysite.example/Api/getwxpayorder.aspx?uphone=&pmoney=.
 * Makes a WeChat Pay order (the fields genPayReq reads) for a known account and a positive amount;
 * anything else gets an error answer. The order is only made here: nothing ever pays it.
 */
public class PayOrderApi implements StandInServer.Route {
	static final String APPID = "wxstandin0000001", PARTNER = "1900000109";

	/** Orders made, each "prepayid,phone,money". */
	final List<String> orders = new ArrayList<>();

	@Override
	public Object answer(StandInServer.Req q) throws Exception {
		String phone = q.get("uphone");
		double money;
		try {
			money = Double.parseDouble(q.get("pmoney"));
		} catch (NumberFormatException e) {
			money = 0;
		}
		if (StandInServer.account(phone) == null || money <= 0)
			return "{\"retCode\":-1,\"exception\":\"订单参数错误\"}";
		String prepay = "wx" + (1000001 + orders.size());
		orders.add(prepay + "," + phone + "," + money);
		String ts = String.valueOf(System.currentTimeMillis() / 1000);
		String nonce = md5(prepay + ts).substring(0, 16);
		String sign = md5("appid=" + APPID + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + PARTNER
				+ "&prepayid=" + prepay + "&timestamp=" + ts).toUpperCase();
		return "{\"appid\":\"" + APPID + "\",\"partnerid\":\"" + PARTNER + "\",\"prepayid\":\"" + prepay
				+ "\",\"package\":\"Sign=WXPay\",\"noncestr\":\"" + nonce + "\",\"timestamp\":\"" + ts
				+ "\",\"sign\":\"" + sign + "\"}";
	}

	static String md5(String s) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, d));
	}
}
