package com.lorvono.junk.app.activity.whatsapp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Handed to showAdThen on back press; it calls the activity's closePage.
 */
public final class BackPressRefreshAction extends Lambda implements Function0 {
    public final WhatsAppMessageCleanActivity activity;

    public BackPressRefreshAction(WhatsAppMessageCleanActivity whatsAppMessageCleanActivity) {
        super(0);
        this.activity = whatsAppMessageCleanActivity;
    }

    @Override
    public Object invoke() {
        refresh();
        return Unit.INSTANCE;
    }

    public final void refresh() {
        WhatsAppMessageCleanActivity.reloadList(this.activity);
    }
}
