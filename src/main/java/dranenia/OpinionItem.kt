package dranenia

/** One opinion card of the landing page: the quoted opinion, its author and the author's picture. */
data class OpinionItem(val opinion: String, val author: String, val image: Int)
