package com.galvotro.jianhua.ui;

class h9_win_Tab_More$1 implements android.widget.AdapterView.OnItemClickListener {
	final h9_win_Tab_More this$0;

	h9_win_Tab_More$1( h9_win_Tab_More more) {
		this.this$0 = more;
	}

	@Override
	public void onItemClick( android.widget.AdapterView parent, android.view.View view, int position, long id)
	{
		java.util.Map item = ((java.util.Map) this.this$0.adapter.getItem(position));
		com.galvotro.jianhua.cs.h9_cs_Do.Do(this.this$0.context, item.get("DoStr").toString());
		return;
	}
}
