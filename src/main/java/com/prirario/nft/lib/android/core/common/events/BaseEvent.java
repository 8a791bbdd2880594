package com.prirario.nft.lib.android.core.common.events;

/**
 * Base of the events posted through EventBusService: an id telling events of one class apart and
 * an error code (0 when none).
 */
public class BaseEvent {
    private int id;
    private int error;

    /**
     * Creates an event of the given class through its no-argument constructor.
     */
    public static <T extends BaseEvent> T newEvent(Class<T> clazz, int id, int error) {
        try {
            T event = clazz.getDeclaredConstructor().newInstance();
            event.setId(id);
            event.setError(error);
            return event;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No public no-argument constructor in " + clazz.getName(), e);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}
