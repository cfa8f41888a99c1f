// Stand-in for the Egame pay SDK (billing, served by no registry): pay answers unpaid unless a test's own call says otherwise.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import java.util.Map;

public class EgamePay {

	public static final int UNPAID = 0, PAID = 1, CANCELLED = 2;
	static int answer = UNPAID;

	public static void setAnswer(int _answer) { answer = _answer; }

	public static void init(Activity activity) {}

	public static void pay(Activity activity, Map params, EgamePayListener listener) {
		if (answer == PAID) listener.paySuccess(params);
		else if (answer == CANCELLED) listener.payCancel(params);
		else listener.payFailed(params, -1);
	}

	public static void exit(Activity activity, EgameExitListener listener) { listener.exit(); }

	public static void moreGame(Activity activity) {}
}
