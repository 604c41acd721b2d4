/*
 * Wraps one activity in a no-argument Kotlin function: invoke runs close, which passes the stored
 * activity to the static closePageOf, then returns Unit as a () -> Unit must.
 */
package com.lorvono.junk.app.activity.whatsapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Handed to showAdThen on back press; it calls the activity's closePage.
 */
public final class BackPressCloseAction extends Lambda implements Function0 {
    public final WhatsAppMessageCleanActivity activity;

    public BackPressCloseAction(WhatsAppMessageCleanActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        close();
        return Unit.INSTANCE;
    }

    public final void close() {
        WhatsAppMessageCleanActivity.closePageOf(this.activity);
    }
}
