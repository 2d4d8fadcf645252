// Stand-in for the Egame SMS billing SDK: no SMS is sent and nothing is paid. By default each
// payment is cancelled; only a test sets answer to "success" or "failed".
package cn.egame.terminal.smspay;

import android.app.Activity;

public class EgamePay {
	public static String answer = "cancel";

	public static void pay(Activity activity, String payCode, EgamePayListener listener) {
		if ("success".equals(answer)) {
			listener.paySuccess(payCode);
		} else if ("failed".equals(answer)) {
			listener.payFailed(payCode, -1);
		} else {
			listener.payCancel(payCode);
		}
	}

}
