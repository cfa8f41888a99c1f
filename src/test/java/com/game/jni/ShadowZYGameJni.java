// Stand-in for the native game engine (a host, not rebuilt): records what GameJni reports to it.
package com.game.jni;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric runs these methods in place of ZYGameJni's, recording each call as a string.
 */
@Implements(ZYGameJni.class)
public class ShadowZYGameJni {

	/**
	 * Shared by all tests; GameJniTest clears it before each one.
	 */
	static final List<String> received = new ArrayList<String>();

	@Implementation
	protected static void nativeExitGame() { received.add("exit"); }

	@Implementation
	protected static void nativeBuySuccess(int id) { received.add("buySuccess " + id); }

	@Implementation
	protected static void nativeBuyFail() { received.add("buyFail"); }
}
