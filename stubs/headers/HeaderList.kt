// Stand-in for a renamed HTTP client internal: the headers of a request, fixed from a builder.
package headers

import requests.HeaderListBuilder

class HeaderList(builder: HeaderListBuilder) {
    val namesAndValues: List<String> = ArrayList(builder.namesAndValues)
}
