/*
 * One-argument predicate that is true when a FunItem's name equals the stored name; removeByName
 * uses it to drop entries.
 */
package app.junk.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameMatcher extends Lambda implements Function1 {
    public final String name;

    public NameMatcher(String name) {
        // Declares an arity of 1 for the Kotlin lambda base class.
        super(1);
        this.name = name;
    }

    public final Boolean invoke(FunListAdapter.FunItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Exact, case-sensitive string equality that also tolerates null.
        return Intrinsics.areEqual(it.getName(), this.name);
    }

    @Override
    public Object invoke(Object obj) {
        // The generic entry point casts, so an argument that is not a FunItem throws
        // ClassCastException.
        return invoke((FunListAdapter.FunItem) obj);
    }
}
