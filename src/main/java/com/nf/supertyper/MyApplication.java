/*
 * Installs MultiDex and subscribes to the SDKInitFinish notification; when a notification of type
 * OhayooInitFinish arrives, it initialises TalkingDataManager in two steps, initApplication then
 * initData.
 */
package com.nf.supertyper;

import androidx.multidex.MultiDex;

import com.nf.base.BaseApplication;
import com.nf.event.NFEvent;
import com.nf.notification.NFNotification;
import com.nf.talkingdata.TalkingDataManager;
import com.nf.util.NFDebug;

public class MyApplication extends BaseApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        // 这里实现项目 Application 中关于不同 SDK 的初始化
        MultiDex.install(this);
        // 广播监听
        NFNotification.Subscribe("SDKInitFinish", this, "OhayooSDKFinish");
    }

    /**
     * Its name matches the string given to Subscribe in onCreate, so the two must be renamed
     * together; other event types do nothing.
     */
    private void OhayooSDKFinish(NFEvent event) {
        switch (event.mType) {
            case "OhayooInitFinish":
                NFDebug.LogD("Ohayoo>>> SDK初始化完成，开始初始化其他SDK");
                TalkingDataManager.getInstance().initApplication(this);
                TalkingDataManager.getInstance().initData();
                break;
            default:
                break;
        }
    }
}
