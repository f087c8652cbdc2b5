package syrilio.virtualans3;

import android.app.NativeActivity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;
import com.google.android.vending.licensing.Policy;
import com.google.android.vending.licensing.ServerManagedPolicy;

import java.util.Random;

import syrilio.androidlib.AndroidLib;

public class MyNativeActivity extends NativeActivity{
    AndroidLib lib = new AndroidLib(this); // простая библиотека для облегчения работы с java классами
    private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    private static final byte [] SALT = new byte[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};
    private volatile int mAllow;
    private LicenseCheckerCallback mLicenseCheckerCallback;
    private LicenseChecker mChecker;
    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(lib!=null)lib.SetNewIntent(intent);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(lib!=null)lib.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    public int CopyResources(){ // проверяем ресурсы и, если лицензия подтверждена, распаковываем data файл; возвращаем код завершения
            int code = lib.CheckAppResources(getResources().openRawResource(R.raw.hash));
            if(code>0) {
                Random r = new Random(System.currentTimeMillis());
                double rnd = r.nextDouble();
                if(rnd<.6) {
                    String deviceId = Settings.Secure.getString(MyNativeActivity.this.getContentResolver(),Settings.Secure.ANDROID_ID);
                    mLicenseCheckerCallback = new MyLicenseCheckerCallback();
                    // Create a new LicenseChecker instance
                    mAllow = -1;
                    mChecker = new LicenseChecker(this, new ServerManagedPolicy(this, new AESObfuscator(SALT, getPackageName(), deviceId)), BASE64_PUBLIC_KEY);
                    mChecker.checkAccess(mLicenseCheckerCallback);
                    // ждём ответа от колбэка
                    while(mAllow==-1){
                        try {
                            Thread.sleep(100);
                        } catch (Exception e) {
                            Log.e("mAllow Sleep", "Exception", e);
                        }
                    }
                }
                else mAllow=1;
                if(mAllow==1)
                    return lib.UnpackAppResources(getResources().openRawResource(R.raw.files));
                else return 100+mAllow;
        }
        return code;
    }



    private class MyLicenseCheckerCallback implements LicenseCheckerCallback {

        @Override
        public void allow(int reason) {
            mAllow=1;
            Log.e("LVL","ALLOW");
        }

        @Override
        public void dontAllow(int reason) {
            if(reason == Policy.RETRY)mAllow = 20;
            else mAllow = 0;
            Log.e("LVL","LVL DONT ALLOW");
        }

        @Override
        public void applicationError(int errorCode) {
            Log.e("LVL","LVL ERROR");
            switch (errorCode) {
                case LicenseCheckerCallback.ERROR_INVALID_PACKAGE_NAME: mAllow = 2;break;//Error in LVL: The package is not recognized by Google Play.
                case LicenseCheckerCallback.ERROR_NON_MATCHING_UID: mAllow = 3; break;//Error in LVL: The application's package name does not match the package for which the license was issued.
                case LicenseCheckerCallback.ERROR_NOT_MARKET_MANAGED: mAllow = 4; break;//Error in LVL: The application is not recognized by Google Play as being managed by the Market application.
                case LicenseCheckerCallback.ERROR_CHECK_IN_PROGRESS: mAllow = 5;break;// Error in LVL: A license check is currently in progress.
                case LicenseCheckerCallback.ERROR_INVALID_PUBLIC_KEY: mAllow = 6; break;//Error in LVL: Invalid Public Key
                case LicenseCheckerCallback.ERROR_MISSING_PERMISSION: mAllow = 7; break;//Error in LVL: Missing permission
                default : mAllow = 10;
            }
        }


    }

}
