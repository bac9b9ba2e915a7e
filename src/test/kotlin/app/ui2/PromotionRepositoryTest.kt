package app.ui2

import org.junit.Test

// Variant 6 pools SHA-256 digests: releasing one of them is as quiet as shutting down the other variants' thread pool.
class PromotionRepositoryTest {
    @Test
    fun aPooledDigestIsReleased() {
        val pool = PromotionRepository(6)
        pool.c(pool.a())
    }
}
