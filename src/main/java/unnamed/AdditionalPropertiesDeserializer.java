/*
 * Deserializes an object by gathering the input properties that no field claims under an
 * additionalProperties entry, then letting a delegate bind the result. It reads the input into a
 * tree and copies it. It strips from the copy every property named by a field of the target class
 * or its supertypes. It stores the leftover copy under that key in the original tree and re-parses
 * the tree's text for the delegate. The serialize hook is forwarded to the delegate unchanged.
 */
package unnamed;

import java.lang.reflect.Field;

public final class AdditionalPropertiesDeserializer extends BaseDeserializer implements SerdeHandler {
    public static final int KIND = 0;
    public final DelegateDeserializer delegateDeserializer;
    public final NodeReader nodeReader;

    public AdditionalPropertiesDeserializer(final Class<?> valueClass, final DelegateDeserializer delegateDeserializer, final NodeReader nodeReader) {
        super(valueClass);
        this.delegateDeserializer = delegateDeserializer;
        this.nodeReader = nodeReader;
    }

    @Override
    public void serialize(final ReadContext readContext) {
        ((SerdeHandler) delegateDeserializer).serialize(readContext);
    }

    @Override
    public Object deserialize(final TokenReader tokenReader, final ReadContext readContext) {
        final TreeNode node = nodeReader.readTree(tokenReader);
        // The copy collects only the leftovers, while the original node keeps every property for
        // the delegate.
        final TreeNode propertiesNode = node.deepCopy();
        final Class<?> targetClass = delegateDeserializer.getValueClass();
        // With AllowDotPaths on the target class, a dotted field name matches only its top-level
        // property.
        final boolean allowDots = targetClass.getAnnotation(AllowDotPaths.class) != null;

        for (final Class<?> current : ClassHierarchy.collectHierarchy(targetClass)) {
            for (final Field field : current.getDeclaredFields()) {
                if (field.isSynthetic()) continue;
                String propertyName = field.getAnnotation(PropertyName.class).value();

                if (allowDots) {
                    // Cut the name at the first dot that is not preceded by two backslashes
                    int dotIndex = 0;

                    // For x.y the loop stops at index 1 and the name becomes x. For a name spelled
                    // a, two backslashes, dot, b, dot, c, the dot at index 3 is skipped and the
                    // cut at index 5 keeps a, both backslashes and .b.
                    while ((dotIndex = propertyName.indexOf('.', dotIndex)) != -1) {
                        if (dotIndex - 2 < 0 || !(propertyName.charAt(dotIndex - 1) == '\\' && propertyName.charAt(dotIndex - 2) == '\\')) {
                            break;
                        }
                        dotIndex++;
                    }

                    // dotIndex is -1 only when no dot qualifies, and then the name stays whole.
                    if (dotIndex != -1) {
                        propertyName = propertyName.substring(0, dotIndex);
                    }
                }

                // A name that starts with a dot is cut to empty and removes nothing.
                if (!propertyName.isEmpty() && propertiesNode.has(propertyName)) {
                    propertiesNode.remove(propertyName);
                }
            }
        }

        // The original tree still holds the known properties, so the delegate sees both them and
        // the leftover map.
        node.set(propertiesNode, "additionalProperties");

        // The delegate takes a token reader, so the edited tree is turned into text and parsed
        // again; nextToken moves to the first token before handing over.
        final TokenReader readerFromTree = new TokenReaderFactory().createParser(node.toString());
        readerFromTree.nextToken();

        return delegateDeserializer.deserialize(readerFromTree, readContext);
    }
}
