/*
 * Feeds a grid from a list of maps, each giving a cell's title under "ico_title" and its image URL
 * under "img_url". Every getView call inflates a new cell, sets the title and lets Glide load the
 * image into the icon asynchronously.
 */
package pvideo2018.xgtv.myAdp;

import pvideo2018.xgtv.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Map;

@SuppressLint("ViewHolder")
public class h9_adp_Tab_UCgridview extends BaseAdapter {
	
	private Context  ctx;
	private List  list;
	
	public h9_adp_Tab_UCgridview(Context ctx, List list) {
		super();
		this.ctx = ctx;
		this.list = list;
	}

    
	@Override
	public int getCount() {		//告诉系统我们的列表有多少个条目
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {			//对应的条目里面的资源
		LayoutInflater li=LayoutInflater.from(ctx);
		// Each map must hold both keys with non-null values, or the toString calls below throw
		// NullPointerException.
		Map map =(Map)list.get(position);


		// convertView is never reused, hence the lint suppression on the class. With a null
		// parent, the root's layout attributes are not applied.
		View view=li.inflate(R.layout.adp_uc_gridview, null);

		GridViewHolder gridViewHolder = new GridViewHolder();

		gridViewHolder.titleView = (TextView) view.findViewById(R.id.ico_title);
        gridViewHolder.iconView  = (ImageView) view.findViewById(R.id.ico_img);

        String title = map.get("ico_title").toString();
        String img = map.get("img_url").toString();

        gridViewHolder.titleView.setText(title);                   //加载标题

		Glide.with(ctx).load(img).into(gridViewHolder.iconView);

		return view;  //返回这个构造的对应的条目
	}



}
