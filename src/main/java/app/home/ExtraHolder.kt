package app.home

import androidx.fragment.app.Fragment

/**
 * A second page for Home's pager. NewMainActivity creates it lazily but lists only HomeFragment, so
 * it is never shown.
 */
class ExtraHolder : Fragment()
