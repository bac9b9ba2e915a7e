package app.common2

import java.io.InputStream
import java.io.ObjectInputStream

/** The object stream the persisted app events file is read back through. */
class ObserverLambda(input: InputStream) : ObjectInputStream(input)
