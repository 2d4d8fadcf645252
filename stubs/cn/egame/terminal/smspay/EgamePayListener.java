// Stand-in for the Egame SMS billing SDK's listener of a payment's outcome.
package cn.egame.terminal.smspay;

public interface EgamePayListener {

	void paySuccess(String payCode);

	void payFailed(String payCode, int errorCode);

	void payCancel(String payCode);

}
