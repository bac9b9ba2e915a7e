package kreflect.functions;

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKindExtractor;

/** kotlin-reflect's default function-kind extractor, read the Java way (its Kotlin metadata is stripped). */
final class DefaultExtractor {
    static FunctionTypeKindExtractor get() {
        return FunctionTypeKindExtractor.Companion.getDefault();
    }
}
