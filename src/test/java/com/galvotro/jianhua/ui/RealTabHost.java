package com.galvotro.jianhua.ui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test scope, the host's part: Robolectric's own shadows of TabHost and TabActivity only record tabs.
 * These let the real TabHost build its tab bar, and start each tab's activity (as the system's
 * LocalActivityManager would) with Robolectric, handing its window to the tab host.
 * Listed in src/test/resources/robolectric.properties.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
	/**
	 * No methods are shadowed here, so the framework's own code runs in place of Robolectric's
	 * recording shadow.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class Spec {
	}

	@Implements(ActivityGroup.class)
	public static class Group extends ShadowActivity {
	}

	@Implements(TabActivity.class)
	public static class Tabs extends Group {
	}

	@Implements(LocalActivityManager.class)
	public static class Local {
		/**
		 * Keyed by tab id. An activity is built once per id and reused after that.
		 */
		final Map<String, Activity> started = new HashMap<>();
		String current;

		@Implementation
		@SuppressWarnings("unchecked")
		protected Window startActivity(String id, Intent intent) throws Exception {
			// A repeat start with a known id ignores the new intent and returns the first
			// activity's window.
			if (!started.containsKey(id)) {
				ActivityController<Activity> c = Robolectric.buildActivity(
						(Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
				// Driven up to resumed, so the tab content is live when its window is handed to
				// the tab host.
				started.put(id, c.create().start().postCreate(null).resume().get());
			}
			current = id;
			return started.get(id).getWindow();
		}

		@Implementation
		protected Activity getCurrentActivity() {
			// Null until some tab has been started.
			return started.get(current);
		}

		@Implementation
		protected Activity getActivity(String id) {
			return started.get(id);
		}
	}
}
