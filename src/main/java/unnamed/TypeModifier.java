/*
 * Chooses, by kind, whether to replace a deserializer with a specialised one for the described
 * type, otherwise returning the given deserializer unchanged. Kind 0 wraps it for types whose
 * class hierarchy declares an additionalProperties field, kind 1 wraps it for flattened types, and
 * any other kind substitutes an error deserializer for ResponseError types. The mapper is passed
 * to every replacement.
 */
package unnamed;

import com.azure.core.models.ResponseError;

import java.lang.reflect.Field;
import java.util.Iterator;

public final class TypeModifier extends DeserializerModifier
{
    // 0: additional properties, 1: flattening, other: response errors
    public final int kind;
    public final JsonObjectMapper mapper;
    
    public TypeModifier(final JsonObjectMapper mapper, final int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }
    
    @Override
    public final Deserializer modifyDeserializer(final TypeDescription description, final Deserializer deserializer) {
        final int kind = this.kind;
        final JsonObjectMapper mapper = this.mapper;
        switch (kind) {
            default: {
                // Subclasses of ResponseError also match, and the given deserializer is discarded
                // rather than wrapped.
                if (!ResponseError.class.isAssignableFrom(description.getTypeClass())) {
                    return deserializer;
                }
                return new ErrorResponseDeserializer(description.getTypeClass(), mapper);
            }
            case 1: {
                final boolean flattened = description.classInfo.annotations.has(FlattenJson.class);
                final boolean anyMatch = description.getProperties().stream().filter(new PropertyPredicate(0)).map(new PropertyFunction(3)).anyMatch(new PropertyPredicate(1));
                // Either the class-level FlattenJson annotation or any property passing the
                // predicate chain is enough to wrap.
                if (!flattened && !anyMatch) {
                    return deserializer;
                }
                return new FlattenDeserializer(description, deserializer, mapper);
            }
            case 0: {
                // Every class in the type's hierarchy is scanned, and the first qualifying field
                // ends the search.
                final Iterator iterator = TypeHierarchy.getAllClasses(description.getTypeClass()).iterator();
                while (iterator.hasNext()) {
                    for (final Field field : ((Class) iterator.next()).getDeclaredFields()) {
                        if ("additionalProperties".equalsIgnoreCase(field.getName())) {
                            final SerializedProperty annotation = field.getAnnotation(SerializedProperty.class);
                            // The field name matches regardless of case, but it must also carry
                            // SerializedProperty with an empty value; otherwise the scan
                            // continues.
                            if (annotation != null && annotation.value().isEmpty()) {
                                return new AdditionalPropertiesDeserializer(description.getTypeClass(), deserializer, mapper);
                            }
                        }
                    }
                }
                return deserializer;
            }
        }
    }
}
