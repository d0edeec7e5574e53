package com.tencent.midas.api.request;

/**
 * Stand-in for the Midas billing SDK: a monthly service subscription.
 */
public class APMidasMonthRequest extends APMidasBaseRequest {
	public boolean isCanChange = false;
	public String serviceCode = "";
	public String serviceName = "";
	public String remark = "";
	public int serviceType = 0;
	public ExtendInfo extendInfo = new ExtendInfo();

	public static class ExtendInfo {
		public boolean isShowNum = false;
		public boolean isShowListOtherNum = false;
	}
}
