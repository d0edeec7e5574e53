/*
 * Single shared holder of the signed-in user's payment session (platform, user id and key, pf
 * values, zone) that builds Midas pay requests and launches them from a Runnable posted to
 * IKpInterface.uiHandler. The setters are called first; MakePay then launches a purchase of count
 * units, and OpenServiceWithNum a monthly service subscription. Both read the fields when the
 * posted Runnable runs, not when the method is called. Results come back through
 * iapMidasPayCallBack and reach IKpInterface as a saved amount or an error code. InitState must
 * run before either pay call because both use m_mainActivity.
 */
package com.syverel.tencent.pay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.syverel.Interface.IKpInterface;
import com.syverel.SyverelDebug.SyverelDebug;
import com.tencent.midas.api.APMidasPayAPI;
import com.tencent.midas.api.APMidasResponse;
import com.tencent.midas.api.IAPMidasPayCallBack;
import com.tencent.midas.api.request.APMidasGameRequest;
import com.tencent.midas.api.request.APMidasMonthRequest;
import com.tencent.tmgp.gb.R;
import com.tencent.tmgp.gb.tss.ITss;

import java.io.ByteArrayOutputStream;

public class ITencentPayHelper {

    private static ITencentPayHelper g_instance = null;
	
	private String offerId = "1000001387";
	/**
	 * With the default 0 neither platform branch runs, so SetUserID skips the TSS login and the
	 * pay calls leave sessionId and sessionType empty.
	 */
	private int platform = 0;//1. weixin, 2. qq
	private String userId = "";
	private String userKey = "";
	private String sessionId = "";
	private String sessionType = "";
	private String zoneId = "1";
	/**
	 * Replaced by MakePay with the purchase count as a decimal string.
	 */
	private String saveValue = "1";
	private String pf = "";
	private String pfKey = "";
	private String acctType = "";
	private String tokenUrl = "";
	private int resId = 0;
	private byte[] appResData = null;
	private String discounttype = "InGame";
	private String discountUrl = "http://imgcache.qq.com/bossweb/midas/unipay/test/act/actTip.html?_t=1&mpwidth=420&mpheight=250";
	private int retCode = -100;
	private Activity m_mainActivity = null;
	
	public static ITencentPayHelper Instance() {
        if(g_instance == null) {
            g_instance = new ITencentPayHelper();
        }
        return g_instance;
    }

	public void SetZoneid(String _id) {
		zoneId = _id;
	}

	/**
	 * Must run before MakePay and OpenServiceWithNum, which decode drawables and launch payment
	 * through m_mainActivity.
	 */
	public void InitState(Activity _activity) {
		m_mainActivity = _activity;
		APMidasPayAPI.init(m_mainActivity);
		APMidasPayAPI.setEnv("release");
		APMidasPayAPI.setLogEnable(true);
	}

	public void StopState() {
	}

	public void SetPlatform(int _platform) {
		platform = _platform;
	}

	//设置用户ID时按平台登录TSS
	public void SetUserID(String _userId) {
		// SetPlatform must come first, because the login branch reads platform as it is at this
		// call.
		userId = _userId;
		
		if (platform == 1)//weixin
		{
			ITss.Instance().onWeChatLogin(userId);
        }
        else if (platform == 2)//qq
		{
			ITss.Instance().onQQLogin(userId);
		}
	}

	public void SetUserKey(String _userKey) {
		userKey = _userKey;
	}

	public void SetPf(String _pf) {
		pf = _pf;
	}

	public void SetPfKey(String _pfkey) {
		pfKey = _pfkey; 
	}

	public void MakePay(int count) {
		SyverelDebug.LogE("执行支付"+count+",zoneid="+zoneId);
		acctType = "common";
		resId = R.drawable.sample_yuanbao;
		// For example, count 60 gives saveValue "60".
		saveValue =Integer.toString(count);
		
		Bitmap bmp = BitmapFactory.decodeResource(m_mainActivity.getResources(), resId);  
		ByteArrayOutputStream baos = new ByteArrayOutputStream();  
		bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);  
		appResData = baos.toByteArray();  
		
		// The session id and type pair depends on platform; any other value keeps whatever the
		// last call set.
		if (platform == 2)//qq
		{
			sessionId = "openid";
			sessionType = "kp_actoken";
		}
		else if (platform == 1)//weixin
		{
			sessionId = "hy_gameid";
			sessionType = "wc_actoken";
		}
				
		// Fields are read when this Runnable runs on the handler, so setters called in between
		// change the request; an exception is only printed, and no result reaches IKpInterface.
		IKpInterface.uiHandler.post(new Runnable() {
			public void run() {
				try {
					APMidasGameRequest request = new APMidasGameRequest();
					request.offerId = offerId;
					request.openId = userId;
					request.openKey = userKey;
					request.sessionId = sessionId;
					request.sessionType = sessionType;
					request.zoneId = zoneId;
					request.pf = pf;
					request.pfKey = pfKey;
					request.acctType = acctType;
					request.saveValue = saveValue;
					request.resId = R.drawable.sample_yuanbao;
					APMidasPayAPI.launchPay(m_mainActivity, request, iapMidasPayCallBack);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});	
	}
	
	/**
	 * vipType 3 to 5 chooses one service code, name and icon, and 1 to 2 another; other values
	 * leave code and name empty and resId as the last call left it.
	 */
	public void OpenServiceWithNum(final int vipType)//开启绑定号码包月服务
	{
		 // 3、4、5为超级会员 1-2为普通会员
		String _code = "";
		String _text = "";
		if(vipType == 3 || vipType == 4 || vipType == 5)
		{
			_code = "CJCLUBT";
			_text = "QQ超级会员";
			
			resId = R.drawable.svip;
			Bitmap bmp = BitmapFactory.decodeResource(m_mainActivity.getResources(), resId);  
			ByteArrayOutputStream baos = new ByteArrayOutputStream();  
			bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);  
			appResData = baos.toByteArray();		
		}
		else if(vipType == 1 || vipType == 2)
		{
			_code = "LTMCLUB";
			_text = "QQ会员";
			
			resId = R.drawable.vip;
					
			Bitmap bmp = BitmapFactory.decodeResource(m_mainActivity.getResources(), resId);  
			ByteArrayOutputStream baos = new ByteArrayOutputStream();  
			bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);  
			appResData = baos.toByteArray();		
		}
		
		
		// vipType 4 or below gives 1 and above gives 3, so 4 maps to 1 and 5 to 3, though both
		// fall in the 3 to 5 group.
		final int serviceType = vipType <=4?1:3;
		final String serviceCode = _code;
		final String serviceName = _text;
		
		if (platform == 2)//qq
		{
			sessionId = "openid";
			sessionType = "kp_actoken";
		}
		else if (platform == 1)//weixin
		{
			sessionId = "hy_gameid";
			sessionType = "wc_actoken";
		}
		
		IKpInterface.uiHandler.post(new Runnable() {
			public void run() {
				try {
					APMidasMonthRequest request = new APMidasMonthRequest();
					request.offerId = offerId;
					request.openId = userId;
					request.openKey = userKey;
					request.sessionId = sessionId;
					request.sessionType = sessionType;
					request.zoneId = zoneId;//服务器分区，默认1区
					request.pf = pf;
					request.pfKey = pfKey;
					request.saveValue = "0";
					request.isCanChange = true;
					// Reads the field, not a captured copy, so it is the icon chosen above unless
					// another call changed resId before this Runnable runs.
					request.resId = resId;
					request.serviceCode = serviceCode;
					request.serviceName = serviceName;
					request.remark = "aid=mvip.youxi.inside.gblnn2_1000001387";
					request.serviceType = serviceType;
					request.extendInfo.isShowNum = true;//显示号码
					request.extendInfo.isShowListOtherNum = true;
					APMidasPayAPI.launchPay(m_mainActivity, request, iapMidasPayCallBack);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});	
	}
	
	
	IAPMidasPayCallBack iapMidasPayCallBack =  new IAPMidasPayCallBack() {
		// Reports error code 1002 to IKpInterface when the pay API asks for login.
		public void MidasPayNeedLogin() {
			IKpInterface.SendPayErrorCode(1002);			
		}
		
		public void MidasPayCallBack(APMidasResponse responseInfo) {
			// Only resultCode 0 with payState 0 passes realSaveNum, so a finished purchase of 60
			// reports 60; every other outcome reports 0 through the same call.
			if(responseInfo.resultCode == 0) {
				if(responseInfo.payState == 0) {
					IKpInterface.SendPayFinish(responseInfo.realSaveNum);
				}
				else {
					IKpInterface.SendPayFinish(0);
				}
			}
			else {
				IKpInterface.SendPayFinish(0);
			}
		}
	};

}
