// Stand-in for Forge 47: a plain replacement so the mod builds and runs here.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final Set<Object> registered = new HashSet<>();
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        Object self = isClass ? null : target;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            // Only the first parameter is read; Forge rejects other parameter counts.
            Class<?> type = m.getParameterTypes()[0];
            m.setAccessible(true);
            listeners.add(e -> { if (type.isInstance(e)) invoke(m, self, e); });
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        Consumer<Event> l = (Consumer<Event>) listener;
        // Forge reads the listener's event type up front. Here an event of another type fails the
        // listener's own parameter cast, which the JVM reports as thrown right in this lambda (it
        // hides the method reference's frame); that listener is then skipped. A cast failing inside
        // the listener's body shows that body's frame on top and is passed on.
        listeners.add(e -> {
            try {
                l.accept(e);
            } catch (ClassCastException x) {
                if (!x.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw x;
            }
        });
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in add order; Forge orders them by priority.
        for (Consumer<Event> l : listeners) l.accept(event);
        // Forge returns true for a canceled event.
        return false;
    }

    private static void invoke(Method m, Object self, Event e) {
        try {
            m.invoke(self, e);
        } catch (InvocationTargetException x) {
            if (x.getCause() instanceof Error err) throw err;
            throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause());
        } catch (IllegalAccessException x) {
            throw new IllegalStateException(x);
        }
    }
}
