// Stand-in for the JPush SDK (cn.jpush.android.service.JCommonService): the service the app
// subclasses so the JPush core can run in its process; here it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
