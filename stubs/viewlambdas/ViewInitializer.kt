// Stand-in for a renamed lazy initializer of a view holder (kind 23): gives the holder's view; only app.analytics.WrapperHandler reaches it.
package viewlambdas

import app.analytics.WrapperHandler

class ViewInitializer(val holder: WrapperHandler, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = holder.primary
}
