/*
 * Listener for the return button of the confirm-play dialog that PlayCheckRunnable builds; its
 * click handler is empty, so no payment or playback follows.
 */
package pvideo2018.xgtv.myClass;

import com.galvotro.jianhua.ocx.PSAlertView.OnAlertViewClickListener;

//---------------------------------------------------------------------------------
//按钮操作回调的监听器-点击返回后
//---------------------------------------------------------------------------------
class BackClickListener implements OnAlertViewClickListener {
	final PlayCheckRunnable owner;
	BackClickListener(PlayCheckRunnable owner) {
		this.owner=owner;
	}

	@Override
	public void OnAlertViewClick() {

	}
}
