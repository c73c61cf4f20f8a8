// Stand-in for Qiniu's GlobalConfiguration (com.qiniu.android.storage), which the served 7.5.2 SDK
// lacks: the DNS switch the app sets.
package com.qiniu.android.storage;

public class GlobalConfiguration {
    private static final GlobalConfiguration instance = new GlobalConfiguration();
    public boolean isDnsOpen = true;

    public static GlobalConfiguration getInstance() { return instance; }
}
