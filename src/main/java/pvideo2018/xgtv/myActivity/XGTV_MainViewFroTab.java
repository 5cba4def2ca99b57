package pvideo2018.xgtv.myActivity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pvideo2018.xgtv.R;
import pvideo2018.xgtv.myAdp.h9_adp_Tab_UCgridview;
import pvideo2018.xgtv.myClass.PrefsUtil;
import pvideo2018.xgtv.myOcx.ScrollTextView;
import pvideo2018.xgtv.myOcx.tab_navigatetabbar.BannerImageLoader;

import xgtvlibs.youth.banner.Banner;
import xgtvlibs.youth.banner.Transformer;

/**
 * Home tab screen. Every section is built from stored preferences and is hidden when its data is
 * empty.
 */
public class XGTV_MainViewFroTab extends Activity {
    /*---------------常变量---------------*/
    Context context; // 本页面上下文
    Banner bannerView;//轮播
    GridView tuijieGrid,othersGrid; //推荐节目,其它节目
    ScrollTextView scrollText; //滚动字幕
    List doCmds = new ArrayList();
    List titles = new ArrayList();
    List imageUrls = new ArrayList();

    /**
     * The two grids share one adapter type and differ only in their click listener.
     */
    private void fillTuijieGrid(List thedata){
        final h9_adp_Tab_UCgridview  ada = new h9_adp_Tab_UCgridview(context, thedata);
        tuijieGrid.setAdapter(ada);
        tuijieGrid.setOnItemClickListener(new TabGridItemClickListener(this,ada));
    }
    private void fillOthersGrid(List thedata){
        final h9_adp_Tab_UCgridview  ada = new h9_adp_Tab_UCgridview(context, thedata);
        othersGrid.setAdapter(ada);
        othersGrid.setOnItemClickListener(new TabGridAltClickListener(this,ada));
    }

    /*------------动作处理-----------*/
    //处理滚动字幕
    public void initScrollText(){
        scrollText = (ScrollTextView)findViewById(R.id.ScrollTextView_index);
        int gdzm_isShow = PrefsUtil.getPrefInt(context,"XGTVSP_index_gdzm_isShow",0);
        String gdzm_texts =PrefsUtil.getPrefString(context,"XGTVSP_index_gdzm_txt","");
        // Hidden when the flag is 0 or the stored text is empty. The non-short-circuit | evaluates
        // both sides.
        if( gdzm_isShow ==0 | gdzm_texts.length() <1){
            scrollText.setVisibility(View.GONE);
        }else {
            String gdzm_link =PrefsUtil.getPrefString(context,"XGTVSP_index_gdzm_link","");
            String gdzm_color =PrefsUtil.getPrefString(context,"XGTVSP_index_gdzm_color","#FF333333");
            String gdzm_bgcolor =PrefsUtil.getPrefString(context,"XGTVSP_index_gdzm_bgcolor","#00000000");
            int       gdzm_fontsize =PrefsUtil.getPrefInt(context,"XGTVSP_index_gdzm_fontsize",14);
            scrollText.setText(gdzm_texts);
            scrollText.setTextColorHex(gdzm_color);
            // Color.parseColor throws IllegalArgumentException unless the stored value is in a
            // form like #RRGGBB or #AARRGGBB. The default #00000000 is fully transparent.
            scrollText.setBackgroundColor(Color.parseColor(gdzm_bgcolor));
            scrollText.setTextSize(gdzm_fontsize);
            scrollText.setOnClickListener(new TabUrlClickListener(this,gdzm_link));
            scrollText.startScroll();
        }
    }

    //处理广告
    public void initBanner(){
        JSONArray banners = null;
        int count = 0;

        String bannerTxt = PrefsUtil.getPrefString(context,"XGTVSP_gg_index_sclist","[]");
        // On a parse error count stays 0, so the else branch hides the banner.
        try {  banners = new JSONArray(bannerTxt);  count = banners.length(); }catch (JSONException e1) { e1.printStackTrace();}

        if( count > 0 ){

            bannerView = (Banner) findViewById(R.id.banner_one);
            bannerView.setBannerStyle(3);
            bannerView.setImageLoader(new BannerImageLoader());//设置图片加载器
            // Fresh lists are built on each call. All three are filled in the same order, so index
            // a refers to the same banner in each.
            imageUrls = new ArrayList<>();
            doCmds = new ArrayList<>();
            titles = new ArrayList<>();
            for (int a = 0; a < count; a++) {
                try {
                    // Each item needs img_url, titles and do_cmd. A missing key skips the rest of
                    // that item and moves to the next.
                    JSONObject obj = banners.getJSONObject(a);
                    imageUrls.add(Uri.parse( obj.getString("img_url")  ));
                    titles.add( obj.getString("titles")  );
                    doCmds.add( obj.getString("do_cmd")  );
                } catch (JSONException e) { e.printStackTrace(); }
            }
            //设置图片集合
            bannerView.setImages(imageUrls);

            bannerView.setBannerAnimation(Transformer.q);
            bannerView.setBannerTitles(titles);
            //设置自动轮播
            bannerView.isAutoPlay(true);
            bannerView.setDelayTime(3000); //设置轮播时间
            bannerView.setIndicatorGravity(6);  //设置指示器位置
            //点击事件
            bannerView.setOnBannerListener(new BannerItemListener(this));
            bannerView.start();  //banner设置方法全部调用完毕时，最后调用

        }else{
            //没有广告时把轮播宽度设为0并隐藏
            bannerView = (Banner) findViewById(R.id.banner_one);
            // The cast assumes the banner's parent is a RelativeLayout. Zero width plus GONE keeps
            // it from taking any space.
            RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
            bannerParams.width = 0;
            bannerView.setLayoutParams(bannerParams);
            bannerView.setVisibility(View.GONE);
        }
    }

    //推荐节目
    public void initTuijieGrid(){
        tuijieGrid = (GridView) findViewById(R.id.tuijieGrid);
        List      thedata = new ArrayList();
        try {
            // Invalid JSON or a bad item ends parsing in the empty catch. Items added before it
            // are kept.
            JSONArray arr1 = new JSONArray(PrefsUtil.getPrefString(context,"XGTVSP_video_index_tuijie_list","[]"));
            for (int a = 0; a < arr1.length(); a++) {
                // Elements must be JSON objects. isFree is required here but not in the others
                // list.
                JSONObject one = (JSONObject) arr1.get(a);
                Map<String, String> info = new HashMap<String, String>();
                info.put("ico_title", one.getString("ico_title"));
                info.put("img_url",one.getString("img_url"));
                info.put("do_cmd",one.getString("do_cmd"));
                info.put("isFree",one.getString("isFree"));
                thedata.add(info);
            }
        } catch (JSONException e) { }
        // The section shows only when the list is non-empty and a title is stored. With an empty
        // title the grid is still filled, but its layout stays hidden.
        if( thedata.size()>0 ){
            fillTuijieGrid(thedata);
            String title =PrefsUtil.getPrefString(context,"XGTVSP_video_index_tuijie_title","");
            if( title.equals("") ){
                ((RelativeLayout) findViewById(R.id.tuijieLay)).setVisibility(View.GONE);
            }else{
                ((TextView) findViewById(R.id.tuijieTitle)).setText(title);
                ((RelativeLayout) findViewById(R.id.tuijieLay)).setVisibility(View.VISIBLE);
            }
        }else{
            ((RelativeLayout) findViewById(R.id.tuijieLay)).setVisibility(View.GONE);
        }
    }

    //其它没有归类
    public void initOthersGrid(){
        othersGrid = (GridView) findViewById(R.id.othersGrid);
        List      thedata = new ArrayList();
        try {
            JSONArray arr1 = new JSONArray(PrefsUtil.getPrefString(context,"XGTVSP_video_index_others_list","[]"));
            for (int a = 0; a < arr1.length(); a++) {
                JSONObject one = (JSONObject) arr1.get(a);
                Map<String, String> info = new HashMap<String, String>();
                info.put("ico_title", one.getString("ico_title"));
                info.put("img_url",one.getString("img_url"));
                info.put("do_cmd",one.getString("do_cmd"));
                thedata.add(info);
            }
        } catch (JSONException e) { }
        // Same show/hide rule as the recommended list.
        if( thedata.size()>0 ){
            fillOthersGrid(thedata);
            String title =PrefsUtil.getPrefString(context,"XGTVSP_video_index_others_title","");
            if( title.equals("") ){
                ((RelativeLayout) findViewById(R.id.othersLay)).setVisibility(View.GONE);
            }else{
                ((TextView) findViewById(R.id.othersTitle)).setText(title);
                ((RelativeLayout) findViewById(R.id.othersLay)).setVisibility(View.VISIBLE);
            }
        }else{
            ((RelativeLayout) findViewById(R.id.othersLay)).setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in the init methods.
        setContentView(R.layout.vw_myactivity_xgtv_mainviewfortab);

        // Must be set before the init calls below, which read preferences through it.
        context = this;
        //设置标题栏文字
        ((TextView) findViewById(R.id.actionBarText)).setText("影视");

        //初始化轮播
        initBanner();

        //滚动字幕
        initScrollText();

        //推荐内容
        initTuijieGrid();

        //其它不分类
        initOthersGrid();

    }



}
