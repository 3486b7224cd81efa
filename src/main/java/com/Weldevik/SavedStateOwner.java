package com.Weldevik;

/**
 * The owner that a {@link SavedStateController} manages; its {@link Session} comes from
 * {@link #getBinding()}.
 */
public interface SavedStateOwner extends ViewBindingProvider {
}
