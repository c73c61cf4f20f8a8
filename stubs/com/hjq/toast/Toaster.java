// Stand-in for the Toaster library (com.hjq.toast): shows a short Android Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toaster {
    private static Application application;

    private Toaster() { }
    public static void init(Application app) { application = app; }
    public static void show(int id) { if (application != null) show(application.getText(id)); }

    public static void show(CharSequence text) {
        // Before init the toast is dropped silently, while the library throws
        // IllegalStateException instead.
        if (application == null || text == null) return;
        Runnable toast = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else new Handler(Looper.getMainLooper()).post(toast);
    }
}
