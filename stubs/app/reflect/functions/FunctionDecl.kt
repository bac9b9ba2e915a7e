// Stand-in for kotlin-reflect's FunctionDescriptor under the renamed name MiscUtils uses.
package app.reflect.functions

interface FunctionDecl : app.reflect.descriptors.MemberDecl
