/*
 * Activity that shows a contact by the display name passed in BUNDLE_DISPLAY_NAME. The name goes
 * in the header, with a phone-number fragment above and a call-history fragment below, both built
 * from that name.
 */
package com.galvotro.jianhua.ninfo;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.galvotro.jianhua.R;

/**
 * 号码详情：上方联系人的号码，下方与其的通话记录
 */
public class h9_win_NumberInfo extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.h9_win_numberinfo);
		String name = getIntent().getStringExtra("BUNDLE_DISPLAY_NAME");
		((TextView) findViewById(R.id.numinfo_name)).setText(name);
		// Fragments are added only on first creation. After recreation the fragment manager
		// restores them, and adding them again would stack duplicates.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.numinfo_phones, new h9_Frm_UserInfo().newInstance(name))
					.add(R.id.numinfo_history, new h9_Frm_UserPhoneList().newInstance(name))
					.commit();
		}
	}
}
