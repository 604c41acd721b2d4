package app.junk.ui;

import kb.q_2;

/**
 * True for an item whose name matches the name captured at construction. removeByName uses it.
 */
public final class NameMatcher extends kb.r_2 implements jb.l_2 {
    public final String $name;

    public NameMatcher(String name) {
        super(1);
        this.$name = name;
    }

    public final Boolean invoke(FunListAdapter.FunItem it) {
        q_2.f(it, "it");
        return q_2.a(it.getName(), this.$name);
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((FunListAdapter.FunItem) obj);
    }
}
