/*
 * Deletes every file whose path the activity's adapter reports as selected, then opens
 * ResultActivity with the "from" extra set to "WhatsApp Cleaner" and finishes the activity. Kotlin
 * calls it through invoke, which runs deleteSelected and returns Unit.
 */
package com.lorvono.junk.app.activity.whatsapp;

import android.content.Intent;

import com.lorvono.junk.app.activity.ResultActivity;

import java.io.File;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.junk.ui.ImageListAdapter;

public final class DeleteSelectedFilesAction extends Lambda implements Function0 {
    public final WhatsAppMessageCleanActivity activity;

    public DeleteSelectedFilesAction(WhatsAppMessageCleanActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        deleteSelected();
        return Unit.INSTANCE;
    }

    public final void deleteSelected() {
        // Reads the adapter through the activity's static accessor. If setupViews has not assigned
        // it, the next call throws, so the null assignment is never reached.
        ImageListAdapter imageListAdapter = WhatsAppMessageCleanActivity.getAdapter(this.activity);
        if (imageListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            imageListAdapter = null;
        }
        List<String> selectedPaths = imageListAdapter.getSelectedPaths();
        try {
            // A false return from delete is ignored, and an exception for one path ends the loop
            // and leaves later paths in place. Either way the result page still opens.
            for (String path : selectedPaths) {
                new File(path).delete();
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
        Intent intent = new Intent(this.activity, ResultActivity.class);
        intent.putExtra("from", "WhatsApp Cleaner");
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
