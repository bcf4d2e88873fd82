package callback

/**
 * The delivery screen's own calls besides the map and list callbacks: a tap on the search list
 * asks for the location permissions, and a request reports its start by tag.
 */
interface AddressItemListener {
    fun onSearchListTapped()

    fun reportStart(tag: String)
}
