/*
 * Declares native entry points through which Java reports game exit and purchase success or
 * failure.
 */
package com.game.jni;

public class ZYGameJni {
	
	public  static native void nativeExitGame();

	public  static native void nativeBuySuccess(int id);
	
	public  static native void nativeBackMain();
	
	public  static native void nativeBuyFail();
	
	public  static native void nativeBackMainFail();
}
