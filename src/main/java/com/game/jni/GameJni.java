/*
 * Connects the game to the EgamePay payment library. Callers post numbered requests through
 * showMessage, and a static Handler turns them into an exit dialog, a more-games page, a purchase
 * by id, or a toast. All requests share one singleton that holds the activity, the product list
 * and the pending purchase id. init must therefore run before any request that reads the activity
 * or the product list. Purchase and exit results go back to native code through ZYGameJni.
 */
package com.game.jni;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.paysdk.EgameExitListener;
import cn.play.dserv.CheckTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameJni {
	
	static GameJni instance = new GameJni();
	public static Object getGameJni(){return instance;};
	public static GameJni getInstance(){return instance;};
	
	/**
	 * A no-argument Handler attaches to the looper of the thread that first loads this class, so
	 * requests posted from other threads run on that thread.
	 */
	static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				EgamePay.exit(instance.activity, new EgameExitListener() {
					
					public void exit() {
					
						ZYGameJni.nativeExitGame();
						instance.activity.finish();

					}
					
					public void cancel() {
						
					}
				});
				break;
			case 2:
				EgamePay.moreGame(instance.activity);
				break;
			case 3:
				// msg.obj must be a decimal string, so "3" picks the entry with alias "TOOL3". A
				// non-numeric string throws NumberFormatException.
				instance.buyid = Integer.parseInt((String)msg.obj);
				instance.buy(); 
				// The flag is set before paying so that paySuccess reports buyid once and then
				// clears it.
				instance.isBuy = true;
				instance.Pay(instance.payList.get(instance.buyid));
				break;
							
			case 10:
				// For this case msg.obj is shown as text; any unlisted code is ignored.
				Toast.makeText(instance.activity.getApplicationContext(),msg.obj.toString(),Toast.LENGTH_SHORT).show();
			break;
		}
		
	}
};

	List<HashMap> payList = new ArrayList<HashMap>();
	
	boolean isBuy = false;
	
	Activity activity = null;	
	int buyid = 0;
	//初始化支付，并建立道具列表，其中 toolsAlias 为道具标识
	public void init(Activity _activity) {		
		activity = _activity;
		EgamePay.init(activity);		
		initListPay();
		CheckTool.isInit(activity);
	}
	
	private void initListPay(){
		// Clearing the list keeps it at nine entries if init runs again.
		payList.clear();
		// The empty alias at index 0 makes each list position match its TOOL number.
		String code[] = {"","TOOL1", "TOOL2", "TOOL3", "TOOL4", "TOOL5", "TOOL6", "TOOL7", "TOOL8", "TOOL9", "TOOL10" };
		String descriptions[] = { "", "1元购买20金币",
"5元购买120金币",
"6元购买180金币",
"8元购买300金币",
"14元购买700金币",
"16元购买1500金币",
"20元购买2000金币",
"0.1元购买120秒"};
		
		// Only positions 0 to 8 are filled, so an id above 8 passed to case 3 makes payList.get
		// throw; descriptions is never read.
		for(int i=0;i<9;i++){
			HashMap payParams = new HashMap();        	
			payParams.put("toolsAlias", code[i]);   
			
			payList.add(payParams);
		}
		
		
	}
	
	public void showMessage(int what,String message){
		System.out.println("what = " + what + " messgae = " + message);
		// The text rides in obj for every code.
		Message msg = new Message();
		msg.obj = message;
		msg.what = what;
		handler.sendMessage(msg);		
	}
	
	public boolean isMusiced()
	{
		return true;
	}
	
	public void buy(){
		
	}
	
	//调用支付方法，支付结果通过 EgamePayListener 回调给原生层
	final void Pay(HashMap payParams)
	{

		// The listener captures this builder, so the failure and cancel callbacks share the title
		// and differ only in their message.
		final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle("成语字谜");

		EgamePay.pay(activity, payParams, new EgamePayListener() {

			@Override
			public void paySuccess(Map params) {

			
				if(isBuy){
					ZYGameJni.nativeBuySuccess(buyid);					
					isBuy = false;
				}
			}

			@Override
			public void payFailed(Map params, int errorInt) {
				dialog.setMessage("支付失败：错误代码：" + errorInt);
				dialog.show();
				ZYGameJni.nativeBuyFail();
			}

			@Override
			public void payCancel(Map params) {
				dialog.setMessage("支付已取消");
				dialog.show();
				ZYGameJni.nativeBuyFail();
			}
		});
	}

	

}
