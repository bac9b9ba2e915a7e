package app.visitors

import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

/** Receives the arguments of one annotation read from a class file, then visitEnd. */
interface AnnotationArgumentVisitor {
    fun visit(name: Name?, value: Any?)
    fun visitClassLiteral(name: Name?, value: ClassLiteralValue)
    fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name)
    fun visitAnnotation(classId: ClassId, name: Name?): AnnotationArgumentVisitor?
    fun visitArray(name: Name?): ArrayArgumentVisitor?
    fun visitEnd()
}
