/*
 * Inherits all behaviour from h9_adp_Tab_UCgridview unchanged and only adds a separate type.
 */
package com.galvotro.jianhua.adp;

import android.content.Context;

import java.util.List;

/**
 * 更多页(More2)头部的快捷菜单, 与个人中心菜单同样的数据(Item_*)
 */
public class h9_adp_Tab_UCgridview2 extends h9_adp_Tab_UCgridview {

	public h9_adp_Tab_UCgridview2(Context context, List list) {
		super(context, list);
	}
}
