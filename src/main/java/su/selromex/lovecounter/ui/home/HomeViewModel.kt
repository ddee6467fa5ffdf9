package su.selromex.lovecounter.ui.home

/**
 * Fixed negative id reserved for the relationship start; no other id may reuse it.
 */
const val RELATIONSHIP_START_ID = -999999L
