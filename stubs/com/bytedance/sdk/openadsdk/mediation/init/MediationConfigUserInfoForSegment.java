// Stand-in for the ads SDK (com.bytedance.sdk.openadsdk): user traffic-segment info (unused here).
package com.bytedance.sdk.openadsdk.mediation.init;

public class MediationConfigUserInfoForSegment {
}
