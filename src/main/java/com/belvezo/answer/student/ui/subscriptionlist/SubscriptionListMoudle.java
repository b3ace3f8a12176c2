/*
 * Dagger module holding the activity it was built with; it declares no provider methods, so it
 * adds no bindings.
 */
package com.belvezo.answer.student.ui.subscriptionlist;

import dagger.Module;

@Module
public class SubscriptionListMoudle {

    private SubscriptionListActivity subscriptionListActivity;

    public SubscriptionListMoudle(SubscriptionListActivity subscriptionListActivity) {
        this.subscriptionListActivity = subscriptionListActivity;
    }
}
