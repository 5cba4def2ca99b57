/*
 * Logs each download request from the XGTV_Web_NewWin web view, tagged with the activity name. It
 * does not start a download.
 */
package pvideo2018.xgtv.myActivity;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.utils.TbsLog;

final class DownloadLogListener implements DownloadListener{
    final XGTV_Web_NewWin activity;
    DownloadLogListener(XGTV_Web_NewWin activity) {this.activity=activity;}

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        TbsLog.d("XGTV_Web_NewWin", "url: "+url);
    }
}
