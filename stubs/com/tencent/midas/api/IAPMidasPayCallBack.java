package com.tencent.midas.api;

/**
 * Stand-in for the Midas billing SDK: how a payment's outcome comes back.
 */
public interface IAPMidasPayCallBack {
	void MidasPayNeedLogin();

	void MidasPayCallBack(APMidasResponse responseInfo);
}
