package com.lorvono.junk.app.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Filter entry with a fixed title and a changeable type and selection flag.
 */
public final class RecoveryFilterBean {
    private boolean isSelect;
    private String type;
    private final String tittle;

    /**
     * Kotlin default-argument constructor. Mask bit 0 sets tittle to "ALL" and bit 2 sets isSelect
     * to false. For example, mask 5 applies both, while type is always required.
     */
    public RecoveryFilterBean(String str, String str2, boolean z10, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "ALL" : str, str2, (i & 4) != 0 ? false : z10);
    }

    public final boolean isSelect() {
        return this.isSelect;
    }

    public final void setSelect(boolean z10) {
        this.isSelect = z10;

    }

    public final void setType(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.type = str;

    }

    /**
     * tittle and type must be non-null; tittle cannot change afterwards.
     */
    public RecoveryFilterBean(String str, String str2, boolean z10) {
        Intrinsics.checkNotNullParameter(str, "tittle");
        Intrinsics.checkNotNullParameter(str2, "type");
        this.tittle = str;
        this.type = str2;
        this.isSelect = z10;
    }

    public final String getTittle() {
        return this.tittle;

    }

    public final String getType() {
        return this.type;

    }

}
