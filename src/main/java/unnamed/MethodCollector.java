/*
 * Gathers a class's methods into a map keyed by MemberKey, where each entry holds the chosen
 * Method, its type context and merged annotations. When a second class is given, collectMethods
 * first runs collectInheritedMethods. That pass adds only annotations, as entries without a
 * Method, from the supertypes ClassUtils.collectSuperTypes lists. The class's own methods then
 * fill or update those entries. Without an introspector, no annotations are gathered and the
 * inherited pass does nothing.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class MethodCollector extends CollectorBase {
    public final boolean mergeOverrides;
    public final MixInResolver config;

    public MethodCollector(AnnotationIntrospector introspector, MixInResolver resolver, boolean mergeOverrides) {
        super(introspector);
        // The resolver is kept only when an introspector exists; otherwise config is null.
        this.config = introspector == null ? null : resolver;
        this.mergeOverrides = mergeOverrides;
    }

    public static boolean isCollectable(Method method) {
        // Accepts only instance methods that are not synthetic or bridge methods and take at most
        // two parameters.
        return !Modifier.isStatic(method.getModifiers()) && !method.isSynthetic() && !method.isBridge() && method.getParameterTypes().length <= 2;
    }

    public final void collectMethods(TypeResolutionContext ctxt, Class c, LinkedHashMap results, Class orig) {
        // Running this first means the annotation-only entries are already in the map when the
        // class's own methods arrive.
        if (orig != null) {
            collectInheritedMethods(ctxt, c, results, orig);
        }
        if (c == null) {
            return;
        }
        Method[] declaredMethods = ClassUtils.getClassMethods(c);
        for (Method method : declaredMethods) {
            if (isCollectable(method)) {
                MemberKey key = new MemberKey(method);
                MethodBuilder ma = (MethodBuilder) results.get(key);
                if (ma == null) {
                    results.put(key, new MethodBuilder(ctxt, method, this.introspector == null ? AnnotationCollectors.EMPTY : collectAnnotations(method.getDeclaredAnnotations())));
                } else {
                    if (this.mergeOverrides) {
                        ma.annotations = mergeAnnotations(ma.annotations, method.getDeclaredAnnotations());
                    }
                    Method oldM = ma.method;
                    // A placeholder without a Method takes the first real one. After that, a
                    // concrete method replaces an abstract one along with its context, and any
                    // other duplicate keeps the first Method.
                    if (oldM == null) {
                        ma.method = method;
                    } else if (Modifier.isAbstract(oldM.getModifiers()) && !Modifier.isAbstract(method.getModifiers())) {
                        ma.method = method;
                        ma.typeContext = ctxt;
                    }
                }
            }
        }
    }

    public final void collectInheritedMethods(TypeResolutionContext ctxt, Class c, LinkedHashMap results, Class stopBefore) {
        if (this.introspector == null) {
            return;
        }
        Annotation[] noAnnotations = ClassUtils.NO_ANNOTATIONS;
        List superTypes;
        // Nothing is collected when stopBefore is null, is c itself, or is Object.
        if (stopBefore != null && stopBefore != c && stopBefore != Object.class) {
            ArrayList found = new ArrayList<>(8);
            superTypes = found;
            ClassUtils.collectSuperTypes(stopBefore, c, found);
        } else {
            superTypes = Collections.emptyList();
        }
        Iterator it = superTypes.iterator();
        while (it.hasNext()) {
            Class superType = (Class) it.next();
            Method[] declaredMethods = superType.getDeclaredMethods();
            for (Method method : declaredMethods) {
                if (isCollectable(method)) {
                    MemberKey key = new MemberKey(method);
                    MethodBuilder ma = (MethodBuilder) results.get(key);
                    Annotation[] methodAnnotations = method.getDeclaredAnnotations();
                    if (ma == null) {
                        // A method not yet seen gets an entry with a null Method, so only its
                        // annotations are recorded.
                        results.put(key, new MethodBuilder(ctxt, null, collectAnnotations(methodAnnotations)));
                    } else {
                        ma.annotations = mergeAnnotations(ma.annotations, methodAnnotations);
                    }
                }
            }
        }
    }
}
