package com.Weldevik;

/**
 * The owner that a {@link SavedStateController} manages; its Lifecycle comes from
 * {@link #getLifecycle()}.
 */
public interface SavedStateOwner extends ViewBindingProvider {
}
