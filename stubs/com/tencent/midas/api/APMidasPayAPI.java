package com.tencent.midas.api;

import android.app.Activity;
import android.util.Log;

import com.tencent.midas.api.request.APMidasBaseRequest;
import com.tencent.midas.api.request.APMidasMonthRequest;

/**
 * Stand-in for the Midas billing SDK. No payment is made: launchPay logs the request and answers
 * unpaid, unless a test has called setPaysForTest(true).
 */
public class APMidasPayAPI {
	public static final String TAG = "Midas";
	private static String env = "";
	private static boolean logEnable = false;
	private static boolean paysForTest = false;

	public static void init(Activity activity) {
	}

	public static void setEnv(String _env) {
		env = _env;
	}

	public static void setLogEnable(boolean enable) {
		logEnable = enable;
	}

	public static void setPaysForTest(boolean pays) {
		paysForTest = pays;
	}

	public static void launchPay(Activity activity, APMidasBaseRequest request, IAPMidasPayCallBack callBack) {
		if (logEnable) {
			String text = (request instanceof APMidasMonthRequest ? "month" : "game") + " env=" + env
					+ " openId=" + request.openId + " openKey=" + (request.openKey.isEmpty() ? "empty" : "set")
					+ " sessionId=" + request.sessionId + " sessionType=" + request.sessionType
					+ " zoneId=" + request.zoneId + " saveValue=" + request.saveValue;
			if (request instanceof APMidasMonthRequest) {
				APMidasMonthRequest month = (APMidasMonthRequest) request;
				text += " serviceCode=" + month.serviceCode + " serviceName=" + month.serviceName
						+ " serviceType=" + month.serviceType;
			}
			Log.i(TAG, text);
		}
		if (request.openId.isEmpty() || request.openKey.isEmpty()) {
			callBack.MidasPayNeedLogin();
			return;
		}
		// The callback runs before launchPay returns. The real SDK answers only after its payment
		// screen closes.
		APMidasResponse response = new APMidasResponse();
		if (paysForTest) {
			response.resultCode = 0;
			response.payState = 0;
			response.realSaveNum = Integer.parseInt(request.saveValue);
		}
		callBack.MidasPayCallBack(response);
	}
}
