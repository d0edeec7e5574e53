package com.tencent.midas.api.request;

/**
 * Stand-in for the Midas billing SDK: a purchase of game currency.
 */
public class APMidasGameRequest extends APMidasBaseRequest {
	public String acctType = "";
}
