package com.tencent.midas.api;

/**
 * Stand-in for the Midas billing SDK: a payment's outcome; resultCode 0 and payState 0 mean paid.
 */
public class APMidasResponse {
	public int resultCode = -1;
	public int payState = -1;
	public int realSaveNum = 0;
}
