package standin;

import java.time.LocalDate;

import org.json.JSONObject;

/** Server stand-in (test scope): one account of the operator's system. */
public class Account {
	public final String phone, accountid;
	public String pwd, agentid = "0", taocan = "", feeRateGroup = "", sipon = "1";
	public double money;
	public LocalDate endtime = LocalDate.now().minusDays(1);

	Account(String phone, String pwd, String accountid) {
		this.phone = phone;
		this.pwd = pwd;
		this.accountid = accountid;
	}

	boolean expired() {
		return endtime.isBefore(LocalDate.now());
	}

	void extend(int days) {
		LocalDate from = expired() ? LocalDate.now() : endtime;
		endtime = from.plusDays(days);
	}

	/** The moreinfo object of login_zb / isbindede164 / registration answers. */
	JSONObject moreinfo() throws Exception {
		return new JSONObject().put("umoney", String.format("%.2f", money)).put("accountid", accountid)
				.put("endtime", endtime.toString()).put("yutime", "0").put("taocan", taocan)
				.put("feeRateGroup", feeRateGroup).put("agentid", agentid).put("sipon", sipon);
	}
}
