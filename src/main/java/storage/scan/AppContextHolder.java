/*
 * An Application base class that publishes itself in a static field during onCreate and then lets
 * a subclass set up its modules, so other code can reach the application through
 * Companion.getInstance. onCreate is final, so subclasses customise startup only through
 * initModules. initModules runs after the instance is set and can therefore call getInstance.
 */
package storage.scan;

import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppContextHolder extends Application {
    public static final Companion Companion = new Companion(null);
    public static AppContextHolder context;

    public abstract void initModules();

    @Override
    public final void onCreate() {
        super.onCreate();
        Companion.setInstance(this);
        initModules();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        public Companion() {
        }
        /**
         * Before onCreate has set the instance, this throws through
         * Intrinsics.throwUninitializedPropertyAccessException with "context".
         */
        public final AppContextHolder getInstance() {
            AppContextHolder appContextHolder = context;
            if (appContextHolder != null) {
                return appContextHolder;
            }
            Intrinsics.throwUninitializedPropertyAccessException("context");
            // Never reached, because the call above always throws; the return only meets Java's
            // rule that the method return a value.
            return null;
        }

        public final void setInstance(AppContextHolder appContextHolder) {
            Intrinsics.checkNotNullParameter(appContextHolder, "<set-?>");
            context = appContextHolder;
        }
    }
}
