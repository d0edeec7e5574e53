/*
 * Cocos2d-x host activity that loads the native libraries, creates the GL surface and forwards its
 * lifecycle events to IKpInterface, and pause and resume also to ITss.
 */
package com.syverel.granny2;

import android.content.Intent;
import android.os.Bundle;

import com.syverel.Interface.IKpInterface;
import com.syverel.SyverelDebug.SyverelDebug;
import com.tencent.tmgp.gb.tss.ITss;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class KPGranny2 extends Cocos2dxActivity {
	static {
		// Loaded once when the class is initialised, before any instance exists, in this order.
		System.loadLibrary("tersafe");
		System.loadLibrary("cocos2dcpp");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// SyverelDebug helpers do nothing until Init, so it runs before IKpInterface.Init.
		SyverelDebug.Init(this);

		IKpInterface.Init(this);
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView(){
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Requests RGB 5-6-5 colour with no alpha, a 16-bit depth buffer and an 8-bit stencil
		// buffer.
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	
	@Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		// Any exception from the forwarding is discarded so it does not propagate out of
		// onNewIntent.
		try{
			IKpInterface.onNewIntent(intent);
		}catch(Exception exp){
		}	
	}


    @Override
    protected void onResume() {
        super.onResume();
		IKpInterface.onResume();
        ITss.Instance().onResume();
    }
	
    @Override
    protected void onPause() {
        super.onPause();
		IKpInterface.onPause();
        ITss.Instance().onPause();
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		IKpInterface.onDestroy();
		IKpInterface.CloseSybAssistant();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
