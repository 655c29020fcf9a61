package unnamed

import javax.inject.Provider

/*
 * The provider kinds the component wires its bindings with.
 */

/** A provider of one binding. */
interface Supplier<T> : Provider<T>

/** A provider that builds its binding from another provider. */
interface ProviderSource : Provider<Any?>

/** A provider of a module binding. */
interface BindingProvider<T> : Provider<T>

/** A provider that builds an object from the providers it was given. */
interface DependencyFactory : Provider<Any?>

/** A provider of one kind of object, chosen by an index. */
interface InstanceFactory : Provider<Any?>
