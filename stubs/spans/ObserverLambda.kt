// Stand-in for a renamed text internal: the styled text an HTML conversion gives (only tested with "is").
package spans

interface ObserverLambda : android.text.Spanned
