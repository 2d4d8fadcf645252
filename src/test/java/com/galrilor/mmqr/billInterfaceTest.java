/*
 * Checks that billInterface reports each purchase's outcome to the game as a
 * Billing.OnBillingResult message, ok on success and failed otherwise, by reading what
 * UnityPlayer.UnitySendMessage logs under the Unity tag.
 */
package com.galrilor.mmqr;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cn.egame.terminal.smspay.EgamePay;

@RunWith(RobolectricTestRunner.class)
public class billInterfaceTest {

	@Before
	public void startPlayer() {
		billInterface.setActivity(Robolectric.buildActivity(FKTZDActivity.class).setup().get());
	}

	/**
	 * EgamePay.answer is static, so restoring cancel keeps one test's outcome from leaking into
	 * the next.
	 */
	@After
	public void unpaidAgain() {
		EgamePay.answer = "cancel";
	}

	private static List<String> gameMessages() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void unpaidPurchasesReportFailed() {
		// With answer at cancel, EgamePay calls payCancel, which is reported as failed too.
		billInterface.setPay("001");
		billInterface.setPay("002");
		assertEquals(Arrays.asList("Billing.OnBillingResult failed", "Billing.OnBillingResult failed"), gameMessages());
	}

	@Test
	public void successReportsOkAndFailureReportsFailed() {
		EgamePay.answer = "success";
		billInterface.setPay("001");
		EgamePay.answer = "failed";
		billInterface.setPay("002");
		assertEquals(Arrays.asList("Billing.OnBillingResult ok", "Billing.OnBillingResult failed"), gameMessages());
	}

}
