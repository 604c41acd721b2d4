/*
 * Holds one filter entry: a fixed tittle, a type that can be replaced and a selection flag that
 * can change.
 */
package com.lorvono.junk.app.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RecoveryFilterBean {
    private boolean isSelect;
    private String type;
    private final String tittle;

    /**
     * Bit 1 of mask replaces tittle with "ALL" and bit 4 forces isSelect to false; no bit replaces
     * type. For example, mask 5 gives ("ALL", type, false).
     */
    public RecoveryFilterBean(String tittle, String type, boolean isSelect, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "ALL" : tittle, type, (mask & 4) != 0 ? false : isSelect);
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setSelect(boolean isSelect) {
        this.isSelect = isSelect;

    }

    public final void setType(String type) {
        // type may not be null; a null argument throws before the field changes.
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;

    }

    public RecoveryFilterBean(String tittle, String type, boolean isSelect) {
        // Both strings must be non-null; a null argument throws here.
        Intrinsics.checkNotNullParameter(tittle, "tittle");
        Intrinsics.checkNotNullParameter(type, "type");
        this.tittle = tittle;
        this.type = type;
        this.isSelect = isSelect;
    }

    public final String getTittle() {
        return this.tittle;

    }

    public final String getType() {
        return this.type;

    }

}
