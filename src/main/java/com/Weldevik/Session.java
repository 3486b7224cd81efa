package com.Weldevik;

/**
 * The lifecycle of a {@link SavedStateOwner}; the library's caller hands it in.
 */
public abstract class Session {

    /**
     * A lifecycle's states, from DESTROYED up to RESUMED.
     */
    public enum State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED
    }

    /**
     * An object that follows the lifecycle once it is added to it.
     */
    public interface Observer {
    }

    public abstract State getCurrentState();

    public abstract void addObserver(Observer observer);
}
