/*
 * Holds one item's fixed display data plus two mutable fields set after construction: the
 * selection flag and the extra paths.
 */
package com.lorvono.junk.app.bean

/**
 * One junk item of a group. Items start selected, as their groups do; pathList holds further
 * paths cleaned with this item.
 */
data class ChildBean(val icon: Int?, val childname: String, val chilepath: String, val childSize: Long) {
    var isChildSelected = true
    var pathList: List<String>? = null
}
