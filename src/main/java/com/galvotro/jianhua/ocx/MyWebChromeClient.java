package com.galvotro.jianhua.ocx;

import android.webkit.WebChromeClient;

/** 内置浏览器的 WebChromeClient，由调用方覆写进度与标题 */
public class MyWebChromeClient extends WebChromeClient {
}
