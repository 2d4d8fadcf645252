/*
 * Relays purchase requests from Unity to EgamePay SMS payment and reports the results back.
 * setActivity must run before setPay, which stores the code and starts the payment on that
 * activity's UI thread. The listener sends "ok" on success to OnBillingResult of the Billing
 * object, and "failed" on both failure and cancel.
 */
package com.galrilor.mmqr;

import android.app.Activity;

import cn.egame.terminal.smspay.EgamePay;
import cn.egame.terminal.smspay.EgamePayListener;

import com.unity3d.player.UnityPlayer;

public class billInterface {
	private static String payCode;
	private static Activity activity;

	public static void setActivity(Activity _act) {
		activity = _act;
	}

	public static void setPay(String _code) {
		payCode = _code;
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				EgamePay.pay(activity, payCode, getListener());
			}
		});
	}

	private static EgamePayListener getListener() {
		return new EgamePayListener() {
			@Override
			public void paySuccess(String payCode) {
				UnityPlayer.UnitySendMessage("Billing", "OnBillingResult",
						"ok");
			}

			@Override
			public void payFailed(String payCode, int errorCode) {
				UnityPlayer.UnitySendMessage("Billing", "OnBillingResult",
						"failed");
			}

			@Override
			public void payCancel(String payCode) {
				UnityPlayer.UnitySendMessage("Billing", "OnBillingResult",
						"failed");
			}
		};
	}

}
