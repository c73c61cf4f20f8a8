// Stand-in for the ads SDK (com.bytedance.sdk.openadsdk): the mediation settings the app supplies.
package com.bytedance.sdk.openadsdk.mediation.init;

import org.json.JSONObject;

import java.util.Map;

public interface IMediationConfig {
    String wxAppId();
    boolean isWxInstalled();
    JSONObject getCustomLocalConfig();
    String getPublisherDid();
    String getOpensdkVer();
    boolean isSupportSplashZoomout();
    MediationConfigUserInfoForSegment getMediationConfigUserInfoForSegment();
    Map<String, Object> getLocalExtra();
    boolean isSupportH265();
    boolean isOpenAdnTest();
    boolean getHttps();
}
