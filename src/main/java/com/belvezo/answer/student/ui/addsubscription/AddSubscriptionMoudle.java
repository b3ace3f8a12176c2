/*
 * Dagger module constructed with the activity and passed into the component builder.
 */
package com.belvezo.answer.student.ui.addsubscription;

import dagger.Module;

@Module
public class AddSubscriptionMoudle {
    private AddSubscriptionActivity addSubscriptionActivity;

    public AddSubscriptionMoudle(AddSubscriptionActivity addSubscriptionActivity) {
        this.addSubscriptionActivity = addSubscriptionActivity;
    }
}
