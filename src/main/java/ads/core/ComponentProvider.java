/*
 * Builds a new object on every get() call, chosen by kind. Kind 0 makes a SettingsStore from a
 * FirebaseApp and a Context, kind 1 makes a component through a spec's factory from a
 * RestrictedContainer, and any other kind makes a UsageStore. The meaning of dependency and
 * context changes with kind, and each branch casts them accordingly.
 */
package ads.core;

import android.content.Context;

import components.Dependency;
import components.QualifiedType;

import container.RestrictedContainer;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ComponentProvider implements inject.ValueProvider {
    public final int kind;
    public final Object dependency;
    public final Object context;

    /**
     * Creates the UsageStore variant: kind 2 falls to the default branch, with the database name
     * kept in dependency.
     */
    public ComponentProvider(Context context, String dbName) {
        kind = 2;
        this.context = context;
        dependency = dbName;
    }

    /**
     * The caller must pass objects matching kind: a FirebaseApp and Context for 0, or a
     * RuntimeContainer and ComponentSpec for 1.
     */
    public ComponentProvider(Object dependency, int kind, Object context) {
        this.kind = kind;
        this.dependency = dependency;
        this.context = context;
    }

    @Override
    public final Object get() {
        FirebaseApp firebaseApp;
        Context context;
        Object obj;
        switch (kind) {
            case 0:
                firebaseApp = (FirebaseApp) dependency;
                context = (Context) this.context;
                // The app's d() string becomes the SettingsStore's persistence key, after d.a is
                // called with EventSubscriber.class.
                String persistenceKey = firebaseApp.d();
                firebaseApp.d.a(events.EventSubscriber.class);
                obj = new settings.SettingsStore(context, persistenceKey);
                return obj;
            case 1:
                components.RuntimeContainer component = (components.RuntimeContainer) dependency;
                components.ComponentSpec registry = (components.ComponentSpec) this.context;
                // getClass() throws NullPointerException here if the container is null, before any
                // work is done.
                component.getClass();
                components.ComponentFactory runtimeEnvironment = registry.factory;
                RestrictedContainer restricted = new RestrictedContainer();
                HashSet hashSet = new HashSet();
                HashSet hashSet2 = new HashSet();
                HashSet hashSet3 = new HashSet();
                HashSet hashSet4 = new HashSet();
                HashSet hashSet5 = new HashSet();
                // Sorts each dependency into one of five sets. Injection 0 goes to setTypes when
                // kind is 2 and to directTypes otherwise, and injection 2 always goes to
                // deferredTypes. Any other injection goes to setProviderTypes when kind is 2 and
                // to providerTypes otherwise. Example: injection 0 with kind 2 lands in setTypes.
                Set set = registry.dependencies;
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    Dependency requirement = (Dependency) it.next();
                    boolean isDirect = requirement.injection == 0;
                    QualifiedType type = requirement.type;
                    if (isDirect) {
                        if (requirement.kind == 2) {
                            hashSet4.add(type);
                        } else {
                            hashSet.add(type);
                        }
                    } else if (requirement.injection == 2) {
                        hashSet3.add(type);
                    } else if (requirement.kind == 2) {
                        hashSet5.add(type);
                    } else {
                        hashSet2.add(type);
                    }
                }
                Set set2 = registry.publishedEvents;
                // A spec that publishes any events also gets EventSubscriber as a direct type.
                if (!set2.isEmpty()) {
                    hashSet.add(QualifiedType.of(events.EventSubscriber.class));
                }
                // The five sets are wrapped read-only, while publishedEvents is stored as the
                // spec's own set and the container keeps the RuntimeContainer as its delegate.
                restricted.directTypes = Collections.unmodifiableSet(hashSet);
                restricted.providerTypes = Collections.unmodifiableSet(hashSet2);
                restricted.deferredTypes = Collections.unmodifiableSet(hashSet3);
                restricted.setTypes = Collections.unmodifiableSet(hashSet4);
                restricted.setProviderTypes = Collections.unmodifiableSet(hashSet5);
                restricted.publishedEvents = set2;
                restricted.delegate = component;
                return runtimeEnvironment.create(restricted);
            // Kinds 2 and above, and any kind other than 0 and 1, read context as a Context and
            // dependency as a String.
            default:
                context = (Context) this.context;
                obj = new usage.UsageStore(context, (String) dependency);
                return obj;
        }
    }
}
