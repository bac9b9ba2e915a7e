// Stand-in for renamed library internals reached only by the merged library kinds of app/holder/MultiHolder.kt (3D model renderer); its public static fields are raw shader resource ids, none shipped here.
package shaders

class ShaderResources
