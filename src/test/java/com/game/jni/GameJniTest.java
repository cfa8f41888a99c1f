/*
 * Drives GameJni as the native engine would, then checks what the user sees and what is reported
 * back to the engine. Each test builds MainActivity, whose onCreate initialises GameJni. It sets
 * the stub pay SDK's answer, sends a message code through engineSends, and then inspects dialogs,
 * toasts and the shadow's record of native calls. The pay answer and that record are both static,
 * so setup and teardown reset them between tests.
 */
package com.game.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.egame.terminal.paysdk.EgamePay;
import com.evrelio.idiomriddle.MainActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameJniTest {

	MainActivity activity;

	@Before
	public void start() {
		// The list is static, so calls recorded by earlier tests would otherwise remain in it.
		ShadowZYGameJni.received.clear();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void unpaid() {
		// Restores the stub's unpaid default, which unpaidBuyShowsTheCodeAndReportsFailure relies
		// on without setting it.
		EgamePay.setAnswer(EgamePay.UNPAID);
	}

	void engineSends(int what, String message) {
		((GameJni) GameJni.getGameJni()).showMessage(what, message);
		// Idling runs the work queued on the main looper, so dialogs, toasts and native reports
		// exist before the assertions run.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void paidBuyReportsItsIdOnce() {
		EgamePay.setAnswer(EgamePay.PAID);
		engineSends(3, "5");
		assertEquals(Arrays.asList("buySuccess 5"), ShadowZYGameJni.received);
	}

	@Test
	public void unpaidBuyShowsTheCodeAndReportsFailure() {
		engineSends(3, "1");
		assertEquals("支付失败：错误代码：-1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(Arrays.asList("buyFail"), ShadowZYGameJni.received);
	}

	@Test
	public void cancelledBuyReportsFailure() {
		EgamePay.setAnswer(EgamePay.CANCELLED);
		engineSends(3, "8");
		assertEquals("支付已取消", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals(Arrays.asList("buyFail"), ShadowZYGameJni.received);
	}

	@Test
	public void exitTellsTheEngineAndFinishes() {
		engineSends(1, null);
		assertEquals(Arrays.asList("exit"), ShadowZYGameJni.received);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void toastShowsTheText() {
		engineSends(10, "你好");
		assertEquals("你好", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void musicIsOn() {
		assertTrue(GameJni.getInstance().isMusiced());
	}
}
