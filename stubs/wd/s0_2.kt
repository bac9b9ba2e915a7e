// Stand-in for a renamed gRPC status type that DelegateHandler's constructor takes only as a value to hold.
package wd

open class s0_2
