package e5;

import jb.a_2;

import kb.r_2;

import wa.g0_2;

/**
 * Forwards to onFailed when one was given; otherwise it returns null.
 */
public final class NullSafeCallback extends r_2 implements a_2 {
    public final a_2 onFailed;

    public NullSafeCallback(a_2 onFailed) {
        super(0);
        this.onFailed = onFailed;
    }

    @Override
    public final g0_2 invoke() {
        a_2 callback = this.onFailed;
        return callback != null ? (g0_2) callback.invoke() : null;
    }
}
