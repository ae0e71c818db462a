package app.provider

/**
 * Implementations may suspend, so callers need a coroutine and must handle null.
 */
public interface ValueProvider<T> {
    /**
     * Provides a value of type [T], or null.
     */
    public suspend fun provide(): T?
}
