/*
 * Switches an EditText between the password and visible-password input types.
 */
package com.belvezo.answer.activity.login;

import android.text.InputType;
import android.widget.EditText;

/**
 * Shows a password field's text or hides it again.
 */
final class PasswordToggle {
    private PasswordToggle() {
    }

    static void toggle(EditText field) {
        // Only the variation bits are compared, so the class and flag bits do not change the
        // result.
        boolean hidden = (field.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
        field.setInputType(InputType.TYPE_CLASS_TEXT
                | (hidden ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Moves the cursor back to the end after the type change, so typing continues after the
        // last character.
        field.setSelection(field.getText().length());
    }
}
