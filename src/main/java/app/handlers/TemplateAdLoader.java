package app.handlers;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.calvitix.batteryanim.battery100alarm.torch.mobilefastcharger.activity.TourchActivity;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * One class serving three callback interfaces. Each callback casts owner to the type it expects,
 * so owner must match the callback that will actually fire.
 */
public final class TemplateAdLoader
        implements
        NativeAd.OnNativeAdLoadedListener,
        a4.b_2.a_2,
        s5.d_2 {

    @Override
    public final void d(s5.i_2 task) {
        m8.u0_2.a_2 owner = (m8.u0_2.a_2) this.owner;
        int i = m8.t0_2.t;
        owner.b.d(null);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {

        TourchActivity activity = (TourchActivity) this.owner;
        int code = TourchActivity.defaultCode;
        util.NullCheckKt.checkParameterNotNull(activity, "this$0");
        util.NullCheckKt.checkParameterNotNull(nativeAd, "nativeAd");

        // The template background is white.
        int color = androidx.core.content.ContextCompat.getColor(activity, R.color.white);


        ColorDrawable drawable = new ColorDrawable(color);
        o3.a_2 style = new o3.a_2();
        style.a = drawable;

        // The banner frame is cast directly to TemplateView. It becomes visible only after an ad
        // has loaded.
        View view = activity.findViewById(R.id.frameLayoutBanner);
        util.NullCheckKt.checkNotNullExpressionValue(view, "findViewById(R.id.frameLayoutBanner)");
        TemplateView templateView = (TemplateView) view;
        templateView.setVisibility(android.view.View.VISIBLE);

        templateView.setStyles(style);
        templateView.setNativeAd(nativeAd);
    }

    @Override
    public final Object execute() {
        ((y3.o_2) this.owner).i.m();
        // Always returns null.
        return null;
    }

    public TemplateAdLoader(Object owner) {

        this.owner = owner;
    }

    public final Object owner;

}
