/*
 * Module that holds the collection activity; it declares no provider methods, so it adds no
 * bindings.
 */
package com.belvezo.answer.student.ui.collecttion;

import dagger.Module;

@Module
public class CollectionMoudle {
    private CollectionActivity collectionActivity;

    public CollectionMoudle(CollectionActivity collectionActivity) {
        this.collectionActivity = collectionActivity;
    }
}
