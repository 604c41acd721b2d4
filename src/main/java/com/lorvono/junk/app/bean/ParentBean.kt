/*
 * Groups ChildBean items under a title, with mutable size, selection and expansion flags.
 */
package com.lorvono.junk.app.bean

data class ParentBean(
    val title: String,
    val childItem: List<ChildBean>,
    var parentSize: Long,
    var isParentSelected: Boolean,
    var expanded: Boolean = true,
    var isfinish: Boolean = false
)
