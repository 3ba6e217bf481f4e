package aili.we.zal.engthchar.xa.applications;

import android.app.Application;
import android.content.Context;

/**
 * The application object; it keeps itself so that code without a context can reach one.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }
}
