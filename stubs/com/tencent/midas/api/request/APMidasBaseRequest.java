package com.tencent.midas.api.request;

/**
 * Stand-in for the Midas billing SDK: the fields that every request carries.
 */
public abstract class APMidasBaseRequest {
	public String offerId = "";
	public String openId = "";
	public String openKey = "";
	public String sessionId = "";
	public String sessionType = "";
	public String zoneId = "";
	public String pf = "";
	public String pfKey = "";
	public String saveValue = "";
	public int resId = 0;
}
