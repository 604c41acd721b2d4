/*
 * A WorkManager coroutine worker. Each run reports the event "workmanager_dowork", shows a
 * notification tagged "workmanager" and returns success, so WorkManager does not retry it.
 */
package com.lorvono.junk.app.fcm;

import app.notification.NotificationHelper;

import kotlin.coroutines.Continuation;

import android.content.Context;

import androidx.work.CoroutineWorker;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.tracking.EventReporter;

import storage.scan.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

public final class WorkUtlis extends CoroutineWorker {

    public WorkUtlis(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        // Both arguments must be non-null; a null argument throws.
        Intrinsics.checkNotNullParameter(context, "appContext");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
    }

    @Override
    public Object doWork(Continuation<? super ListenableWorker.Result> continuation) {
        EventReporter.reportSimpleEvent("workmanager_dowork");
        NotificationHelper.showNotification(AppContextHolder.context, "workmanager");
        ListenableWorker.Result result = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(result, "success(...)");
        return result;
    }
}
