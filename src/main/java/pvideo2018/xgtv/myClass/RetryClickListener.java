/*
 * OK-button listener for the failure dialog that PlayErrorClickListener shows; its click handler
 * is empty, so pressing it starts no retry or other action.
 */
package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView.OnAlertViewClickListener;

//---------------------------------------------------------------------------------
//按钮操作回调的监听器-播放失败提示，点击确定后
//---------------------------------------------------------------------------------
class RetryClickListener implements OnAlertViewClickListener {
    final PlayErrorClickListener owner;

    RetryClickListener(PlayErrorClickListener owner) {
	this.owner = owner;
    }

    @Override
    public void OnAlertViewClick() {

    }
}
