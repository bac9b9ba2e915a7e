// Stand-in for renamed library internals reached only by the merged library kinds of app/holder3/TypedHolder.kt.
package fidodata

typealias RequestFilter = com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
