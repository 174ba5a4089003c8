// Stand-in for Forge.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private static final Pattern CAST = Pattern.compile("cannot be cast to class (\\S+)");
    private volatile Listener[] listeners = new Listener[0];

    private static final class Listener {
        final EventPriority priority;
        final boolean receiveCanceled;
        final Consumer<Event> consumer;
        volatile Class<?> type; // null until the first cast failure of a lambda names it

        @SuppressWarnings("unchecked")
        Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Consumer<?> consumer) {
            this.priority = priority;
            this.receiveCanceled = receiveCanceled;
            this.type = type;
            this.consumer = (Consumer<Event>) consumer;
        }
    }

    public <T extends Event> void addListener(Consumer<T> consumer) {
        addListener(EventPriority.NORMAL, consumer);
    }

    /**
     * Forge works out a lambda's event type from its generic signature; here, when the lambda
     * class declares only an erased accept, type stays null and is learned in post.
     */
    public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        Class<?> type = null;
        for (Method m : consumer.getClass().getDeclaredMethods())
            if (m.getName().equals("accept") && m.getParameterCount() == 1 && !m.isBridge() && m.getParameterTypes()[0] != Object.class)
                type = m.getParameterTypes()[0];
        add(new Listener(priority, false, type, consumer));
    }

    public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(new Listener(priority, receiveCanceled, eventType, consumer));
    }

    private synchronized void add(Listener l) {
        List<Listener> list = new ArrayList<>(Arrays.asList(listeners));
        int i = 0;
        while (i < list.size() && list.get(i).priority.ordinal() <= l.priority.ordinal()) i++;
        list.add(i, l);
        listeners = list.toArray(new Listener[0]);
    }

    public void register(Object target) {
        boolean statics = target instanceof Class;
        Object owner = statics ? null : target;
        Set<String> seen = new HashSet<>();
        for (Class<?> k = statics ? (Class<?>) target : target.getClass(); k != null && k != Object.class; k = k.getSuperclass())
            for (Method m : k.getDeclaredMethods()) {
                SubscribeEvent s = m.getAnnotation(SubscribeEvent.class);
                if (s == null || Modifier.isStatic(m.getModifiers()) != statics || !seen.add(m.getName() + Arrays.toString(m.getParameterTypes()))) continue;
                Class<?>[] ps = m.getParameterTypes();
                if (ps.length != 1 || !Event.class.isAssignableFrom(ps[0]))
                    throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take exactly one Event");
                m.setAccessible(true);
                add(new Listener(s.priority(), s.receiveCanceled(), ps[0], (Consumer<Event>) e -> invoke(m, owner, e)));
            }
    }

    private static void invoke(Method m, Object owner, Event e) {
        try {
            m.invoke(owner, e);
        } catch (InvocationTargetException ex) {
            Throwable c = ex.getCause();
            if (c instanceof RuntimeException r) throw r;
            if (c instanceof Error err) throw err;
            throw new RuntimeException(c);
        } catch (IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    public boolean post(Event event) {
        for (Listener l : listeners) {
            if (event.isCanceled() && !l.receiveCanceled) continue;
            Class<?> type = l.type;
            if (type != null) {
                if (type.isInstance(event)) l.consumer.accept(event);
                continue;
            }
            // Unlike Forge, a listener of unknown type is handed every event, and a
            // ClassCastException from its own argument cast is swallowed and fixes its type from
            // the message.
            try {
                l.consumer.accept(event);
            } catch (ClassCastException ex) {
                if (!ownCast(ex, l)) throw ex;
            }
        }
        return event.isCanceled();
    }

    // A lambda's cast of its argument runs in a hidden frame, so when it fails the top visible frame is post();
    // a ClassCastException from inside the listener has the listener's own frames on top and is rethrown.
    private static boolean ownCast(ClassCastException ex, Listener l) {
        StackTraceElement[] st = ex.getStackTrace();
        String me = EventBus.class.getName();
        if (st.length > 0 && !st[0].getClassName().equals(me)
                && !(st[0].getClassName().contains("$$Lambda") && st.length > 1 && st[1].getClassName().equals(me))) return false;
        Matcher m = CAST.matcher(String.valueOf(ex.getMessage()));
        if (m.find()) try {
            // If that class cannot be loaded, type stays null and the listener keeps being tried
            // on every post.
            l.type = Class.forName(m.group(1), false, l.consumer.getClass().getClassLoader());
        } catch (ClassNotFoundException ignored) {
        }
        return true;
    }
}
