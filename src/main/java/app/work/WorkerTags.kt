/*
 * Holds one TAG string, computed by t_2.f when the object is first accessed.
 */
package app.work

import androidx.work.t_2

object WorkerTags {

    val TAG: String = t_2.f("ConstraintTrkngWrkr")
}
