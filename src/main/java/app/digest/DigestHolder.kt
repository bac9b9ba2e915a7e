package app.digest

import java.security.MessageDigest

/** A pooled SHA-256 digest, made by PromotionRepository(6). */
class DigestHolder(val messageDigest: MessageDigest)
