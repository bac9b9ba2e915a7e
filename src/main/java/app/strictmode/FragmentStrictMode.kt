package app.strictmode

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.strictmode.FragmentReuseViolation
import androidx.fragment.app.strictmode.Violation

/** Provides debugging tools for fragments with strict mode. */
object FragmentStrictMode {

    /** Default policy returned for every fragment. */
    val policy = StrictModePolicy.DEFAULT

    /** Walks up the fragment hierarchy and returns the policy for a [Fragment]. */
    fun getPolicy(node: Fragment?): StrictModePolicy {
        // Walks up to the root fragment. Every path, including a null node, ends by returning the
        // shared DEFAULT policy.
        var currentNode: Fragment? = node
        while (currentNode != null) {
            if (currentNode.isAdded) {
                val parentFragmentManager = currentNode.parentFragmentManager
            }
            currentNode = currentNode.parentFragment
        }
        return policy
    }

    /** Logs a strict mode violation. */
    fun onPolicyViolation(error: Violation) {
        // Logs only when the FragmentManager tag is enabled at DEBUG. At the default INFO level,
        // violations stay silent.
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            Log.d("FragmentManager", "StrictMode violation in ${error.fragment.javaClass.name}", error)
        }
    }

    fun handleFragmentReuse(
        fragment: Fragment,
        previousFragmentId: String
    ) {
        // The violation is logged before the policy is looked up, so it is logged whatever the
        // flags hold.
        val violation = FragmentReuseViolation(fragment, previousFragmentId)
        onPolicyViolation(violation)
        val policy = getPolicy(fragment)
        policy.flags.contains(ViolationKind.DETECT_FRAGMENT_REUSE)
    }
}
