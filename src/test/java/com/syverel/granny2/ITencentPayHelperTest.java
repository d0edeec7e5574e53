package com.syverel.granny2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syverel.tencent.pay.ITencentPayHelper;
import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.tersafe.TerSafe;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class ITencentPayHelperTest extends GameTest {
	private final ITencentPayHelper pay = ITencentPayHelper.Instance();

	private void signIn(int platform, String userId, String userKey) {
		pay.SetPlatform(platform);
		pay.SetUserID(userId);
		pay.SetUserKey(userKey);
		// Clearing removes the TerSafe lines that the sign-in setters write, so each test sees
		// only what comes after.
		ShadowLog.clear();
	}

	private static String last(List<String> lines) {
		return lines.get(lines.size() - 1);
	}

	@After
	public void unpaid() {
		APMidasPayAPI.setPaysForTest(false);
	}

	@Test
	public void makePayWithoutSignInAsksTheGameToSignIn() {
		signIn(0, "", "");
		pay.MakePay(60);
		assertEquals(Arrays.asList("SendPayErrorCode 1002"), logs("cocos2dcpp"));
	}

	@Test
	public void makePayUnpaidReportsZero() {
		signIn(2, "qq-user", "qq-key");
		pay.MakePay(60);
		assertEquals(Arrays.asList("SendPayFinish 0"), logs("cocos2dcpp"));
	}

	@Test
	public void makePayPaidReportsTheCountWithThePlatformsSession() {
		signIn(1, "wx-user", "wx-key");
		APMidasPayAPI.setPaysForTest(true);
		pay.MakePay(60);
		assertEquals(Arrays.asList("SendPayFinish 60"), logs("cocos2dcpp"));
		// Platform 1 (WeChat) sends session id hy_gameid and type wc_actoken in zone 1. The amount
		// 60 travels as the text saveValue.
		assertTrue(last(logs(APMidasPayAPI.TAG)).contains(
				"openId=wx-user openKey=set sessionId=hy_gameid sessionType=wc_actoken zoneId=1 saveValue=60"));
	}

	@Test
	public void openServiceChoosesTheServiceByVipType() {
		signIn(2, "qq-user", "qq-key");
		pay.OpenServiceWithNum(3);
		// Vip numbers 3 and 5 both buy CJCLUBT, as serviceType 1 and 3. Vip number 1 buys LTMCLUB
		// as type 1.
		assertTrue(last(logs(APMidasPayAPI.TAG)).endsWith("serviceCode=CJCLUBT serviceName=QQ超级会员 serviceType=1"));
		pay.OpenServiceWithNum(5);
		assertTrue(last(logs(APMidasPayAPI.TAG)).endsWith("serviceCode=CJCLUBT serviceName=QQ超级会员 serviceType=3"));
		pay.OpenServiceWithNum(1);
		assertTrue(last(logs(APMidasPayAPI.TAG)).endsWith("serviceCode=LTMCLUB serviceName=QQ会员 serviceType=1"));
	}

	@Test
	public void signInTellsTheSecuritySdkTheAccountAndPlatform() {
		signIn(0, "", "");
		pay.SetPlatform(1);
		pay.SetUserID("wx-user");
		pay.SetPlatform(2);
		pay.SetUserID("qq-user");
		// SetPlatform logs nothing by itself. Each SetUserID reports the platform set before it,
		// so SetPlatform must come first.
		assertEquals(Arrays.asList("account platform=1 id=wx-user", "account platform=2 id=qq-user"),
				logs(TerSafe.TAG));
	}
}
