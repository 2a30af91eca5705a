package ru.simargl.decoy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the maker's playback service, which is not part of this build: only its class
 * name is looked for among the running services.
 */
public class PlayService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
