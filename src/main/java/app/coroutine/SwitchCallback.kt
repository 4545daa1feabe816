/*
 * Provides one-argument callbacks whose behaviour is chosen by an integer kind, each kind casting
 * the captured object and the argument to the types that branch expects. The branches span
 * coroutine and future completion, navigation argument checks, chat attachment picking,
 * reflection-based method filtering and annotation loading, type-parameter and type resolution,
 * and lazy class deserialization. invoke is the single entry point; it delegates to onCompletion,
 * matches, moduleType and openOn, and each of those switches on the same kind again. Nothing is
 * shared between instances beyond what the captured object carries, so a kind paired with a
 * captured value of the wrong type fails with a ClassCastException.
 */
package app.coroutine

import activitycompat.ActivityPermissions
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.activity.MergedLambda
import annotationmapping.AnnotationMapper
import app.json.AppState
import binaryclass.AnnotationLoader
import binaryclass.AnnotationStorage
import binaryclass.KotlinBinaryClass
import binaryclass.MemberSignature
import binaryclass.MemberVisitor
import builtins.MappedClasses
import builtintypes.BuiltInKind
import builtintypes.PrimitiveKind
import app.message.ChatMessage
import chatui.ChatActivity
import chatui.DismissListener
import com.google.android.gms.ads.internal.util.MergedClickListener
import com.google.android.material.snackbar.SnackbarContentLayout
import contentcompat.ContextPermissions
import contexts.StreamUtils
import deserialization.ClassDeserializer
import deserialization.ClassKey
import deserialization.DeserializedPackageFragment
import deserialization.PackageProvider
import deserializeddescriptors.DeserializedClass
import deserializeddescriptors.DeserializedMemberScope
import descriptorimpl.FunctionImpl
import descriptorimpl.ValueParameterImpl
import descriptorimpl.VariableImpl
import descriptors.ClassDescriptor
import descriptors.GraphNode
import descriptors.ModuleDescriptor
import descriptors.SourceElement
import io.customerly.sxdependencies.SXRecyclerView
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.CancellationException
import javamodel.JavaAnnotation
import javamodel.JavaClass
import javamodel.JavaClassifierType
import jvm.PackageMapping
import jvm.SpecialSignatures
import kotlin.jvm.internal.Lambda
import lazydescriptors.ClassMemberIndex
import lazydescriptors.LazyClassMemberScope
import lazydescriptors.LazyJavaClass
import lazydescriptors.LazyTypeParameter
import lazyjava.LazyAnnotations
import lazyjava.TypeParameterResolver
import names.FqName
import names.Name
import names.SpecialNames
import naming.ContextUtils
import navigation.BackStackEntry
import navigation.DeepLink
import navigator.EntryNavigator
import org.json.JSONObject
import protoutil.TypeTableResolver
import providers.TypeUtils
import reflectclass.ReflectAnnotationSource
import reflectclass.ReflectKotlinClass
import reflection.ReflectClassUtil
import reflection.ReflectClassifierType
import reflection.ReflectJavaClass
import reflection.ReflectJavaMethod
import reflection.ReflectTypeParameter
import resolution.ResolveContext
import resolve.DescriptorNames
import senso.vpn.android.R
import signatures.FunctionBuilder
import signatures.Qualifiers
import signatures.TypeQualifier
import smallcollections.CompactSet
import snackbar.TransientBar
import storage.StorageConnection
import support.Helpers
import support.MessageTask
import support.MessageTaskReader
import tasks.SwitchTask
import types.KotlinType
import util.BindingAdapters
import versions.BuiltInsVersionReader
import viewcompat.ViewNames
import work.JobFuture

/**
 * The kind fixed at construction selects both the invoke branch and the helper branch, and
 * captured must have the type that branch casts to. Lambda is built with arity 1, matching the
 * single parameter of invoke.
 */
class SwitchCallback(val kind: Int, val captured: Any?): Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 13 looks up a built-in type by the captured kind's type name, and kind 25 asks for the
     * primitive type of the captured primitive kind. Every other kind, including 26, ignores the
     * module and returns captured unchanged as a KotlinType.
     */
    fun moduleType(module: ModuleDescriptor): KotlinType
        = when(this.kind) {
            13 -> module.builtIns().builtInType((this.captured as BuiltInKind).typeName())
            25 -> module.builtIns().primitiveKotlinType(this.captured as PrimitiveKind)
            else -> this.captured as KotlinType
        }

    /**
     * Kind 12 checks the given node, requiring kind ordinal 1 and a containing class whose fully
     * qualified name is a key of MappedClasses.byFqName. Every other kind ignores the argument and
     * checks whether the captured function's signature is a key of SpecialSignatures.signatures,
     * so for those kinds the result is the same for any node.
     */
    fun matches(callable: GraphNode): Boolean
        = when(this.kind) {
            12 -> callable.kindOrdinal() == 1
                    && MappedClasses.byFqName.containsKey(DescriptorNames.fqName(callable.containingDeclaration() as ClassDescriptor))
            else -> SpecialSignatures.signatures.containsKey(Helpers.signatureOf(this.captured as FunctionImpl))
        }

    /**
     * Kind 0 handles a store and kind 4 handles a future; invoke returns Unit after calling this
     * for either kind.
     */
    fun onCompletion(e: Throwable?) {
        when(this.kind) {
            0 -> {
                val store = this.captured as SingleProcessStore
                // A null throwable means normal completion, so the state is replaced with
                // FinalState only on failure.
                if(e != null) {
                    store.state.update(FinalState(e))
                }
                // Checking isInitialized before reading value keeps the lazy connection from being
                // created only to be closed at once.
                if(store.connection.isInitialized()) {
                    (store.connection.value as StorageConnection).close()
                }
            }
            else -> {
                val future = this.captured as JobFuture
                if(e == null) {
                    // On success the future must already be done, or require throws
                    // IllegalArgumentException.
                    require(future.underlying.isDone)
                } else if(e is CancellationException) {
                    // Cancellation is passed on as a cancel with interruption allowed instead of
                    // as an exception.
                    future.underlying.cancel(true)
                } else {
                    // The cause is unwrapped when present, so a wrapper exception around a cause C
                    // stores C; without a cause the throwable itself is stored.
                    future.underlying.setException(e.cause ?: e)
                }
            }
        }
    }

    override fun invoke(p1: Any?): Any?
        = when(this.kind) {
            0 -> {
                onCompletion(p1 as Throwable?)
                Unit
            }
            1 -> {
                // Only the entry's value is used; it must be a View, and the result is whether its
                // name is one of the captured names.
                val(_, v) = p1 as Map.Entry<*, *>
                (this.captured as Iterable<Any?>).contains(ViewNames.nameOf(v as View))
            }
            2 -> {
                val id: String = p1 as String
                val e = this.captured as DeepLink
                val arguments = e.queryParams.value.values.flatMap { it.argumentNames } + e.pathArgs
                // Returns true only when the name is absent from the fragment arguments, from
                // every query parameter's argument names, and from the path arguments.
                !(e.fragmentArgs.value + arguments).contains(id)
            }
            3 -> {
                val m = p1 as BackStackEntry
                val s = this.captured as EntryNavigator
                // Returns a new MergedLambda built from the navigator and the entry instead of
                // acting at once.
                MergedLambda(2, s, m)
            }
            4 -> {
                onCompletion(p1 as Throwable?)
                Unit
            }
            5 -> {
                val view = p1 as View?
                val activity = this.captured as ChatActivity
                // Once 10 or more attachments exist, no picker or permission request runs; the
                // error bar is shown only if a view was passed.
                if(activity.attachments.size >= 10) {
                    if(view != null) {
                        TransientBar.make(view, view.resources.getText(R.string.io_customerly__attachments_max_count_error), -2)
                                .apply {
                                    // The bar's action dismisses it, and its action text takes the
                                    // current theme's accent color, read from the first child of
                                    // the bar's layout.
                                    setActionListener(DismissListener.instance)
                                    val textColor = AppState.current.theme().accentColor
                                    (layout.getChildAt(0) as SnackbarContentLayout).actionView.setTextColor(textColor)
                                    show()
                                }
                    }
                } else if(ContextPermissions.checkSelfPermission(activity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    try {
                        // The chooser asks for any MIME type within the openable category; if
                        // filePickerLauncher is null, nothing is launched.
                        activity.filePickerLauncher?.launch(Intent.createChooser(Intent("android.intent.action.GET_CONTENT").setType("*/*")
                                .addCategory("android.intent.category.OPENABLE"),
                                activity.getString(R.string.io_customerly__choose_a_file_to_attach)))
                    } catch(e: ActivityNotFoundException) {
                        // Reached when no activity can handle the content intent.
                        Toast.makeText(activity, activity.getString(R.string.io_customerly__install_a_file_manager), 0).show()
                    }
                } else if(ActivityPermissions.shouldShowRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) {
                    // When a rationale should be shown, the OK button is wired to a
                    // MergedClickListener that holds this callback, and the request is left to
                    // that listener.
                    AlertDialog.Builder(activity)
                            .setTitle(R.string.io_customerly__permission_request)
                            .setMessage(R.string.io_customerly__permission_request_explanation_read)
                            .setPositiveButton(android.R.string.ok, MergedClickListener(1, this))
                            .show()
                } else {
                    // With no rationale to show, the permission is requested directly under
                    // request code 1234.
                    ActivityPermissions.request(activity, arrayOf("android.permission.READ_EXTERNAL_STORAGE"), 1234)
                }
                Unit
            }
            7 -> {
                val json = p1 as JSONObject
                val messageTask = this.captured as MessageTask
                // Fields from the JSON are read into the captured task through a reader, and the
                // same task instance is returned.
                Helpers.readInto(json, MessageTaskReader(messageTask))
                messageTask
            }
            8 -> {
                val a = p1 as Activity
                // openOn always returns true; kind 8 displays a MessageTask target and kind 9
                // opens a ChatMessage target.
                openOn(a)
                true
            }
            9 -> {
                val activity = p1 as Activity
                openOn(activity)
                true
            }
            10 -> {
                // The argument may be any Number and is truncated to an Int index into the
                // captured list's children.
                val index = (p1 as Number).toInt()
                (this.captured as SXRecyclerView).getChildAt(index)
            }
            11 -> {
                val toLog = p1
                // Identity comparison prints a self-reference as a placeholder, so a collection
                // that contains itself is rendered without recursing into its own toString.
                if(toLog === this.captured) "(this Collection)" else toLog.toString()
            }
            12 -> matches(p1 as GraphNode)
            13 -> moduleType(p1 as ModuleDescriptor)
            14 -> {
                val m = (p1 as Method)
                // Synthetic methods are always dropped. For enum classes, values with no
                // parameters and valueOf with exactly one String parameter are also dropped, while
                // overloads with other parameters are kept; for non-enum classes every
                // non-synthetic method passes.
                !m.isSynthetic
                        && ((this.captured as ReflectJavaClass).klass.isEnum.takeIf { it }?.run {
                    when {
                        m.name == "values" -> m.parameterTypes.isNotEmpty()
                        m.name == "valueOf" -> !Arrays.equals(m.parameterTypes, arrayOf(String::class.java))
                        else -> true
                    }
                } ?: true)
            }
            // Kind 15 falls to the second branch of matches, so the node argument is ignored.
            15 -> matches(p1 as GraphNode)
            16 -> {
                // Keeps mapping entries keyed by fq itself or by its parent; the root has no
                // parent, so for the root only an exact key matches.
                val fq: FqName = p1 as FqName
                (this.captured as PackageMapping).mapping
                        .filterKeys { fq == it || (if(fq.isRoot()) null else fq.parent()) == it }
                        .takeIf { it.isNotEmpty() }
                        ?.let { map -> map.minByOrNull { ContextUtils.tail(it.key, fq).asString().length }?.value }
            }
            17 -> {
                val annotation = p1 as JavaAnnotation
                val owner = this.captured as LazyAnnotations
                // Maps the Java annotation with the owner's context and the declaration that the
                // annotations belong to.
                AnnotationMapper.map(owner.context, annotation, owner.forDeclaration)
            }
            18 -> {
                val typeParameter = p1 as ReflectTypeParameter
                val resolver = this.captured as TypeParameterResolver
                // A type parameter missing from the resolver's index map gives null instead of a
                // descriptor.
                resolver.indexes[typeParameter]
                        ?.let { typeParameterId ->
                            val owner = resolver.owner
                            // The descriptor's index is the resolver's offset plus the local id,
                            // so offset 2 and id 1 give index 3. Its context copies the resolver's
                            // components and default qualifiers, uses this resolver, and adds the
                            // owner's annotations.
                            LazyTypeParameter(
                                    StreamUtils.withAnnotations(
                                            ResolveContext(resolver.context.components, resolver, resolver.context.defaultTypeQualifiers),
                                            owner.annotations()),
                                    typeParameter,
                                    resolver.offset + typeParameterId,
                                    owner
                            )
                        }
            }
            19 -> {
                val m = p1 as ReflectJavaMethod
                // The index's own member filter runs first; a method it rejects is excluded before
                // the Object-method check.
                if((this.captured as ClassMemberIndex).memberFilter.invoke(m) as Boolean) {
                    val declaringClass = (m.member() as Method).declaringClass
                    // interface redeclarations of equals, hashCode and toString are skipped
                    val isObjectMethod = declaringClass.isInterface && when(m.name().asText()) {
                        "equals" -> ((m.valueParameters().singleOrNull()?.type as? JavaClassifierType) as ReflectClassifierType?)
                                ?.classifier
                                ?.let { it as? JavaClass }
                                ?.let { (it as ReflectJavaClass).fqName().asString() == "java.lang.Object" }
                                ?: false
                        "hashCode" -> m.valueParameters().isEmpty()
                        "toString" -> m.valueParameters().isEmpty()
                        else -> false
                    }
                    !isObjectMethod
                } else false
            }
            20 -> {
                // The argument is ignored; the scope is built from the captured class, and the
                // boolean passed is whether it has a non-null extraClass.
                val owner = this.captured as LazyJavaClass
                LazyClassMemberScope(
                        owner.context,
                        owner,
                        owner.jClass,
                        owner.extraClass != null,
                        owner.memberScope
                )
            }
            21 -> {
                val builder = p1 as FunctionBuilder
                // Registers one parameter of type java/util/Spliterator with two standard type
                // qualifiers.
                builder.parameter("java/util/" + "Spliterator",
                        arrayOf<TypeQualifier>(Qualifiers.standard, Qualifiers.standard))
                Unit
            }
            22 -> {
                ((p1 as GraphNode)
                        .parameterDescriptors()[(this.captured as ValueParameterImpl).index] as VariableImpl)
                        .type
            }
            23 -> {
                val kotlinClass = p1 as KotlinBinaryClass
                val loader = this.captured as AnnotationLoader
                // memberAnnotations and propertyConstants are filled through the visitor; the
                // three maps together become the returned storage.
                val memberAnnotations = HashMap<MemberSignature, List<Any>>()
                val propertyConstants = HashMap<MemberSignature, Any>()
                val defaultValues = HashMap<MemberSignature, Any>()
                val visitor = MemberVisitor(loader, memberAnnotations, propertyConstants)
                val klass = (kotlinClass as ReflectKotlinClass).klass

                for(method in klass.declaredMethods) {
                    val name = Name.identifier(method.name)
                    // The descriptor is the parameter descriptors concatenated inside parentheses,
                    // followed by the return type's descriptor, so a method taking one int and
                    // returning void gives desc(int) in parentheses followed by desc(void).
                    val desc = buildString {
                        append('(')
                        method.parameterTypes.forEach {
                            append(ReflectClassUtil.desc(it))
                        }
                        append(')')
                        append(ReflectClassUtil.desc(method.returnType))
                    }
                    val methodVisitor = visitor.visitMethod(name, desc)
                    for(annotation in method.declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        // Method annotations go to the loader reached through the method visitor's
                        // owner, and any visitor it returns is then fed the annotation's
                        // arguments.
                        methodVisitor.owner.loader.visitAnnotation(
                                ReflectClassUtil.classId(annotationClass),
                                ReflectAnnotationSource(annotation),
                                methodVisitor.annotations)
                                ?.let { BindingAdapters.processArguments(it, annotation, annotationClass) }
                    }
                    method.parameterAnnotations.forEachIndexed { index, parameterAnnotation ->
                        for(annotation in parameterAnnotation) {
                            val annotationClass = annotation.annotationClass.java
                            methodVisitor.visitParameterAnnotation(
                                    index,
                                    ReflectClassUtil.classId(annotationClass),
                                    ReflectAnnotationSource(annotation))
                                    ?.let { BindingAdapters.processArguments(it, annotation, annotationClass) }
                        }
                    }
                    // visitEnd is called once per method, after its method and parameter
                    // annotations are visited.
                    methodVisitor.visitEnd()
                }

                for(c in klass.declaredConstructors) {
                    // Every constructor uses the special constructor name, and its descriptor
                    // always ends in V because constructors return void.
                    val name = SpecialNames.constructorName
                    val desc = buildString {
                        append('(')
                        c.parameterTypes.forEach {
                            append(ReflectClassUtil.desc(it))
                        }
                        append(")V")
                    }
                    val constructor = visitor.visitMethod(name, desc)
                    for(annotation in c.declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        constructor.owner.loader.visitAnnotation(
                                ReflectClassUtil.classId(annotationClass),
                                ReflectAnnotationSource(annotation),
                                constructor.annotations)
                                ?.let { BindingAdapters.processArguments(it, annotation, annotationClass) }
                    }
                    val parameterAnnotations = c.parameterAnnotations
                    if(parameterAnnotations.isNotEmpty()) {
                        // annotations may be missing for leading synthetic parameters
                        val parameterOffset = c.parameterTypes.size - parameterAnnotations.size
                        parameterAnnotations.forEachIndexed { index, parameterAnnotation ->
                            for(annotation in parameterAnnotation) {
                                val annotationClass = annotation.annotationClass.java
                                constructor.visitParameterAnnotation(
                                        index + parameterOffset,
                                        ReflectClassUtil.classId(annotationClass),
                                        ReflectAnnotationSource(annotation))
                                        ?.let { BindingAdapters.processArguments(it, annotation, annotationClass) }
                            }
                        }
                    }
                    constructor.visitEnd()
                }

                for(field in klass.declaredFields) {
                    val fieldName = Name.identifier(field.name)
                    val fieldSignature = ReflectClassUtil.desc(field.type)
                    // Field signatures combine the field name with its type descriptor; no
                    // per-field visitor is used.
                    val signature = BuiltInsVersionReader.fieldSignature(fieldName.asText(), fieldSignature)
                    val fieldAnnotations = ArrayList<Any>()
                    for(annotation in field.declaredAnnotations) {
                        val annotationClass = annotation.annotationClass.java
                        visitor.loader.visitAnnotation(
                                ReflectClassUtil.classId(annotationClass),
                                ReflectAnnotationSource(annotation),
                                fieldAnnotations)
                                ?.let { BindingAdapters.processArguments(it, annotation, annotationClass) }
                    }
                    // Only fields with at least one loaded annotation get an entry in the
                    // signature map.
                    if(fieldAnnotations.isNotEmpty())
                        visitor.annotationsBySignature.put(signature, fieldAnnotations)
                }

                AnnotationStorage(
                        memberAnnotations,
                        propertyConstants,
                        defaultValues)
            }
            24 -> {
                (this.captured as CompactSet<Any?>).add(p1)
                Unit
            }
            // Kind 25 returns a primitive type; kind 26 returns captured unchanged.
            25, 26 -> moduleType(p1 as ModuleDescriptor)
            27 -> {
                val fqName = p1 as FqName
                val provider = this.captured as PackageProvider
                // A package that is not found gives null; a found one is initialized with the
                // provider's components before it is returned.
                provider.findPackage(fqName)
                        ?.apply {
                            this.initialize(provider.components)
                        }
            }
            28 -> {
                val classKey = p1 as ClassKey
                (this.captured as ClassDeserializer).run {
                    val classId = classKey.classId
                    components.classFactories
                            .firstNotNullOfOrNull { factory -> factory.createClass(classId) }
                            ?: if(classId !in ClassDeserializer.blockedClassIds)
                                (classKey.classData ?: components.classDataFinder.findClassData(classId))?.let { classData ->
                                    val outerClassId = classId.outerClassId()
                                    val nameResolver = classData.nameResolver
                                    val classProto = classData.classProto
                                    val metadataVersion = classData.metadataVersion
                                    val context = if(outerClassId == null) {
                                        // A top-level class needs a package fragment that either
                                        // is not a DeserializedPackageFragment or lists the
                                        // class's short name; with no such fragment the result is
                                        // null.
                                        val packageFragment = TypeUtils.packageFragments(
                                                components.packageFragmentProvider,
                                                classId.packageFqName())
                                                .firstOrNull {
                                                    when(it) {
                                                        !is DeserializedPackageFragment -> true
                                                        else -> classId.shortClassName().let { className -> className in (it.memberScope() as DeserializedMemberScope).classNames() }
                                                    }
                                                }
                                                ?: return@let null
                                        components.createContext(
                                                packageFragment,
                                                nameResolver,
                                                TypeTableResolver(classProto.typeTable),
                                                BuiltInsVersionReader.requirementTable(classProto.versionRequirementTable),
                                                metadataVersion,
                                                null)
                                    } else {
                                        // A nested class first deserializes its outer class
                                        // recursively, and yields null unless that outer class is
                                        // a DeserializedClass whose member scope lists the nested
                                        // class's short name; the nested class then reuses the
                                        // outer class's context.
                                        val outerClass = deserializeClass(outerClassId, null) as? DeserializedClass
                                                ?: return@let null
                                        if(classId.shortClassName() !in outerClass.classMemberScope().classNames())
                                            return@let null
                                        outerClass.context
                                    }
                                    DeserializedClass(
                                            context,
                                            classProto,
                                            nameResolver,
                                            metadataVersion,
                                            classData.sourceElement)
                                }
                            else null
                }
            }
            else -> (this.captured as DeserializedPackageFragment).containerSource ?: SourceElement.NONE
        }

    /**
     * Both branches pass true, and the result is always true whatever the target does.
     */
    fun openOn(activity: Activity): Boolean {
        when(this.kind) {
            8 -> ((this.captured as SwitchTask).target as MessageTask).display(true, activity)
            else -> ((this.captured as SwitchTask).target as ChatMessage).open(true, activity)
        }
        return true
    }
}
