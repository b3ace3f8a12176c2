/*
 * Stand-in for dagger.internal.MembersInjectors, which Dagger 2.22.1 no longer ships but the main
 * version's generated factories (written by an older Dagger) still call.
 */
package dagger.internal;

import dagger.MembersInjector;

public final class MembersInjectors {

    private MembersInjectors() {
    }

    /**
     * Injects the members of instance and returns it.
     */
    public static <T> T injectMembers(MembersInjector<T> membersInjector, T instance) {
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * An injector for types that have no injectable members.
     */
    @SuppressWarnings("unchecked")
    public static <T> MembersInjector<T> noOp() {
        return (MembersInjector<T>) NoOpMembersInjector.INSTANCE;
    }

    private enum NoOpMembersInjector implements MembersInjector<Object> {
        INSTANCE;

        @Override
        public void injectMembers(Object instance) {
            Preconditions.checkNotNull(instance, "Cannot inject members into a null reference");
        }
    }
}
