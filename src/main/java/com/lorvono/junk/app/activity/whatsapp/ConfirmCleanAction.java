package com.lorvono.junk.app.activity.whatsapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when deletion is confirmed. Unlike back press, it always passes true to showAdThen.
 */
public final class ConfirmCleanAction extends Lambda implements Function0 {
    public final WhatsAppMessageCleanActivity activity;

    public ConfirmCleanAction(WhatsAppMessageCleanActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        confirm();
        return Unit.INSTANCE;
    }

    public final void confirm() {
        this.activity.showAdThen(true, new DeleteSelectedFilesAction(this.activity));
    }
}
