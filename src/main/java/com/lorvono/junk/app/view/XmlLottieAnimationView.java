package com.lorvono.junk.app.view;

import android.content.Context;
import android.util.AttributeSet;
import com.airbnb.lottie.LottieAnimationView;

/** The Lottie view that the layouts declare; it takes its animation from the XML attributes. */
public class XmlLottieAnimationView extends LottieAnimationView {
    public XmlLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
