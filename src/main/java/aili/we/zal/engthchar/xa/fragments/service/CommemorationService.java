package aili.we.zal.engthchar.xa.fragments.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The anniversaries' background service, started by MainActivity and stopped on Back. Nothing
 * binds to it or asks it for more, so it only stays started.
 */
public class CommemorationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
