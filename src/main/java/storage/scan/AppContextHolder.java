package storage.scan;

import android.app.Application;

import kb.q_2;

public abstract class AppContextHolder extends Application {
    public static final Companion Companion = new Companion(null);
    public static AppContextHolder instance;

    public abstract void initModules();

    /**
     * The instance is set before initModules runs, so module setup may already call getInstance.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        Companion.setInstance(this);
        initModules();
    }

    public static final class Companion {
        public Companion(kb.j_2 marker) {
            this();
        }
        public Companion() {
        }
        /**
         * Before onCreate has set the instance, this calls q_2.w with "context" and then returns
         * null.
         */
        public final AppContextHolder getInstance() {
            AppContextHolder appContextHolder = instance;
            if (appContextHolder != null) {
                return appContextHolder;
            }
            q_2.w("context");
            return null;
        }

        public final void setInstance(AppContextHolder appContextHolder) {
            q_2.f(appContextHolder, "<set-?>");
            instance = appContextHolder;
        }
    }
}
