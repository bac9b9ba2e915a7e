/*
 * Builds, once at class initialization, an abstract class descriptor with one contravariant type
 * parameter T and publishes it in classDescriptor. It sits in a package fragment made from
 * ModuleHolder's module and KnownTypes.packageName, is named by the last segment of
 * KnownTypes.className, and uses the shared storage. Type parameters are installed before the type
 * constructor is created, because that constructor receives the same list.
 */
package app.reflect;

import declarations.ExercisePopupItemClickAction;
import declarations.GeneratedComponentHost;
import declarations.TypedDeclaration;

import descriptors.DescriptorVisibilities;
import descriptors.GoogleFitLogHolder;
import descriptors.Modality;
import descriptors.OpenClickListener;

import fragments.NotFoundClasses;

import lists.BillingListsKt;

import modules.ModuleHolder;
import modules.ModuleStub;

import names.NameHolder;
import names.QualifiedName;

import storage.SharedStorage;
import storage.Storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.types.Variance;

public abstract class ClassDescriptorHolder {

    public static final GeneratedComponentHost classDescriptor;

    static {
        ModuleHolder moduleHolder = ModuleHolder.INSTANCE;
        ModuleStub module = ModuleHolder.module;
        QualifiedName packageName = KnownTypes.packageName;
        NotFoundClasses packageFragmentProvider = new NotFoundClasses(module, packageName, 1);
        GoogleFitLogHolder classKind = GoogleFitLogHolder.CLASS;
        NameHolder className = KnownTypes.className.lastSegment();
        SharedStorage storage = Storage.shared;
        GeneratedComponentHost descriptor = new GeneratedComponentHost(
            packageFragmentProvider,
            className,
            storage
        );
        descriptor.modality = Modality.ABSTRACT;
        descriptor.visibility = DescriptorVisibilities.defaultVisibility;
        // One type parameter at index 0, named T, with IN variance, owned by the descriptor just
        // created.
        List typeParameters = BillingListsKt.listOfOne(
            ExercisePopupItemClickAction.createTypeParameter(
                descriptor,
                Variance.IN_VARIANCE,
                NameHolder.of("T"),
                0,
                storage
            )
        );
        // A fresh descriptor should have no parameters yet; finding some stops initialization with
        // an IllegalStateException naming the descriptor.
        if (descriptor.typeParameters != null) {
            throw new IllegalStateException("Type parameters are already set for " + descriptor.getName());
        }
        // The list is copied into a new ArrayList stored on the descriptor, and that same list
        // object is handed to the type constructor below.
        ArrayList parameters = descriptor.typeParameters = new ArrayList<>(typeParameters);
        descriptor.typeConstructor = new kotlin.reflect.jvm.internal.impl.types.m(
            descriptor,
            parameters,
            descriptor.supertypes,
            descriptor.storage
        );
        Set<OpenClickListener> using = Collections.emptySet();
        for (OpenClickListener openClickListener : using) {
            ((TypedDeclaration) openClickListener).type = descriptor.asType();
        }
        // Assigned last, so an exception above fails class initialization before the field is set.
        classDescriptor = descriptor;
    }
}
