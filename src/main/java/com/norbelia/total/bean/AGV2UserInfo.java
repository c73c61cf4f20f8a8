package com.norbelia.total.bean;

import java.io.Serializable;

/** The signed-in user as the server describes it; Java so that isVip reads both as property and as call. */
public class AGV2UserInfo implements Serializable {
    public String user_id = "";
    public String nickname = "";
    public String avatar = "";
    public String phone = "";
    public String vip_expiry_time = "";
    public String vipStatusMessage = "";
    public int is_vip;
    public int is_permanent_vip;

    public boolean isVip() {
        return is_vip == 1 || is_permanent_vip == 1;
    }

    public boolean isPermanentVIP() {
        return is_permanent_vip == 1;
    }

    public int getNickNameColor() {
        return getNickNameColor(false);
    }

    /** Gold for VIPs; otherwise dark grey on light backgrounds, mid grey elsewhere. */
    public int getNickNameColor(boolean onLight) {
        if (isVip()) return 0xFFE6A23C;
        return onLight ? 0xFF333333 : 0xFF888888;
    }

    /** The phone with its middle digits hidden, e.g. 138****5678. */
    public String getFormatPhone() {
        if (phone == null) return "";
        return phone.length() < 7 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
