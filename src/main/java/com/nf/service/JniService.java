/*
 * Static bridge between the game engine side and Android. init stores the activity and registers
 * the singleton as the JniBase delegate, and the calls that touch the activity depend on that, so
 * init must run first. Ad calls go to the AdBase delegate when one is set, and custom methods are
 * relayed through NFNotification. Payment and login data are sent back through UnitySendMessage,
 * while sharing, vibration and downloads go to helper utilities.
 */
package com.nf.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.nf.ad.AdBase;
import com.nf.base.BaseAppActivity;
import com.nf.download.DownloadUtil;
import com.nf.jni.JniBase;
import com.nf.notification.NFNotification;
import com.nf.share.ShareUtil;
import com.nf.um.UMShareBase;
import com.nf.util.AppInfoUtil;
import com.nf.util.DeviceUtil;
import com.nf.util.NFBundle;
import com.nf.util.ScreenUtil;

public class JniService extends JniBase {
	/**
	 * Eagerly created singleton; init hands it to setDelegate along with the activity.
	 */
	private static final JniService instance = new JniService();
	
	/**
	 * Null until init runs; methods that dereference it fail before then.
	 */
	private static BaseAppActivity appActivity;
	
	public static boolean isDebug=false;
	
	public static void init(BaseAppActivity activity) {
		instance.setDelegate(instance, activity);
		appActivity = activity;
	}
	
	public static void initSdk(int isLogin) {
		appActivity.initSdk();
	}
	public static void hideLogo(){
		appActivity.hideLogo();
	}
	
	@Override
	public void customMethod(String method, String data) {
		// Only CopyTextToClipboard gets local handling. Every method, including that one, is then
		// also published through NFNotification with the data as payload.
		switch (method) {
			case "CopyTextToClipboard":
				appActivity.copyTextToClipboard(data);
				break;
		}
		
		NFNotification.Push(method, "", data);
	}
	
	@Override
	public String customMethodByString(String method, String data) {
		// The returned string comes from whichever NFNotification handler answers the method name.
		return NFNotification.PushGetString(method, "", data);
	}
	public static void exitGame(int temp) {
	}
	public static String getChannel() {
		return AppInfoUtil.mChannelId;
	}
	public static boolean isIphoneX() {
		return ScreenUtil.hasNotchInScreen(appActivity);
	}
	
	@Override
	public void toPay(int shopId, int serverId) {
		// Reports the result as "shopId#1"; for example, shopId 12 gives "12#1".
		PaymentReturnData(shopId+"#"+ 1);
	}
	public static void PaymentReturnData(String data) {
		UnitySendMessage.PaymentReturnData(data);
	}
	
	public static void onLogin(int isLogin) {
		if (UMShareBase.getDelegate() != null) {
			UMShareBase.getDelegate().onLogin(isLogin);
		}
	}
	public static void pushUserData(String data){
		UnitySendMessage.UserLoginData(data);
	}
	public static void toShare(String ShareMessage,String SourceMessage,String Type) {

		// Posts to the main looper so the share runs on the UI thread whichever thread calls this.
		// It shares the cached screenshot at a fixed relative path.
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				ShareUtil.shareImage(appActivity, "CacheImage/screenShot.png");
			}
		});
	}
	
	/**
	 * 播放广告
	 * @param type
	 */
	public static void showAd(int type, String adId, int x, int y) {
		// Each ad call is silently skipped when no AdBase delegate is registered.
		if (AdBase.getDelegate() != null) {
			AdBase.getDelegate().showAd(type, adId);
		}
	}
	
	/**
	 * 关闭对应类型的广告
	 * @param type
	 */
	public static void closeAd(int type) {
		if (AdBase.getDelegate() != null) {
			AdBase.getDelegate().closeAd(type);
		}
	}
	
	/**
	 * 预加载对应类型的广告
	 * @param type
	 */
	public static void onLoadAd(int type, String adId) {
		if (AdBase.getDelegate() != null) {
			AdBase.getDelegate().onLoadAD(type, adId);
		}
	}
	
	/**
	 * 检查对应广告ID是否可用
	 * @param type
	 */
	public static boolean checkAd(int type, String adId) {
		if (AdBase.getDelegate() != null) {
			return AdBase.getDelegate().checkAD(type, adId);
		}
		// With no delegate, the ad is reported as unavailable.
		return false;
	}
	
	public static void vibrate(int timeMillis) {
		DeviceUtil.vibrator(appActivity, timeMillis);
		
	}
	

	/**
	 * 返回调用是否成功
	 */
	public static boolean joinQQGroup(String key) {
		Intent intent = new Intent();
        // The key is appended unencoded to the end of the URI.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D"+key));
        // startActivity throws when no installed app handles the URI, and that exception becomes a
        // false return.
        try {
        	appActivity.startActivity(intent);
            return true;
        } catch (Exception e) {
        	// 未安装手Q或安装的版本不支持
            return false;
        }    	 
	}	
	public static String GetDeviceIdAS() {
		return "";
	}
	
	public static void buylyCatchException(String message) {}

	
	@Override
	public void onEventCount(String eventName, NFBundle ohayooBundle) {}
	public static boolean isVisitor() {
		return true;
	}	
	
	public static void setUserLevelAndroid(int levelId) {
	}	
	public static void downloadApp(String apk) {
		DownloadUtil.getInstance().init(appActivity, apk);
	}
}
