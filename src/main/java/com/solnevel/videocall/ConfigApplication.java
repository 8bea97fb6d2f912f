package com.solnevel.videocall;

import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.solnevel.videocall.entitis.ContactEntity;
import com.solnevel.videocall.utils.PrefsUtils;

/**
 * Class chính của Applications
 */
public class ConfigApplication extends MultiDexApplication {

    public ConfigApplication() {
    }

    @Override
    public void onCreate() {
        // The parent onCreate runs before any preference is read or written.
        super.onCreate();
        // Kiểm tra lần đầu cài đặt
        boolean isFirstInstall = PrefsUtils.isFirstInstall(this);
        // Only on the first launch are incoming and outgoing video switched on, so later changes
        // by the user are kept.
        if (isFirstInstall) {
            // set lần đầu đã được đánh dấu
            PrefsUtils.markFirstInstallDone(this);
            // set trạng thái phát video đi, video đến là mở
            PrefsUtils.setIncomingCall(this, true);
            PrefsUtils.setOutgoingCall(this, true);
        }
        // Nếu chưa có thông tin cá nhân trong PrefsUtils thì lưu thông tin mặc định
        ContactEntity myInfo = PrefsUtils.getMyInfo(this);
        // A default profile named "My Name" and flagged as the user's own is stored once, so later
        // reads of my info return a contact.
        if (myInfo == null) {
            myInfo = new ContactEntity();
            myInfo.setName("My Name");
            myInfo.setMyInfo(true);
            PrefsUtils.saveMyInfo(this, myInfo);
        }

        MultiDex.install(this);
    }
}
