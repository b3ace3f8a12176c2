package com.belvezo.answer.student.activity;

/** The user's invitation code, kept by the courses screen for its shares. */
class ShareInfoCallback extends StringCallback {
    private final KeChengActivity activity;

    ShareInfoCallback(KeChengActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        activity.parseShareCode(result);
    }
}
