// Stand-in for the ads SDK (com.bytedance.sdk.openadsdk): a banner/feed ad whose view is a blank
// placeholder of the requested size.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public final class TTNativeExpressAd {
    private final View view;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, int width, int height) {
        view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public View getExpressAdView() { return view; }

    /**
     * Reports success at once, only when a listener is set, and passes the layout size, which is
     * -1 or -2 when no size was requested. The SDK renders asynchronously.
     */
    public void render() {
        if (listener != null) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            listener.onRenderSuccess(view, lp.width, lp.height);
        }
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }
}
