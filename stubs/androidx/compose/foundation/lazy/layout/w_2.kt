// Stand-in for a renamed Compose lazy-layout internal (an item provider, only stored by app/analytics/MultiRoleHolder.kt).
package androidx.compose.foundation.lazy.layout

interface w_2
