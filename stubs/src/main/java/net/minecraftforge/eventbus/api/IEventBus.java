// Stand-in for Forge's IEventBus: registers listeners and posts events to them.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);
    void unregister(Object target);
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);
    boolean post(Event event);
}
