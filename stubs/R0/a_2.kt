// Stand-in for a renamed measurement internal handed out by B0_2.p() (no member is called).
package R0

interface a_2
