// Stand-in for the decompiled public-key fetcher whose name firestore.core.d_2 logs its fetch errors under; only its name is used.
package security

class PublicKeyFetcher
