/*
 * Shows a dialog that counts down three seconds in one-second steps, then runs the given callback
 * and closes itself. startCountdown must be called separately from show.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.binding.RelativeTextBinding;

import app.res.StyleRes;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownDialog extends Dialog {
    public TextView countdownText;
    public final CountDownTimer timer;

    public CountdownDialog(Context context, Function0 onFinished) {
        super(context, StyleRes.dialogTheme);
        Intrinsics.checkNotNullParameter(context, "context");
        final RelativeTextBinding binding = RelativeTextBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.getRoot());
        // Back presses and outside touches cannot close it.
        setCancelable(false);
        this.countdownText = binding.textView;
        this.timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding one rounds whole seconds up: 2950 ms remaining gives 2 + 1 = 3, shown as
                // (3).
                int seconds = (int) (millisUntilFinished / 1000L) + 1;
                if (countdownText != null) {
                    countdownText.setText("(" + seconds + ")");
                    countdownText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // The callback runs before the text is hidden and the dialog is dismissed, and
                // only if the dialog is still showing.
                if (onFinished != null) {
                    onFinished.invoke();
                }
                if (countdownText != null) {
                    countdownText.setVisibility(View.GONE);
                }
                if (isShowing()) {
                    dismiss();
                }
            }
        };
    }

    public final void startCountdown() {
        timer.start();
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
        // Nulling the text stops later ticks from updating it. The timer is not cancelled, so
        // onFinished still fires after an early dismiss.
        this.countdownText = null;
    }
}
