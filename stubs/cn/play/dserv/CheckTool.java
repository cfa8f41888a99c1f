// Stand-in for the billing service's CheckTool: nothing to do here.
package cn.play.dserv;

import android.app.Activity;

public class CheckTool {
	public static void isInit(Activity activity) {}
}
