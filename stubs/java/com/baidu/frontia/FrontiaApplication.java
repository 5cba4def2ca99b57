// Stand-in for Baidu Frontia's FrontiaApplication (Baidu SDK, not on any registry):
// the Application base class of h9_application. The SDK's own start-up is not needed here.
package com.baidu.frontia;

import android.app.Application;

public class FrontiaApplication extends Application {
}
