// Stand-in for kotlin-reflect's JavaClassDescriptor under the renamed name MiscUtils uses.
package app.reflect.java

interface JavaClassDecl : app.reflect.descriptors.ClassDecl
