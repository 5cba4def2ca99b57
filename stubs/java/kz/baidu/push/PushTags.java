// Stand-in for the push tag helper packaged with the Baidu push glue (kz.baidu.push, like the
// Baidu push demo's Utils.getTagsList): a comma-separated tag string as a list.
package kz.baidu.push;

import java.util.ArrayList;
import java.util.List;

public class PushTags {
	public static List<String> asList(String tags) {
		List<String> list = new ArrayList<String>();
		for (String tag : tags.split(",")) {
			if (tag.trim().length() > 0) list.add(tag.trim());
		}
		return list;
	}
}
