/*
 * Keeps the RecordActivity it is given and declares no provider methods.
 */
package com.belvezo.answer.student.ui.studycenter.studycanterplay;

import dagger.Module;

@Module
public class RecordMoudle {

  private RecordActivity recordActivity;

  public RecordMoudle(RecordActivity recordActivity) {
    this.recordActivity = recordActivity;
  }
}
